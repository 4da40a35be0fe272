// stand-in for the Composer's internal KeyInfo
package composition

class GroupKeyInfo(@JvmField val key: Int, @JvmField val objectKey: Any?)
