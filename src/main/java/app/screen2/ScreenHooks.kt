/*
 * Contract that supplies a default ScreenConfig, plus callbacks that receive a Context on attach
 * and on detach.
 */
package app.screen2

import android.content.Context

interface ScreenHooks {
    fun defaultConfig(): ScreenConfig
    fun attachContext(ctx: Context)
    fun detachContext(ctx: Context)
}
