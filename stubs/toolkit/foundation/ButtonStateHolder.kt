// stand-in: a parameter of a material3 Surface overload — a UI-toolkit internal that the real toolkit keeps for itself
package foundation

class ButtonStateHolder
