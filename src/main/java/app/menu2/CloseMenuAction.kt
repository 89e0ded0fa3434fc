/*
 * Menu action that delegates straight to the view model's closeMenu.
 */
package app.menu2

class CloseMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.closeMenu()
    }
}
