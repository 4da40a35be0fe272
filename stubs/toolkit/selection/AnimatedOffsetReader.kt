// stand-in for the toolkit's internal animated magnifier offset reader
package selection

class AnimatedOffsetReader(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
