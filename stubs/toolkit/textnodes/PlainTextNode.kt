// stand-in for the toolkit's internal TextStringSimpleNode
package textnodes

class PlainTextNode {
    @JvmField var substitution: Any? = null
}
