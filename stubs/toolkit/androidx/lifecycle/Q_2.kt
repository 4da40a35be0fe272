// androidx.lifecycle.Q_2: SavedStateViewModelFactory(application, owner, defaultArgs)
package androidx.lifecycle

typealias Q_2 = SavedStateViewModelFactory
