/*
 * Performs, as a zero-argument lambda, the lookup ViewModelProvider.get does for
 * DeliveryOrderViewModelImpl: build the default key from the canonical class name and read the
 * store; a hit lets an OnRequeryFactory see the existing instance, while a miss goes to the
 * factory and is saved under that key.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider.KeyedFactory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.delivery.DeliveryOrderViewModelImpl
import app.di2.ViewModelFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Returns the store's view model under the default key, creating and storing it with the factory if absent. */
class ViewModelProviderOne(
    private val viewModelStore: ViewModelStore,
    private val factory: ViewModelFactory<DeliveryOrderViewModelImpl>,
) : Lambda<DeliveryOrderViewModelImpl>(0),
    Function0<DeliveryOrderViewModelImpl> {
    override fun invoke(): DeliveryOrderViewModelImpl {
        val canonicalName =
            DeliveryOrderViewModelImpl::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val modelClass = DeliveryOrderViewModelImpl::class.java
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var modelFromStore = viewModelStore[key]
        // False both when the key is absent, so the store yields null, and when an instance of
        // another type sits there; that entry is then overwritten by the put below.
        if (modelClass.isInstance(modelFromStore)) {
            if (factory is OnRequeryFactory
            ) {
                factory.onRequery(modelFromStore)
            }
        } else {
            modelFromStore =
                if (factory is KeyedFactory
                ) {
                    factory.create(key, DeliveryOrderViewModelImpl::class.java)
                } else {
                    factory.create(DeliveryOrderViewModelImpl::class.java)
                }
            viewModelStore.put(key, modelFromStore)
        }
        return modelFromStore as DeliveryOrderViewModelImpl
    }
}
