/*
 * Turns PairingView.goToCodeValidation into a two-argument function that passes the
 * DomainPairingInfo and the String through in the same order.
 */
package app.booking.callbacks

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import pairing.PairingView

class GoToCodeValidationRef(
  private val receiver: PairingView
) : Function2<DomainPairingInfo, String, Unit> {
  override fun invoke(p1: DomainPairingInfo, p2: String) = receiver.goToCodeValidation(p1, p2)
}
