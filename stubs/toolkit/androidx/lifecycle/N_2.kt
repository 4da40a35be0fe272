// stand-in for a renamed lifecycle/savedstate helper applied to a ComponentActivity (toolkit-internal wiring)
package androidx.lifecycle

object N_2 {
    fun g(host: androidx.activity.ComponentActivity): Any? = null
}
