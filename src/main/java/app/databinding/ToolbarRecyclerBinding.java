/*
 * Abstract holder for a RecyclerView and a Toolbar together with the custom-fields view model
 * bound to them; subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import customfields.CustomFieldsViewModel;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  /**
   * Public and without a getter in this class; a subclass reads it during binding.
   */
  public CustomFieldsViewModel mViewModel;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Toolbar toolbar;
  public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
  public abstract void setViewModel(@Nullable CustomFieldsViewModel viewModel);

}
