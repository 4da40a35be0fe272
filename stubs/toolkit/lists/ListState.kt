// stand-in for a toolkit-internal layout state (ContentBlocks.listContent)
package lists

class ListState
