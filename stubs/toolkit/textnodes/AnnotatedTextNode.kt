// stand-in for the toolkit's internal TextAnnotatedStringNode
package textnodes

class AnnotatedTextNode {
    @JvmField var substitution: Any? = null
}
