// stand-in for the toolkit's internal text-input view holder
package textinput

class InputViewHolder(@JvmField val view: Any)
