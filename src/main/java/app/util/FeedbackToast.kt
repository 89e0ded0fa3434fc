/*
 * Turns a FeedbackMessage into a toast: it inflates the feedback layout, fills its icon and text
 * views from the message's non-null fields, and shows that view as a short centred toast.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.di2.FeedbackMessage
import com.m7ride.passengerapp.R

/**
 * Shows a centred short toast built from the message. A drawable wins over the icon resource, and
 * messageText wins over messageResId.
 */
fun Context.showFeedbackToast(message: FeedbackMessage) {
    val view = View.inflate(this, R.layout.dialog_feedback, null)
    val iconView = view.findViewById<ImageView>(R.id.dialog_feedback_icon)
    val textView = view.findViewById<TextView>(R.id.dialog_feedback_text)
    // Each non-null field is applied in turn, so a later one overwrites an earlier one; a field
    // left null keeps whatever the layout declares.
    message.iconResId?.let { iconView.setImageDrawable(getDrawable(it)) }
    message.icon?.let { iconView.setImageDrawable(it) }
    message.colorResId?.let { iconView.imageTintList = ColorStateList.valueOf(getColor(it)) }
    message.messageResId?.let { textView.text = getString(it) }
    message.messageText?.let { textView.text = it }
    Toast(this).apply {
        setGravity(Gravity.CENTER, 0, 0)
        duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        this.view = view
    }.show()
}
