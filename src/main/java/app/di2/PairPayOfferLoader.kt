/*
 * Single shared loader input carrying only the pair-pay offer message resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object PairPayOfferLoader : LoaderInput(
    messageRes = R.string.pair_pay_offer_loader_input
)
