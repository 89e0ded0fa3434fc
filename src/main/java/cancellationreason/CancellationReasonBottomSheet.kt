package cancellationreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.di2.BaseBottomSheetDialog
import com.m7ride.passengerapp.R

/**
 * Bottom sheet listing the cancellation reasons of its view model: one can be chosen, the last
 * (OTHER) with a text field, and submitted. Closing the sheet without submitting dismisses it
 * through the view model too.
 */
abstract class CancellationReasonBottomSheet<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetDialog<T>(viewModelClass) {

    private var submitted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_cancellation_reason_list_bottom_sheet, container, false) as ViewGroup
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context).apply { setText(R.string.cancellation_reason_title) }
        val reasons = RadioGroup(context)
        val comment = EditText(context).apply {
            setHint(R.string.cancellation_reason_other_hint)
            visibility = View.GONE
        }
        val submit = Button(context).apply {
            setText(R.string.cancellation_reason_submit)
            isEnabled = false
        }
        content.addView(title)
        content.addView(reasons)
        content.addView(comment)
        content.addView(submit)
        root.addView(content)

        val viewModel = getViewModel()
        viewModel.items.observe(viewLifecycleOwner) { items ->
            reasons.setOnCheckedChangeListener(null)
            reasons.removeAllViews()
            items.forEachIndexed { index, item ->
                reasons.addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    text = item.text
                    isChecked = item.isSelected
                    tag = index
                })
            }
            // The text field belongs to the last reason (OTHER).
            comment.visibility = if (items.lastOrNull()?.isSelected == true) View.VISIBLE else View.GONE
            reasons.setOnCheckedChangeListener { group, checkedId ->
                (group.findViewById<View>(checkedId)?.tag as? Int)?.let(viewModel::onReasonSelected)
            }
        }
        viewModel.submitEnabled.observe(viewLifecycleOwner) { submit.isEnabled = it == true }
        submit.setOnClickListener {
            submitted = true
            viewModel.onSubmit(comment.text?.toString())
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().onEnter()
        getViewModel().refresh()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!submitted) getViewModel().onDismissed()
        super.onDismiss(dialog)
    }
}
