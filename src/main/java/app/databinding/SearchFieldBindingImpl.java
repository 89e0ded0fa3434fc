/*
 * Two-way binds an AutoCompleteTextView to a CustomFieldSelectViewModel. The model's input
 * LiveData, observed in slot 0, is written into the field, and a text watcher writes typed text
 * back into that LiveData. The view model itself is observed in slot 1 for label and hint, which
 * appear on the surrounding TextInputLayout as hint and helper text. The watcher is attached on
 * the first pass after invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import customfield.CustomFieldSelectViewModel;

public class SearchFieldBindingImpl extends SearchFieldBinding {

  @NonNull
  public final TextInputLayout mboundView0;

  /**
   * Called by the text watcher on every edit. It copies the field text into viewModel.input and
   * does nothing if either the model or its input is null.
   */
  public InverseBindingListener textChangedListener;

  // dirty bits: 0x1 input, 0x2 view model, 0x4 text watcher
  public long mDirtyFlags = -1;

  public SearchFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two binding slots: the TextInputLayout root at 0 and the search field at 1; no ids or
    // includes need mapping.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 observes the input LiveData; slot 1 observes the view model as an observable object.
    super(bindingComponent, root, 2
        , (AutoCompleteTextView) bindings[1]
        );
    this.textChangedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewModel.input.getValue()
        String inputValue = TextViewBindingAdapter.getTextString(searchField);
        // viewModel
        CustomFieldSelectViewModel viewModel = mViewModel;
        // viewModel.input != null
        boolean viewModelInputJavaLangObjectNull = false;
        // viewModel.input
        androidx.lifecycle.MutableLiveData<String> viewModelInput = null;

        viewModelInputJavaLangObjectNull = (viewModel) != (null);
        if (viewModelInputJavaLangObjectNull) {

          viewModelInput = viewModel.getInput();

          viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
          if (viewModelInputJavaLangObjectNull) {

            // Writing input notifies slot 0, so the next pass sets the same text on the field.
            // TextViewBindingAdapter.setText skips text that already matches, which keeps this
            // from looping.
            viewModelInput.setValue(((String) (inputValue)));
          }
        }
      }
    };
    this.searchField.setTag(null);
    this.mboundView0 = (TextInputLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is set, and it lies inside every mask, so the first pass reads everything and
      // attaches the text watcher. Later passes do not attach it again unless invalidateAll runs
      // again.
      mDirtyFlags = 0x4L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 1 is the view model itself, so a notification from it with fieldId 0 marks label and
    // hint dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLabelAndHintText((CustomFieldSelectViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData<String> ViewModelInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLabelAndHintText(CustomFieldSelectViewModel ViewModelLabelAndHintText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelInputGetValue = null;
    CustomFieldSelectViewModel viewModel = mViewModel;
    String viewModelLabel = null;
    String viewModelHintText = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // Label and hint are read only for a new model or the first pass. An input-only change (0x1)
      // leaves them null here, and the 0x6 check below keeps that null from reaching the layout.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        // read viewModel.label and viewModel.hintText
        viewModelLabel = viewModel.getLabel();
        viewModelHintText = viewModel.getHintText();
      }
      // read viewModel.input
      LiveData viewModelInput = null;
      // Input is read for any dirty bit, so a model swap or label change also refreshes the field
      // text.
      if (viewModel != null) {
        viewModelInput = viewModel.getInput();
      }
      // Slot 0 follows a replaced model's input LiveData. With a null model no input is observed
      // and the field text is set to null.
      updateLiveDataRegistration(0, viewModelInput);
      if (viewModelInput != null) {
        // read viewModel.input.getValue()
        viewModelInputGetValue = (String) viewModelInput.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(searchField, viewModelInputGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The three null arguments mean no before, on or after callbacks; only the inverse listener
      // is notified after each edit.
      TextViewBindingAdapter.setTextWatcher(searchField, null, null, null, textChangedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null model both the hint and the helper text are cleared.
      this.mboundView0.setHint(viewModelLabel);
      this.mboundView0.setHelperText(viewModelHintText);
    }
  }

  @Override
  public void setViewModel(@Nullable CustomFieldSelectViewModel ViewModel) {
    // Registering before storing means the old model's notifications stop reaching this binding
    // and the new one's start to, marking 0x2.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }
}
