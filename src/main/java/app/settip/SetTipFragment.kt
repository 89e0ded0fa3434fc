/*
 * Builds an abstract tip-entry screen over a data-bound layout, for a view model T that extends
 * SetTipViewModel. onCreateView inflates the layout and wires the toolbar, type label and save
 * button. It then passes each edit of the tip field through the view model, keeping the last
 * accepted text in lastEnteredText. LiveData observers push labels into the toolbar, subtitle and
 * button and recompute whether saving is allowed. Observers are attached before onEnter is called,
 * each resume calls reloadTips, and each pause hides the keyboard.
 */
package app.settip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.FragmentTipsBinding
import app.di2.ViewModelFragment
import app.net.SimpleTextWatcher
import app.net.hideKeyboard
import com.m7ride.passengerapp.R
import app.tips.TipType

abstract class SetTipFragment<T : SetTipViewModel>(modelClass: Class<T>) :
    ViewModelFragment<T>(modelClass) {

    lateinit var binding: FragmentTipsBinding
    @JvmField var lastEnteredText: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_tip, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.fragmentSetTipToolbar.setNavigationOnClickListener(TipsClickListener(this, 0))
        // The menu must be inflated before updateOkMenuItem runs; otherwise findItem finds no
        // menu_ok, and neither the item nor the button changes.
        binding.fragmentSetTipToolbar.inflateMenu(R.menu.menu_tips_activity)
        // The OK item saves with the loader shown; it is enabled only for a valid, changed tip.
        binding.fragmentSetTipToolbar.setOnMenuItemClickListener(TipMenuClickListener(this, 0))
        // The type label opens the choice between a percentage and a fixed amount.
        binding.tipTypeAnchor.setOnClickListener(TipsClickListener(this, 1))
        binding.fragmentSetTipButton.setOnClickListener {
            viewModel.saveNewTipValue()
        }
        binding.fragmentSetTipEnteredTip.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                if (lastEnteredText != s) {
                    // Detaches itself so the setText below does not call back into this method; it
                    // is attached again on every path, including a null s.
                    binding.fragmentSetTipEnteredTip.removeTextChangedListener(this)
                    s?.let { currentEnteredText ->
                        if (!currentEnteredText.isNullOrBlank()) {
                            when (viewModel.tipsType) {
                                TipType.PERCENTAGE -> {
                                    // applyPercentageInput gets the previously accepted text and
                                    // the new one. A non-null result becomes the accepted text,
                                    // while null leaves lastEnteredText unchanged, so the field is
                                    // reset to it: "15" stays "15".
                                    val s =
                                        viewModel.applyPercentageInput(lastEnteredText, currentEnteredText.toString())
                                    s?.let {
                                        lastEnteredText = it
                                    }
                                }
                                TipType.CURRENCY -> {
                                    val s =
                                        viewModel.applyCurrencyInput(lastEnteredText, currentEnteredText.toString())
                                    s?.let {
                                        lastEnteredText = it
                                    }
                                }
                                else -> Unit
                            }
                            binding.fragmentSetTipEnteredTip.setText(lastEnteredText)
                            // setText moves the cursor to the start, so it is put back after the
                            // last character, at index 2 for "12".
                            binding.fragmentSetTipEnteredTip.setSelection(binding.fragmentSetTipEnteredTip.length())
                        } else {
                            // A blank field is left as typed. The accepted text is cleared, and
                            // the view model is told the amount is "0", with the default for the
                            // other argument.
                            lastEnteredText = ""
                            when (viewModel.tipsType) {
                                TipType.PERCENTAGE -> {
                                    viewModel.applyPercentageInput(enteredAmount = "0")
                                }
                                TipType.CURRENCY -> {
                                    viewModel.applyCurrencyInput(enteredAmount = "0")
                                }
                                else -> Unit
                            }
                        }
                    }
                    binding.fragmentSetTipEnteredTip.addTextChangedListener(this)
                }
            }
        })

        // Both labels call updateOkMenuItem first; the percentage label becomes the toolbar title
        // and the currency label the subtitle.
        viewModel.percentageLabel.observe(viewLifecycleOwner, Observer {
            updateOkMenuItem()
            binding.fragmentSetTipToolbar.title = it
        })
        viewModel.currencyLabel.observe(viewLifecycleOwner, Observer {
            updateOkMenuItem()
            binding.fragmentSetTipSubtitle.text = it
        })
        viewModel.header.observe(viewLifecycleOwner, Observer {
            binding.fragmentSetTipButton.text = it
        })
        // The OK item follows the entered tip and its type; only a saved tip closes the screen.
        viewModel.displayedText.observe(viewLifecycleOwner, TipsObserver(this, 0))
        viewModel.closeEvent.observe(viewLifecycleOwner, TipsObserver(this, 1))
        viewModel.tipsTypeEvent.observe(viewLifecycleOwner, TipsObserver(this, 2))
        viewModel.onEnter()
        return binding.root
    }

    override fun onPause() {
        binding.fragmentSetTipEnteredTip.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, right after onCreateView, so both onEnter and reloadTips
        // run when the screen opens.
        viewModel.reloadTips()
    }

    /**
     * Enabled needs a change, meaning the type differs from selectedType or percentageValue
     * differs from amount, plus a value valid for the type. A percentage must parse as an Int, so
     * "12.5" gives null to isValidPercentage. An amount goes through parseTipAmount and
     * isWithinCurrencyLimit, and a null or other type disables saving. For example, an unchanged
     * type with percentageValue equal to amount stays disabled whatever the text.
     */
    fun updateOkMenuItem() {
        val menuItem: MenuItem? = binding.fragmentSetTipToolbar.getMenu().findItem(R.id.menu_ok)
        if (menuItem != null) {
            val v = viewModel
            val type: TipType? = v.tipsType
            val enabled: Boolean = (
                (type != v.selectedType || v.percentageValue != v.amount) &&
                when (type) {
                    TipType.PERCENTAGE -> v.tipValidator.isValidPercentage(v.percentageText?.toIntOrNull())
                    TipType.CURRENCY -> v.tipValidator.isWithinCurrencyLimit(v.parseTipAmount())
                    else -> false
                })
            menuItem.isEnabled = enabled
            // The save button saves the same tip, so it follows the OK item.
            binding.fragmentSetTipButton.isEnabled = enabled
        }
    }
}
