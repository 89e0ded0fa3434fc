/*
 * Abstract holder for a title and a subtitle TextView and the text item they display; a subclass
 * implements setItem and writes the item's values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import elnovia.TextItemViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {
  /**
   * Null until setItem is called; read by the subclass during binding.
   */
  public TextItemViewModel mItem;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
  @Nullable
  public TextItemViewModel getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable TextItemViewModel item);

}
