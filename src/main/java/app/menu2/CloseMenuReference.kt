/*
 * A no-argument callable that closes the menu through its view model.
 */
package app.menu2

class CloseMenuReference(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.closeMenu()
    }
}
