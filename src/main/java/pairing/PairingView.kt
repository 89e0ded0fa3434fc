/*
 * Declares what a pairing screen host must do: toggle the loader, show or dismiss the pairing,
 * info, success and payment steps, and navigate between them. Loading info, confirming, starting
 * and stopping pairing suspend, so they must be called from a coroutine.
 */
package pairing

import com.belronex.core.domain.model.pairing.DomainPairingInfo

interface PairingView: BaseView {
    fun hideLoader()
    fun showLoader()
    suspend fun confirmPairing()
    fun showPairingScreen()
    fun dismissPairingScreen()
    /**
     * Here the payment method id may be null, unlike in goToPaymentAuthorization.
     */
    fun showPaymentAuthorization(paymentMethodId: String?, clientSecret: String)
    fun navigateBack()
    fun showPairingInfo(info: DomainPairingInfo, code: String)
    fun resetPairing()
    fun showSuccess()
    suspend fun loadPairingInfo()
    suspend fun startPairing()
    suspend fun stopPairing()

    // The steps the pairing screens' view models call through their function references.
    fun goToCodeValidation(pairingInfo: DomainPairingInfo, pairingIntentId: String)
    suspend fun onPairingInfoSelectionDismissed()
    fun goToFinalization()
    fun goToDestination()
    fun onDestinationDismissed()
    fun goToPaymentSelector()
    fun dismissPaymentSelector()
    fun goToAddCreditCard()
    fun goToPaymentAuthorization(paymentMethodId: String, clientSecret: String)
    fun end()
}
