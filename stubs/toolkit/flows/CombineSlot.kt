// stand-in for kotlinx's internal combine slot
package flows

class CombineSlot
