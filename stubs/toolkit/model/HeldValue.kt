// stand-in for an unnamed toolkit value type read back from a MutableState (BooleanStateAction kind 1, no call site)
package model

class HeldValue
