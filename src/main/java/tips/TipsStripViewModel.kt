/*
 * Shows a strip of tip buttons for a ride, one for each tip entry plus a trailing "other" button,
 * and sends the tip the user taps. onEnter loads the entries and the selected tip on the IO
 * dispatcher, then displayItems builds the button states and posts them to tipItems. A tap goes to
 * onTipSelected, which disables the strip, sends the amount and redraws the buttons with either
 * the new selection or an error. These paths share tipEntries, selectedEntry and selectedIndex.
 */
package tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di2.GenericDialogErrorEvent
import app.net.Resource
import app.presentation.common.TabsViewModel
import app.presentation.common.getFormattedString
import app.util.getViewModelScope
import com.m7ride.passengerapp.R
import amount.DoubleInputUseCase
import app.formatting.LocationProvider
import app.formatting.PaymentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.DataResult
import selectedtip.SelectedTipRepository
import tipentries.TipEntry
import tipsource.TipsRepository
import app.tips.TipType
import app.result.ActionResult

internal class TipsStripViewModel(
    application: Application,
    private val selectedTipRepository: SelectedTipRepository,
    private val tipsRepository: TipsRepository,
    private val currencyFormatter: LocationProvider,
    private val percentageFormatter: PaymentRepository,
    val navigator: DoubleInputUseCase,
    private val analytics: DoubleInputUseCase,
    private val onDone: () -> Unit
) : TabsViewModel(application) {

    /**
     * Null until the selected tip is fetched, and null when that fetch fails; after that, only a
     * successful send replaces it.
     */
    private var selectedEntry: TipEntry? = null
    /**
     * Position of the button whose send is still in flight. It is shown through labelSubText and
     * cleared once the send returns.
     */
    private var selectedIndex: Int? = null
    /**
     * Kept between loads, so a failed getTips leaves the previous entries in place.
     */
    private val tipEntries = mutableListOf<TipEntry>()

    var tipItems: MutableLiveData<List<TipButtonState>> = MutableLiveData()
    val stateLiveData: MutableLiveData<Resource<TipsStripEvent>> = MutableLiveData()

    override fun onEnter() {
        getViewModelScope().launch(Dispatchers.IO) {
            loadTips()
            fetchSelectedEntry()
        }.invokeOnCompletion { displayItems() }
    }

    private suspend fun loadTips() {
        tipsRepository.getTips().let {
            when (it) {
                is DataResult.Success -> {
                    tipEntries.clear()
                    tipEntries.addAll(it.data)
                }

                is DataResult.Failure -> Unit
            }
        }
    }

    private suspend fun fetchSelectedEntry() {
        selectedTipRepository.getSelected().let {
            when (it) {
                is DataResult.Failure -> selectedEntry = null
                is DataResult.Success -> selectedEntry = it.data
            }
        }
    }

    private fun showLoadError() {
        tripEvents.postValue(Resource(GenericDialogErrorEvent()))
        displayItems()
    }

    fun displayItems(enabled: Boolean = true) {
        when (enabled) {
            true -> selectTab(0)
            false -> selectTab(2)
        }
        // Runs on the main dispatcher. With no entries nothing is posted, and tipItems keeps its
        // last value.
        getViewModelScope().launch(Dispatchers.Main) {
            val selectedId = selectedEntry
            // An entry counts as selected when its tip value and type equal the selected tip's, even
            // if the entries themselves differ.
            tipEntries.mapIndexed { index, entry ->
                TipButtonState(
                    label = formatEntryLabel(entry),
                    selected = isSameTip(selectedId, entry),
                    enabled = enabled,
                    labelSubText = selectedIndex == index,
                    onClick = SelectTipCallback(entry, this@TipsStripViewModel)
                )
            }.let {
                // Example: with three listed entries and a selected tip that matches none of them,
                // all three buttons are unselected, and "other" is selected with the selected
                // tip's label in brackets. When the tip matches the second entry, that button is
                // selected and "other" gets an empty suffix. With no selected tip, "other" is
                // unselected.
                if (it.isNotEmpty()) {
                    // Trailing "other" entry, selected when a tip is selected and it matches none of the listed entries
                    (selectedEntry == null || tipEntries.any { entry -> isSameTip(selectedEntry, entry) }).let { exists ->
                        TipButtonState(
                            label = getFormattedString(
                                R.string.elnoVia_screen_tips_other_entry,
                                if (!exists) {
                                    " (${formatEntryLabel(selectedEntry)})"
                                } else ""
                            ),
                            selected = !exists,
                            enabled = enabled,
                            onClick = SelectOtherCallback(this@TipsStripViewModel)
                        )
                    }.let { button ->
                        tipItems.postValue(it + button)
                    }
                }
            }
        }
    }

    private fun isSameTip(selected: TipEntry?, entry: TipEntry): Boolean {
        val tip = selected?.tip ?: return false
        // Both amount and type have to match, so a percentage of 10 and a currency amount of 10
        // count as different tips.
        return tip.tipsAmount == entry.tip.tipsAmount && tip.tipsType == entry.tip.tipsType
    }

    private fun formatEntryLabel(entry: TipEntry?): String {
        return entry?.tip?.let { tip ->
            when (tip.tipsType) {
                // Percentages go through toInt() before formatting. Unhandled types and a null
                // entry give an empty label.
                TipType.PERCENTAGE -> percentageFormatter.format(tip.tipsAmount.toInt())
                TipType.CURRENCY -> currencyFormatter.format(tip.tipsAmount)
                else -> ""
            }
        } ?: ""
    }

    /**
     * The strip is disabled while the tip is sent for the ride ([navigator] sends a percentage,
     * [analytics] an amount), the tapped button marked; a refused tip shows an error and keeps the
     * previous one.
     */
    fun onTipSelected(entry: TipEntry, position: Int) {
        selectedIndex = position
        displayItems(false)
        getViewModelScope().launch(Dispatchers.IO) {
            // Every tip type other than CURRENCY is sent through navigator.
            val send = if (entry.tip.tipsType == TipType.CURRENCY) analytics else navigator
            // Only Success and RedirectResultSuccess count as saved; every other result takes the
            // error path.
            val saved = send.execute(entry.tip.tipsAmount).let { it is ActionResult.Success || it is ActionResult.RedirectResultSuccess }
            // Cleared before either redraw, so the in-flight marker never outlives the send.
            selectedIndex = null
            if (saved) {
                selectedEntry = entry
                displayItems()
            } else {
                showLoadError()
            }
        }
    }

    /** The trailing "other" button: [onDone] opens the screen for a tip of the user's own. */
    fun onOtherSelected() = onDone()
}
