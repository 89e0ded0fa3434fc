/*
 * Base loader input holding an optional string resource id or literal text.
 */
package app.di2

abstract class LoaderInput(val messageRes: Int? = null, val text: String? = null)
