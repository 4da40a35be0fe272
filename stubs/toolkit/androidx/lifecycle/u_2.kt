// bridge: LifecycleOwner (R8 name)
package androidx.lifecycle

typealias u_2 = LifecycleOwner
