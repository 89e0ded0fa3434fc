/*
 * Lists how long a dialog event stays shown: short, long or indefinitely.
 */
package app.di2

enum class Duration {
    SHORT, LONG, INDEFINITE
}
