/*
 * Builds one profile row by inflating its layout into itself and caching a label, a text, start
 * and end icons, and a helper text. Optional XML attributes set the start icon, end icon, label
 * and helper text once at construction. The public setters change content afterwards. Null text
 * and null content descriptions leave the current values in place, while a null end icon, or null
 * or blank helper text, hides that view.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.m7ride.passengerapp.R
import app.di2.AttrIds

class UserProfileItemView
/**
 * defStyleAttr is fixed at 0, and attrs must be passed even when null.
 */
constructor(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
  val labelView: TextView
  val textView: TextView
  val iconStartView: ImageView
  val iconEndView: ImageView
  val helperTextView: TextView

  init {
    // Passing this as the root attaches the layout's children here; the findViewById calls below
    // depend on it.
    inflate(context, R.layout.view_user_profile_item, this)
    labelView = findViewById(R.id.view_user_profile_item_label)
    textView = findViewById(R.id.view_user_profile_item_text)
    iconStartView = findViewById(R.id.view_user_profile_item_icon_start)
    iconEndView = findViewById(R.id.view_user_profile_item_icon_end)
    helperTextView = findViewById(R.id.fragment_user_profile_email_rationale_text)
    // Replaces all four paddings, so top, right and bottom padding set in XML is reset to 0.
    setPadding(resources.getDimensionPixelSize(R.dimen.profile_item_padding), 0, 0, 0)

    if (attrs != null) {
      // The TypedArray must be recycled, and the finally block does this even when a lookup
      // throws.
      val a = context.obtainStyledAttributes(attrs, AttrIds.quadAttrIds)
      try {
        // Styleable indices: 0 helper text, 1 end icon, 2 start icon, 3 label
        a.getResourceId(2, -1).takeIf { it != -1 }?.let(::setProfileIconStart)

        // -1 is returned when the attribute is absent. For example, with no end-icon attribute the
        // setter is not called, and the icon keeps whatever visibility the layout gives it.
        a.getResourceId(1, -1).takeIf { it != -1 }?.let(::setProfileIconEnd)

        a.getResourceId(3, -1).takeIf { it != -1 }?.let(resources::getText)?.let(labelView::setText)

        // The string resource is resolved to a String so the blank check applies; a resource of "
        // " hides the helper view.
        a.getResourceId(0, -1).takeIf { it != -1 }?.let(resources::getText)?.let(CharSequence::toString)?.let(::setHelperTextOrHide)
      } finally {
        a.recycle()
      }
    }
  }

  fun setProfileText(text: String?) {
    // Null does not clear the old text; it stays visible.
    text?.let(textView::setText)
  }

  fun setProfileTextContentDescription(contentDescription: String?) {
    contentDescription?.let(textView::setContentDescription)
  }

  // Shows the end icon when a resource is given, hides it otherwise
  fun setProfileIconEnd(@DrawableRes iconEndResource: Int?) {
    iconEndResource?.let {
      iconEndView.setImageDrawable(context.getDrawable(it))
      iconEndView.visibility = View.VISIBLE
    } ?: run {
      iconEndView.visibility = View.GONE
    }
  }

  fun setProfileIconEndContentDescription(contentDescription: String?) {
    contentDescription?.let(iconEndView::setContentDescription)
  }

  private fun setProfileIconStart(@DrawableRes iconStartResource: Int?) {
    // Unlike the end icon, null changes neither the image nor the visibility.
    iconStartResource?.let { iconStartView.setImageDrawable(context.getDrawable(it)) }
  }

  fun setProfileHelperText(helperText: String?) = setHelperTextOrHide(helperText)

  // Null or blank helper text hides the helper view
  private fun setHelperTextOrHide(helperText: String?) {
    // "" or "  " gives GONE and leaves the old text in the view; null also gives GONE.
    helperTextView.visibility = helperText?.run {
      if (isNotBlank()) {
        helperTextView.text = helperText
        View.VISIBLE
      } else {
        View.GONE
      }
    } ?: View.GONE
  }
}
