/*
 * Base binding for the search field layout, exposing the AutoCompleteTextView and the
 * CustomFieldSelectViewModel slot. The concrete binding stores the model through setViewModel and
 * links the field's text to the model's input in both directions.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import customfield.CustomFieldSelectViewModel;

public abstract class SearchFieldBinding extends ViewDataBinding {

  @NonNull
  public final AutoCompleteTextView searchField;

  public CustomFieldSelectViewModel mViewModel;

  public SearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
  }

  public abstract void setViewModel(@Nullable CustomFieldSelectViewModel viewModel);
}
