package functions

/**
 * An action with no arguments that the dialog listeners run.
 */
fun interface Callback {
    fun invoke()
}
