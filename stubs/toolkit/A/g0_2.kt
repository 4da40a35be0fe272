// Stand-in for a UI-toolkit internal the real toolkit keeps for itself: A.g0_2 is a merged
// node/lambda holder (d = the wrapped measure lambda)
package A

class g0_2(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    @JvmField var d: Any? = null
}
