/*
 * Card auth methods and card networks shared by both Google Pay request builders in
 * GooglePayDataSource.
 */
package payment

import org.json.JSONArray

object GooglePayConstants {
    val allowedAuthMethods = JSONArray()
        .put("PAN_ONLY")
        .put("CRYPTOGRAM_3DS")

    val allowedCardNetworks = JSONArray()
        .put("AMEX")
        .put("DISCOVER")
        .put("JCB")
        .put("MASTERCARD")
        .put("VISA")
}
