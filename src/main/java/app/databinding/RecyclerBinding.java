/*
 * Abstract holder for a single RecyclerView and the tip-strip view model bound to it; a subclass
 * provides setViewModel and reacts to the model's data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tips.TipsStripViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  /**
   * Read by the subclass during binding; null until a view model has been set.
   */
  public TipsStripViewModel mViewModel;
  @NonNull
  public final RecyclerView recyclerView;
  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
  @Nullable
  public TipsStripViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable TipsStripViewModel viewModel);

}
