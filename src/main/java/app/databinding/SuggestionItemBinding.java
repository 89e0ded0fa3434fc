/*
 * Base binding for a pairing suggestion row, exposing its title TextView and the PairingItem slot
 * that the concrete binding fills in setViewModel and reads while binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pairinfo.PairingItem;

public abstract class SuggestionItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  public PairingItem mViewModel;

  public SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
  }

  public abstract void setViewModel(@Nullable PairingItem viewModel);
}
