// stand-in for the Composer's internal JoinedKey
package composition

class CompositeKey(val key: Int, val objectKey: Any?)
