/*
 * Returns a LanroZaViewModelImpl on each call by asking a ViewModelProvider built over the given
 * store and factory. Later calls on the same store return the instance already held there rather
 * than creating a new one.
 */
package app.booking.callbacks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di2.ViewModelFactory
import lanroza.LanroZaViewModelImpl

class DestinationViewModelProvider(
  val store: ViewModelStore,
  val factory: ViewModelFactory<LanroZaViewModelImpl>
) : Function0<LanroZaViewModelImpl> {
  override fun invoke(): LanroZaViewModelImpl =
      ViewModelProvider(store, factory).get(LanroZaViewModelImpl::class.java)
}
