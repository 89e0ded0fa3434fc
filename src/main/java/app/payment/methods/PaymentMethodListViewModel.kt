/*
 * Loads the stored payment methods and publishes them through paymentMethodItems as row models,
 * plus an optional add-card row. onEnter shows the loading tab and fetches in the background.
 * Success stores the methods and the selection, builds the rows and shows the content tab; failure
 * posts an error and dismisses. A row click moves the selection and persists it, and a long press
 * on a card asks for confirmation, deletes it and refetches. Subclasses supply reload and the
 * selection, deletion and add-card hooks.
 */
package app.payment.methods

import android.app.Application
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.CardDeletionConfirmationEvent
import app.di2.DefaultLoader
import app.di2.DeleteCardLoader
import app.di2.GenericDialogErrorEvent
import app.net.Resource as Generic
import app.features.CashOnlyUseCase
import app.payment.deletion.DeletePaymentMethodUseCase
import app.payment.fetching.FetchPaymentMethodsUseCase
import app.payment.model.CardPaymentMethod
import app.payment.selection.SelectPaymentMethodUseCase
import app.presentation.common.TabsViewModel
import app.presentation.common.getCardIcon
import app.presentation.common.getString2
import app.result.ActionResult
import app.result.DataResult
import com.belronex.core.data.model.payment.DomainPaymentMethod
import com.belronex.core.data.model.payment.getContentDescription
import com.belronex.core.data.model.payment.getDisplayText
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PaymentMethodListViewModel(
        application: Application,
        private val fetchPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
        private val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
        private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
        val onPaymentMethodSelected: () -> Unit,
        val onDismissed: () -> Unit,
        val onAddCreditCard: () -> Unit,
        private val creditCardsDisabled: CashOnlyUseCase<Boolean>
) : TabsViewModel(application) {

    /**
     * Set by the fetch and by row clicks; rows compare each entry to it with ==, so null marks no
     * row selected.
     */
    private var selectedPaymentMethod: DomainPaymentMethod? = null
    /**
     * Row callbacks look their method up here by id, so they act on the current list rather than
     * the one they were built from.
     */
    private val paymentMethods = ArrayList<DomainPaymentMethod>()
    val paymentMethodItems = MutableLiveData<List<PaymentMethod>>()

    abstract fun reload()
    abstract fun onSelectionStarted()
    abstract fun onCardDeleted()
    abstract fun prepareAddCreditCard()
    abstract fun isAddCardEnabled(): Boolean

    override fun onEnter() {
        selectTab(Tab.Loading)
        // The loading tab is shown before the fetch, which then runs on Dispatchers.Default, off
        // the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            fetchPaymentMethods()
        }
    }

    override fun onExit() {
        onDismissed()
    }

    /** The toolbar's back arrow leaves the list the same way. */
    override fun requestDismiss() = onDismissed()

    override fun refresh() {
        reload()
    }

    private suspend fun fetchPaymentMethods() {
        // The old list is dropped before the request, so after a failure it stays empty while
        // selectedPaymentMethod keeps its previous value.
        paymentMethods.clear()
        selectTab(Tab.Loading)
        when (val result = fetchPaymentMethodsUseCase.execute()) {
            is DataResult.Success -> {
                paymentMethods.addAll(result.value.methods)
                this@PaymentMethodListViewModel.selectedPaymentMethod = result.value.selectedMethod
                updateListLiveData()
                selectTab(Tab.Content)
            }
            is DataResult.Failure -> {
                // After the error event the list is left through onDismissed, and the loading tab
                // is not replaced.
                tripEvents.postValue(Generic(GenericDialogErrorEvent()))
                onDismissed()
            }
        }
    }

    /**
     * Linear scan that returns the first method with that id, or null if none matches.
     */
    private fun findPaymentMethodById(id: String): DomainPaymentMethod? {
        paymentMethods.forEach { paymentMethod ->
            if (paymentMethod.id == id) return paymentMethod
        }
        return null
    }

    private fun onAddCreditCardClick() {
        prepareAddCreditCard()
        onAddCreditCard()
    }

    /**
     * Rebuilds every row from paymentMethods and selectedPaymentMethod; the finished list is
     * posted from the coroutine at the end, not on return.
     */
    private fun updateListLiveData() {
        val models = ArrayList<PaymentMethod>()
        models.addAll(
                paymentMethods.map { paymentMethod ->
                    val id = paymentMethod.id
                    val isSelected = paymentMethod == selectedPaymentMethod
                    @DrawableRes val icon = paymentMethod.paymentMethodType.getCardIcon()
                    // A method without display text still gets a row, with an empty label.
                    val text = paymentMethod.getDisplayText(getApplication<Application>()) ?: ""
                    val contentDescription = paymentMethod.getContentDescription(getApplication<Application>())
                    PaymentMethodItemModel(
                            text = text,
                            id = id,
                            icon = icon,
                            contentDescription = contentDescription,
                            onClick = {
                                onSelectionStarted()
                                findPaymentMethodById(paymentMethod.id).let { paymentMethod ->
                                    if (selectedPaymentMethod != paymentMethod) {
                                        // Example: with A selected, clicking B selects B, rebuilds
                                        // so only B's row is selected, then persists B; clicking A
                                        // again skips the rebuild but still persists A. If the id
                                        // is gone from the list, the selection becomes null and
                                        // nothing is persisted.
                                        selectedPaymentMethod = paymentMethod
                                        updateListLiveData()
                                    }
                                    selectedPaymentMethod?.let {
                                        // Persisting runs in the background, and its completion,
                                        // with any failure cause, goes to
                                        // SelectPaymentMethodErrorHandler.
                                        viewModelScope.launch(Dispatchers.Default) {
                                            selectPaymentMethodUseCase.execute(it)
                                        }.invokeOnCompletion(SelectPaymentMethodErrorHandler(this))
                                    }
                                }
                            },
                            onLongPress = {
                                findPaymentMethodById(paymentMethod.id)?.let {
                                    // Only card methods can be deleted; a long press on any other
                                    // row does nothing.
                                    if (it is CardPaymentMethod) {
                                        bookingEvents.postValue(Generic(CardDeletionConfirmationEvent {
                                            // This runs only when the confirmation event invokes
                                            // its callback.
                                            viewModelScope.launch(Dispatchers.Default) {
                                                // The deletion loader is shown first, and the
                                                // completion handler below restores DefaultLoader
                                                // whatever the outcome, cancellation included.
                                                addressEvents.postValue(Generic(DeleteCardLoader))
                                                when (val result = deletePaymentMethodUseCase.execute(it)) {
                                                    is ActionResult.Success -> {
                                                        onCardDeleted()
                                                        // The refetch shows the loading tab again and
                                                        // rebuilds every row.
                                                        fetchPaymentMethods()
                                                    }
                                                    else -> {
                                                        // Any non-success result keeps the current rows.
                                                        tripEvents.postValue(Generic(GenericDialogErrorEvent()))
                                                    }
                                                }
                                            }.invokeOnCompletion {
                                                addressEvents.postValue(Generic(DefaultLoader))
                                            }
                                        }))
                                    }
                                }
                            },
                            isSelected = isSelected
                    )
                }
        )
        viewModelScope.launch(Dispatchers.Default) {
            // The add-card row is added only when the use case returns false, and it always ends
            // up after every method row.
            if (!creditCardsDisabled.execute()) {
                models.add(PaymentMethodActionModel(
                        text = getString2(R.string.payments_screen_button_addCreditCard),
                        icon = R.drawable.ic_add,
                        onClick = ::onAddCreditCardClick
                ))
            }
        }.invokeOnCompletion {
            // The list is published once the add-card check is over, whatever its outcome.
            paymentMethodItems.postValue(models)
        }
    }
}
