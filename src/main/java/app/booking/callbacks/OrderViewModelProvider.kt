/*
 * Does the same lookup as OrderViewModelLazy. Because the provider keys entries by class, both
 * classes given one store get back the same DeliveryOrderViewModelImpl.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.delivery.DeliveryOrderViewModelImpl
import app.di2.ViewModelFactory

class OrderViewModelProvider(
  val store: ViewModelStore,
  val factory: ViewModelFactory<DeliveryOrderViewModelImpl>
) : Function0<DeliveryOrderViewModelImpl> {
  override fun invoke(): DeliveryOrderViewModelImpl =
      ViewModelProvider(store, factory).get(DeliveryOrderViewModelImpl::class.java)
}
