/*
 * Singleton loader input carrying the pair-pay-code loading message string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object PairPayCodeLoader : LoaderInput(R.string.pair_pay_code_loader_input)
