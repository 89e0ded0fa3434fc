/*
 * Default ScreenHooks: each defaultConfig call returns a new ScreenConfig, and both context
 * callbacks do nothing.
 */
package app.screen2

import android.content.Context

class DefaultScreenHooks : ScreenHooks {
    override fun defaultConfig() = ScreenConfig()
    override fun attachContext(ctx: Context) {}
    override fun detachContext(ctx: Context) {}
}
