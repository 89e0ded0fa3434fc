// Stand-in for the unserved Stripe Android SDK: the Google Pay tokenization specification that names Stripe as
// the payment gateway for a publishable key.
package com.stripe.android

import org.json.JSONObject

class GooglePayConfig(private val publishableKey: String) {

    val tokenizationSpecification: JSONObject
        get() = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put(
                "parameters",
                JSONObject()
                    .put("gateway", "stripe")
                    .put("stripe:version", API_VERSION)
                    .put("stripe:publishableKey", publishableKey)
            )

    private companion object {
        const val API_VERSION = "2020-03-02"
    }
}
