// stand-in for the Composer's internal Pending
package composition

class PendingGroups(@JvmField val keyInfos: List<Any?>)
