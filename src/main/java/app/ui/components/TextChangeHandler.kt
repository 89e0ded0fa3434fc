/*
 * Forwards each changed text to the optional listener; a null listener makes it do nothing.
 */
package app.ui.components

class TextChangeHandler(
    private val onValueChange: ((String) -> Unit)?
) : (String) -> Unit {

    override fun invoke(text: String) {
        onValueChange?.invoke(text)
    }
}
