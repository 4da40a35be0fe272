// stand-in for the Composer's internal MultiValueMap
package composition

class GroupMultiMap(val map: Any)
