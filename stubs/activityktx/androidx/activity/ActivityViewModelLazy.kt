// Stand-in for androidx activity-ktx's viewModels extension (that library is not served here):
// the activity's view model of type VM, made on first use by the activity's own provider, or by
// the factory that factoryProducer gives.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(VM::class.java) }

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, factoryProducer()).get(VM::class.java) }
