/*
 * Singleton loader input that supplies only the cancellation loader message string.
 */
package app.di2

import com.m7ride.passengerapp.R

public object CancellationLoader : LoaderInput(
    messageRes = R.string.cancellation_loader_input
)
