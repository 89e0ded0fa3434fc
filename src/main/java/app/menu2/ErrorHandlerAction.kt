/*
 * Error callback that ignores the throwable and re-posts the current menuItems to observers.
 */
package app.menu2

class ErrorHandlerAction(private val viewModel: MenuViewModel) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?){
        viewModel.menuItemsLiveData.postValue(viewModel.menuItems)
    }
}
