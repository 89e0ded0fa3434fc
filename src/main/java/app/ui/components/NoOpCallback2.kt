/*
 * Top-level value holding an anonymous callback that does nothing when invoked.
 */
package app.ui.components

val NoOpCallback2 =
    object : () -> Unit {
        override fun invoke() {}
    }
