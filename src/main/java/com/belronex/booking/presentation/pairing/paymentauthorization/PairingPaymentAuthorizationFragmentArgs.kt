/*
 * Reads the payment authorization screen's two optional arguments out of a navigation bundle,
 * giving null for any key that is absent.
 */
package com.belronex.booking.presentation.pairing.paymentauthorization

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the Pair & Pay payment authorization screen; both are optional and null when
 * missing.
 */
data class PairingPaymentAuthorizationFragmentArgs(
    val paymentMethodId: String? = null,
    val clientSecret: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PairingPaymentAuthorizationFragmentArgs {
            // Uses this class's own loader for the bundle before any value is read from it.
            bundle.classLoader = PairingPaymentAuthorizationFragmentArgs::class.java.classLoader
            return PairingPaymentAuthorizationFragmentArgs(
                paymentMethodId = bundle.getString("authorizationPaymentMethodId"),
                clientSecret = bundle.getString("authorizationClientSecret")
            )
        }
    }
}
