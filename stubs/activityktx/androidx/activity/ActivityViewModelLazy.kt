// Stand-in for androidx activity-ktx's viewModels extension (that library is not served here):
// the activity's view model of type VM, made on first use by the activity's own provider, or by
// the factory that factoryProducer gives.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val factory = factoryProducer?.invoke()
    (if (factory == null) ViewModelProvider(this) else ViewModelProvider(this, factory)).get(VM::class.java)
}
