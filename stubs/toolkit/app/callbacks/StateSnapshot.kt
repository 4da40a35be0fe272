// Stand-in for a UI-toolkit internal (the argument type checked by ActionFunction kinds 1-2)
package app.callbacks

interface StateSnapshot
