// b.u_2: androidx.activity.OnBackPressedDispatcher
package b

typealias u_2 = androidx.activity.OnBackPressedDispatcher
