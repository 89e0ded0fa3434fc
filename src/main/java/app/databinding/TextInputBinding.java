/*
 * Base binding for a text custom field, exposing the TextInputEditText and the
 * CustomFieldTextViewModel slot. The concrete binding stores the model in setViewModel and links
 * the field's text to the model's input in both directions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import customfield.CustomFieldTextViewModel;

public abstract class TextInputBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText inputField;

  public CustomFieldTextViewModel mViewModel;

  public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
  }

  public abstract void setViewModel(@Nullable CustomFieldTextViewModel viewModel);
}
