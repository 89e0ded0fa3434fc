/*
 * Loads the booking's custom form fields, turns each select or text field into a view model the
 * form binds to, and on "next" turns the edited view models back into a save request. onEnter has
 * to run first: fieldsLiveData is the only place the fetched fields are kept, and
 * buildFieldsRequest reads them back from it when the user continues. A failed fetch, an empty
 * field list or a failed save posts a generic error dialog event and calls onFailure. Labels of
 * required fields gain a " *" suffix on the way in and lose it on the way out.
 */
package customfields

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.BookingCustomFieldsViewedEvent
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.trackAsync
import app.util.getViewModelScope
import bookingdata.BookingRepository
import customfield.CustomFieldSelectViewModel
import customfield.CustomFieldTextViewModel
import customfield.CustomFieldViewModel
import customfielddata.CustomFieldSelect
import customfielddata.CustomFieldText
import customfielddata.CustomFields
import customfieldsave.SaveCustomFieldsUseCase
import drasavio.usecase.DrasaVioSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.ActionResult
import app.result.DataResult
import analytics.AnalyticsTracker

internal class CustomFieldsViewModel(
    application: Application,
    private val customFieldsRepository: DrasaVioSource,
    val bookingRepository: BookingRepository,
    private val refreshUseCase: AnalyticsTracker,
    private val saveCustomFieldsUseCase: SaveCustomFieldsUseCase,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : TabsViewModel(application) {

    /**
     * Holds the form rows shown to the user and stays unset until a fetch succeeds with at least
     * one field.
     */
    val fieldsLiveData = MutableLiveData<List<CustomFieldViewModel>>()

    override fun onEnter() {
        // Tab 2 is selected before the fetch starts and tab 0 only after the fields are posted, so
        // a failed or empty fetch leaves tab 2 selected.
        selectTab(2)
        getViewModelScope().launch(Dispatchers.IO) {
            customFieldsRepository.fetchFields().let { result ->
                when (result) {
                    is DataResult.Failure -> emitError()
                    is DataResult.Success -> {
                        val fields = result.data.fields
                        if (fields.isNotEmpty()) {
                            // This runs on the IO dispatcher, so the rows are handed over with
                            // postValue rather than setValue.
                            fieldsLiveData.postValue(
                                fields.mapNotNull {
                                    // Only select and text fields become rows; any other field
                                    // type is dropped here, so it is never shown and never saved.
                                    // Every row starts with an empty input.
                                    when (it) {
                                        is CustomFieldSelect -> {
                                            CustomFieldSelectViewModel(
                                                id = it.id,
                                                label = if (it.isRequired()) "${it.label()} *" else it.label(),
                                                hintText = it.hint,
                                                isRequired = it.required,
                                                items = it.items,
                                                input = MutableLiveData("")
                                            )
                                        }

                                        is CustomFieldText -> {
                                            CustomFieldTextViewModel(
                                                id = it.id,
                                                label = if (it.isRequired()) "${it.label()} *" else it.label(),
                                                hintText = it.hint,
                                                isRequired = it.required,
                                                input = MutableLiveData("")
                                            )
                                        }

                                        else -> null
                                    }
                                }
                            )
                            selectTab(0)
                        } else {
                            emitError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every failure path ends here; the dialog event goes out on tripEvents before onFailure runs.
     */
    private fun emitError() {
        tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        onFailure()
    }

    override fun onExit() {
        // Leaving the screen reports through onFailure, the same callback that errors use.
        onFailure()
    }

    /**
     * Before a successful fetch this is empty, so a save at that point sends a request with no
     * fields.
     */
    private fun currentFields() = fieldsLiveData.value ?: emptyList()

    private fun buildFieldsRequest(): CustomFields {
        return currentFields().mapNotNull {
            when (it) {
                is CustomFieldSelectViewModel -> {
                    // For required fields the " *" added in onEnter is removed, so "Company *"
                    // goes back to "Company". The input is whatever the row's LiveData holds at
                    // the moment of the click.
                    CustomFieldSelect(
                        id = it.id,
                        label = if (it.isRequired) it.label?.removeSuffix(" *") else it.label,
                        hint = it.hintText,
                        required = it.isRequired,
                        items = it.items,
                        input = it.input.value
                    )
                }

                is CustomFieldTextViewModel -> {
                    CustomFieldText(
                        id = it.id,
                        label = if (it.isRequired) it.label?.removeSuffix(" *") else it.label,
                        hint = it.hintText,
                        required = it.isRequired,
                        input = it.input.value
                    )
                }

                else -> null
            }
        }.let { CustomFields(fields = it) }
    }

    fun onCustomFieldNextClick() {
        getViewModelScope().launch {
            val lang = saveCustomFieldsUseCase(buildFieldsRequest())
            // Only the two redirect results lead anywhere, and any other ActionResult leaves the
            // form as it is with no callback. On success onSuccess runs and then onFailure, in
            // that order.
            if (lang is ActionResult.RedirectResultSuccess) {
                onSuccess()
                onFailure()
            } else if (lang is ActionResult.RedirectResultFailure) emitError()
        }
    }

    /**
     * A refresh only records the viewed event through refreshUseCase and does not fetch the fields
     * again.
     */
    override fun refresh() {
        trackAsync(refreshUseCase, BookingCustomFieldsViewedEvent)
    }

}
