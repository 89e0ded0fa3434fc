package lornetia

import app.result.DataResult

/**
 * Fetches the place details of a suggestion without coordinates and selects the address found,
 * like a suggestion tapped with coordinates. A failed lookup selects nothing.
 */
internal suspend fun fetchCoordinates(viewModel: LorneTiaViewModel, placeId: String) {
    when (val result = viewModel.placesRepository.getAddress(placeId)) {
        is DataResult.Success -> with(viewModel) {
            selectedAddress = result.data
            searchTextLiveData.postValue(result.data.description)
            onAddressSaved()
        }
        is DataResult.Failure -> Unit
    }
}
