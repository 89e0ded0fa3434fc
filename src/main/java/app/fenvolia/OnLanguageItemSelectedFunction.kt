package app.fenvolia

import app.net.ifBothNotNull

/**
 * This class encapsulates the behavior when a language item in the list is selected.
 * The item at the given position becomes the selected language, every item is then
 * marked as selected by comparing its ID, and saving is enabled only when the
 * selected language differs from the current user language.
 */
class OnLanguageItemSelectedFunction(
    private val viewModel: FenvoLiaViewModel
) : Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // Position indexes languageItems directly, so an out-of-range position throws.
        viewModel.selectedLanguage = viewModel.languageItems[position].id
        viewModel.languageItems.forEach {
            // Selection is recomputed for every row by ID, so only rows matching the chosen ID
            // stay marked.
            it.isSelected = it.id == viewModel.selectedLanguage
        }
        viewModel.languageItemsLiveData.postValue(viewModel.languageItems)
        // If this call yields null, saving is disabled below instead.
        if (ifBothNotNull(viewModel.currentUserLanguage, viewModel.selectedLanguage) {
                currentUserLanguage, selectedLanguage -> viewModel.saveEnabledLiveData.postValue(
                    currentUserLanguage != selectedLanguage
                )
            } == null) {
            viewModel.saveEnabledLiveData.postValue(false)
        }
    }
}
