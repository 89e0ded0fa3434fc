/*
 * Singleton loader input that supplies only the tips screen loader message string.
 */
package app.di2

import com.m7ride.passengerapp.R

public object TipsScreenLoader : LoaderInput(
        messageRes = R.string.tips_screen_loader_input
    )
