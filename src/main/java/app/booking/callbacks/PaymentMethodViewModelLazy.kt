/*
 * Returns the BookingViewModel held in the given store, and uses the factory to create it only on
 * the first lookup for that store.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingViewModel
import app.di2.ViewModelFactory

class PaymentMethodViewModelLazy(
  val store: ViewModelStore,
  val factory: ViewModelFactory<BookingViewModel>
) : Function0<BookingViewModel> {
  override fun invoke(): BookingViewModel =
      ViewModelProvider(store, factory).get(BookingViewModel::class.java)
}
