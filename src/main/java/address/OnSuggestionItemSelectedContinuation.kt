/*
 * Turns a chosen suggestion's place id into an address through the repository and stores it on the
 * booking draft before calling resolveSelection. A failed lookup posts a generic error dialog
 * event instead.
 */
package address

import com.belronex.core.presentation.AddressFieldType

import app.di2.GenericDialogErrorEvent

import app.result.DataResult

import app.net.Resource

internal suspend fun AddressViewModel.onSuggestionItemSelected(placeId: String) {
    when (val addressResult = addressRepository.getAddress(placeId)) {
        is DataResult.Success -> {

            // Every field type other than PICKUP writes the destination address.
            if (fieldType == AddressFieldType.PICKUP) {
                bookingDraft.pickupAddress = addressResult.value
            } else {
                bookingDraft.destinationAddress = addressResult.value
            }
            resolveSelection()
        }

        is DataResult.Failure -> {
            tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        }
    }
}
