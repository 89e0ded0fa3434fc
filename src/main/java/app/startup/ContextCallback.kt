/*
 * ContextInitializer whose preInitialize and initialize hooks both do nothing.
 */
package app.startup

import android.content.Context

class ContextCallback : ContextInitializer {
    override fun preInitialize(context: Context?) {
    }

    override fun initialize(context: Context) {
    }
}
