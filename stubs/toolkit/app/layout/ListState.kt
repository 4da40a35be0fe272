// stand-in for a toolkit-internal layout state (ListComposables.listContent)
package app.layout

class ListState
