/*
 * Supplies LanroZaViewModelImpl as a zero-argument lambda by repeating ViewModelProvider.get: the
 * store is read under the class's default key, an existing instance is reused after any
 * OnRequeryFactory callback, and otherwise the factory builds one that is stored for later calls.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider.KeyedFactory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.di2.ViewModelFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import lanroza.LanroZaViewModelImpl

/** Returns the store's view model under the default key, creating and storing it with the factory if absent. */
class ViewModelProviderTwo(
    private val viewModelStore: ViewModelStore,
    private val factory: ViewModelFactory<LanroZaViewModelImpl>,
) : Lambda<LanroZaViewModelImpl>(0),
    Function0<LanroZaViewModelImpl> {
    override fun invoke(): LanroZaViewModelImpl {
        val canonicalName =
            LanroZaViewModelImpl::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = LanroZaViewModelImpl::class.java
        // Matches the default key ViewModelProvider.get uses, so both paths share one
        // LanroZaViewModelImpl per store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var modelFromStore = viewModelStore[key]
        // A missing key gives null here, which fails isInstance just as an entry of another type
        // does, so both lead to creation.
        if (modelClass.isInstance(modelFromStore)) {
            if (factory is OnRequeryFactory
            ) {
                factory.onRequery(modelFromStore)
            }
        } else {
            modelFromStore =
                if (factory is KeyedFactory
                ) {
                    // Only a KeyedFactory is passed the key alongside the class.
                    factory.create(key, LanroZaViewModelImpl::class.java)
                } else {
                    factory.create(LanroZaViewModelImpl::class.java)
                }
            // Storing it sends the next invoke on this store down the reuse branch.
            viewModelStore.put(key, modelFromStore)
        }
        return modelFromStore as LanroZaViewModelImpl
    }
}
