/*
 * Singleton loader input whose message is the resend-email loader string resource.
 */
package app.di2

import com.m7ride.passengerapp.R

object ResendEmailLoaderInput : LoaderInput(messageRes = R.string.resend_email_loader_input)
