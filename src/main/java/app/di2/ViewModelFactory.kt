/*
 * Factory that answers every ViewModelProvider request with the dependency provider's object,
 * whatever class is asked for.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.FragmentDependencyProvider

class ViewModelFactory <T : ViewModel>(
    val provider: FragmentDependencyProvider<*>
) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because of erasure, so a type mismatch only fails later, where the
        // caller uses the result.
        return provider.get() as T
    }
}
