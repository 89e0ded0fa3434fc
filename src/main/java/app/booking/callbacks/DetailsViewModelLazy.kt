/*
 * Gives out the UserAddressesComponentViewModel scoped to one ViewModelStore. The first invoke
 * builds it with the factory and stores it under ViewModelProvider's default key, and later calls
 * return the stored instance.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di2.ViewModelFactory
import app.favourites2.UserAddressesComponentViewModel
import kotlin.jvm.internal.Lambda

class DetailsViewModelLazy(
    val store: ViewModelStore,
    val factory: ViewModelFactory<UserAddressesComponentViewModel>
) : Lambda<UserAddressesComponentViewModel>(0), () -> UserAddressesComponentViewModel {

    // Reuses the instance kept in the store under the default key, otherwise creates and stores a new one.
    override fun invoke(): UserAddressesComponentViewModel {
        val canonicalName = UserAddressesComponentViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the fixed prefix plus the class's canonical name, so each ViewModel class
        // gets its own slot in the store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
        val viewModel = store[key]
        return if (UserAddressesComponentViewModel::class.java.isInstance(viewModel)) {
            // An OnRequeryFactory is told each time an existing instance is handed out again, and
            // is not told when a new one is created.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            viewModel as UserAddressesComponentViewModel
        } else {
            val viewModel1 = if (factory is ViewModelProvider.KeyedFactory) {
                factory.create(key, UserAddressesComponentViewModel::class.java)
            } else {
                factory.create(UserAddressesComponentViewModel::class.java)
            }
            store.put(key, viewModel1)
            viewModel1
        }
    }
}
