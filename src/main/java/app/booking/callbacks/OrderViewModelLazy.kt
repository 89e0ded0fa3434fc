/*
 * Looks up a DeliveryOrderViewModelImpl in the given store through the factory on each call. The
 * factory runs only when the store has no instance yet; otherwise the stored one is returned.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.delivery.DeliveryOrderViewModelImpl
import app.di2.ViewModelFactory

class OrderViewModelLazy(
  val store: ViewModelStore,
  val factory: ViewModelFactory<DeliveryOrderViewModelImpl>
) : Function0<DeliveryOrderViewModelImpl> {
  override fun invoke(): DeliveryOrderViewModelImpl =
      ViewModelProvider(store, factory).get(DeliveryOrderViewModelImpl::class.java)
}
