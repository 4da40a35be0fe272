// stand-in for a toolkit-internal node with a current value
package behaviors

class BehaviorNode {
    fun currentValue(): Any? = null
}
