// androidx.lifecycle.X_2: ViewModelProvider.Factory
package androidx.lifecycle

typealias X_2 = ViewModelProvider.Factory
