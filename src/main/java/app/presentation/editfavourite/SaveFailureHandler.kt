/*
 * Completion callback that restores the default loader and ignores the throwable it receives,
 * whether it is null or not.
 */
package app.presentation.editfavourite

import app.di2.DefaultLoader
import app.net.Resource

public class SaveFailureHandler(
    public val viewModel: EditFavouriteViewModel
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        viewModel.addressEvents.postValue(Resource(DefaultLoader))
    }
}
