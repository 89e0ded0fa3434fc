/*
 * Does the same lookup as PaymentMethodViewModelLazy. Given the same store, both return one shared
 * BookingViewModel, because the provider keys entries by class.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.booking.ui.BookingViewModel
import app.di2.ViewModelFactory

class PaymentMethodViewModelProvider(
  val store: ViewModelStore,
  val factory: ViewModelFactory<BookingViewModel>
) : Function0<BookingViewModel> {
  override fun invoke(): BookingViewModel =
      ViewModelProvider(store, factory).get(BookingViewModel::class.java)
}
