/*
 * Backs the tip-setting screen. onEnter loads the saved tip on the IO dispatcher, feeds its amount
 * through the mask for its type, and then selectTipsType mirrors that text into displayedText.
 * User input goes through applyPercentageInput or applyCurrencyInput, which keep a separate text
 * per type, so switching types restores each one's value. Saving is handed to requestSubmitTip,
 * and subclasses supply texts, icon, reloading and navigation. LiveData is updated with postValue
 * because updates can come from IO coroutines.
 */
package app.settip

import app.result.DataResult

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.getString2
import amount.DoubleInputUseCase
import androidx.lifecycle.viewModelScope
import app.tips.TipType
import app.validation6.AmountLimits
import mask.TextInputMask
import tips.repository.TipsRepository
import com.belronex.passengerapp.PassengerAppApplication
import com.m7ride.passengerapp.R
import java.text.DecimalFormat
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SetTipViewModel(
    application: Application,
    val fetchTipUseCase: TipsRepository,
    val updatePercentageTipUseCase: DoubleInputUseCase,
    val updateCurrencyTipUseCase: DoubleInputUseCase,
    val percentageMask: TextInputMask,
    val currencyMask: TextInputMask,
    val tipValidator: AmountLimits,
    val onDismiss: (() -> Unit)?
) : TabsViewModel(application) {

    /**
     * Last masked text for each type, kept apart so that switching types shows that type's own
     * value.
     */
    var percentageText: String? = null
    var currencyText: String? = null
    var selectedType : TipType? = null
    /**
     * Set here only from the fetched tip, while amount also follows every accepted mask input.
     */
    var percentageValue : Double? = null
    var amount : Double? = null
    /**
     * Current type, which decides what displayedText shows and which branch requestSubmitTip
     * takes; exposed to Java callers as a plain field.
     */
    @JvmField
    var tipsType: TipType? = null
    val icon = MutableLiveData<Drawable>()
    val header = MutableLiveData<String>()
    val percentageLabel = MutableLiveData<String>()
    val currencyLabel = MutableLiveData<String>()
    val tipsTypeEvent = MutableLiveData<Resource<TipsChangedEvent>>()
    val displayedText = MutableLiveData<String>()
    val closeEvent = MutableLiveData<Resource<CloseEvent>>()
    /** The loader channel under the name the screen's OK item posts to. */
    @JvmField val loaderState = addressEvents
    /**
     * Symbol of the currency named by currency_iso_code; a symbol longer than one character is cut
     * to its last character, so "US$" becomes "$".
     */
    @JvmField
    val currencySymbol = MutableLiveData<String>().apply {
        Currency.getInstance(getString2(R.string.currency_iso_code)).symbol?.let { value = if (it.length > 1) it.last().toString() else it }
    }

    override fun onEnter() {
        icon.postValue(getIcon())
        header.postValue(getHeader())
        percentageLabel.postValue(getCurrencyLabel())
        currencyLabel.postValue(getPercentageLabel())

        // Tab 2 shows while the fetch runs, and both result branches switch to tab 0.
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchTipUseCase.execute(true)) {
                is DataResult.Success -> {
                    result.data.tips.let {
                        tipsType = it.tipsType
                        amount = it.tipsAmount
                        selectedType = it.tipsType
                        percentageValue = it.tipsAmount
                        when (it.tipsType) {
                            // The fetched number goes through the mask as if typed, with an empty
                            // currentText: 10.0 becomes enteredAmount "10.0".
                            TipType.PERCENTAGE -> applyPercentageInput(enteredAmount = it.tipsAmount.toString())
                            TipType.CURRENCY -> applyCurrencyInput(enteredAmount = it.tipsAmount.toString())
                            else -> {}
                        }
                    }
                    tipsTypeEvent.postValue(Resource(TipsChangedEvent))
                    selectTab(0)
                }
                is DataResult.Failure -> {
                    // When the fetch fails, the screen falls back to percentage entry.
                    tipsType = TipType.PERCENTAGE
                    tipsTypeEvent.postValue(Resource(TipsChangedEvent))
                    selectTab(0)
                }
            }
            // Runs after either branch, so displayedText shows the stored text for the type and
            // tipsTypeEvent is posted a second time.
            tipsType?.let { selectTipsType(it) }

        }
    }

    /**
     * Null when there is no currency text; otherwise parses with the default locale's number
     * format, and NumberFormat.parse throws ParseException when the text does not start with a
     * number.
     */
    fun parseTipAmount() = currencyText?.let { DecimalFormat.getInstance().parse(it) }?.toDouble()

    fun applyCurrencyInput(currentText: String = "", enteredAmount: String): String? {
        // The upper limit comes from resources; a null mask result leaves all state unchanged, and
        // the previous text is returned.
        currencyMask.applyMask(currentText, enteredAmount, (getApplication<PassengerAppApplication>()).resources.getInteger(R.integer.currency_max_amount))?.let {
            currencyText = it
            amount = it.toDoubleOrNull()
            displayedText.postValue(currencyText)
        }
        return currencyText
    }

    fun applyPercentageInput(currentText: String = "", enteredAmount: String): String? {
        // Same flow as applyCurrencyInput, using the percentage mask and limit.
        percentageMask.applyMask(currentText, enteredAmount, (getApplication<PassengerAppApplication>()).resources.getInteger(R.integer.percentage_max_amount))?.let {
            percentageText = it
            amount = it.toDoubleOrNull()
            displayedText.postValue(percentageText)
        }
        return percentageText
    }

    fun selectTipsType(tipsType: TipType) {
        this.tipsType = tipsType
        // Any other type only updates tipsType and posts the event.
        when (tipsType) {
            TipType.PERCENTAGE -> displayedText.postValue(percentageText)
            TipType.CURRENCY -> displayedText.postValue(currencyText)
            else -> {}
        }
        tipsTypeEvent.postValue(Resource(TipsChangedEvent))
    }

    /** Submits the entered tip; closeEvent follows a successful save. */
    fun saveNewTipValue() {
        viewModelScope.launch(Dispatchers.IO) { requestSubmitTip() }
    }

    override fun refresh() {
        reloadTips()
    }

    override fun onExit() {
        // Does nothing when no dismiss callback was passed in.
        onDismiss?.invoke()
    }

    /**
     * onEnter reads the header, the icon and both labels once each time it runs.
     */
    abstract fun reloadTips()
    abstract fun getHeader(): String
    abstract fun getIcon(): Drawable?
    abstract fun getPercentageLabel(): String
    abstract fun getCurrencyLabel(): String

    abstract fun navigateBack()
}
