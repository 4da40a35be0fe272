// stand-in for the toolkit's internal TextFieldSelectionManager
package textinput

class SelectionState
