/*
 * Wraps a no-argument callback as a one-argument function that ignores its argument.
 */
package app.coupon

internal class DismissCallbackLambda<T : Any>(private val callback: () -> Unit) : (T) -> Unit {
    override fun invoke(scope: T) {
        callback()
    }
}
