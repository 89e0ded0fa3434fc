/*
 * Menu action that delegates straight to the view model's goToMenu.
 */
package app.menu2

class GoToMenuAction(private val viewModel: MenuViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.goToMenu()
    }
}
