/*
 * Holds sample composables for the search UI: a clear icon, LiveData-backed search fields and
 * action buttons, and plain search text fields. The entries come in identical pairs, and both
 * entries of a pair are built from the same fixed test values.
 */
package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ui.models.SearchItemCellModel
import androidx.lifecycle.MutableLiveData
import ui.models.PickupSearchItemButtonModel
import com.m7ride.passengerapp.R

@Suppress("TestFunctionName", "EmptyMethod")
object PreviewSingletons {

    var `lambda-1`: @Composable () -> Unit = {
        Icon(
                painterResource(R.drawable.ic_clear),
                null)
    }
    /**
     * A fresh MutableLiveData is built on every run of this body and given its value
     * synchronously, so showSearchField receives a holder that already has the model.
     */
    var `lambda-2`: @Composable () -> Unit = {
        val data = MutableLiveData<SearchItemCellModel>()
        data.value = SearchItemCellModel(
                text = "test",
                hint = "test",
                isSearching = true
        )
        showSearchField(
                data = data)
    }
    var `lambda-3`: @Composable () -> Unit = {
        val data = MutableLiveData<SearchItemCellModel>()
        data.value = SearchItemCellModel(
                text = "test",
                hint = "test",
                isSearching = true
        )
        showSearchField(
                data = data)
    }
    /**
     * Follows the same pattern for the pickup action button, with a holder that carries only the
     * text and is passed to showActionButton.
     */
    var `lambda-4`: @Composable () -> Unit = {
        val data = MutableLiveData<PickupSearchItemButtonModel>()
        data.value = PickupSearchItemButtonModel(
                text = "test"
        )
        showActionButton(
                data = data)
    }
    var `lambda-5`: @Composable () -> Unit = {
        val data = MutableLiveData<PickupSearchItemButtonModel>()
        data.value = PickupSearchItemButtonModel(
                text = "test"
        )
        showActionButton(
                data = data)
    }
    /**
     * Passes the model itself, without LiveData, so searchTextField gets the value directly.
     */
    var `lambda-6`: @Composable () -> Unit = {
        searchTextField(
                data = SearchItemCellModel(
                        text = "test",
                        hint = "test",
                        isSearching = true
                ))
    }
    var `lambda-7`: @Composable () -> Unit = {
        searchTextField(
                data = SearchItemCellModel(
                        text = "test",
                        hint = "test",
                        isSearching = true
                ))
    }
}
