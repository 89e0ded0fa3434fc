/*
 * Provides one shared function that does nothing when called, usable wherever an action is
 * required.
 */
package app.coupon

val NoOpAction: () -> Unit = NoOpLambda.instance

private class NoOpLambda : () -> Unit {
    companion object {
        val instance = NoOpLambda()
    }

    override fun invoke() {}
}
