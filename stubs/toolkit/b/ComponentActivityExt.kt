// short member names of androidx.activity.ComponentActivity, handing on to the real members:
// t = the lazy behind defaultViewModelProviderFactory, f() = viewModelStore,
// e() = defaultViewModelCreationExtras, h = reportFullyDrawnExecutor, c_3 = lifecycle
package b

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.Executor

val ComponentActivity.t: Lazy<ViewModelProvider.Factory> get() = lazyOf(defaultViewModelProviderFactory)
fun ComponentActivity.f() = viewModelStore
fun ComponentActivity.e() = defaultViewModelCreationExtras
val ComponentActivity.h: Executor get() = ContextCompat.getMainExecutor(this)
val ComponentActivity.c_3: Lifecycle get() = lifecycle
