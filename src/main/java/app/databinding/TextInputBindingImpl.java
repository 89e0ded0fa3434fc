/*
 * Two-way binds a TextInputEditText to a CustomFieldTextViewModel. Its input LiveData, in slot 0,
 * sets the field text, and an inverse listener attached on the first pass writes edits back into
 * that LiveData. The model itself, in slot 1, supplies the label and hint text shown as the
 * TextInputLayout's hint and helper text. Each change only sets a dirty bit, and executeBindings
 * applies just the views whose bits are set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import customfield.CustomFieldTextViewModel;

public class TextInputBindingImpl extends TextInputBinding {

  @NonNull
  public final TextInputLayout mboundView0;

  /**
   * Runs after each edit of inputField and copies its current text into viewModel.input; the write
   * is skipped when the model or its input is null.
   */
  public InverseBindingListener textChangedListener;

  // dirty bits: 0x1 input, 0x2 view model, 0x4 text watcher
  public long mDirtyFlags = -1;

  public TextInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: the TextInputLayout root at 0 and the edit field at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private TextInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: 0 is the input LiveData, 1 the view model object.
    super(bindingComponent, root, 2
        , (TextInputEditText) bindings[1]
        );
    this.textChangedListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Inverse of viewModel.input.getValue()
        String inputValue = TextViewBindingAdapter.getTextString(inputField);
        // viewModel
        CustomFieldTextViewModel viewModel = mViewModel;
        // viewModel.input != null
        boolean viewModelInputJavaLangObjectNull = false;
        // viewModel.input
        androidx.lifecycle.MutableLiveData<String> viewModelInput = null;

        viewModelInputJavaLangObjectNull = (viewModel) != (null);
        if (viewModelInputJavaLangObjectNull) {

          viewModelInput = viewModel.getInput();

          viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
          if (viewModelInputJavaLangObjectNull) {

            // This write notifies slot 0, setting 0x1 and scheduling a pass that puts the same
            // string back. TextViewBindingAdapter.setText ignores unchanged text, so no edit loop
            // arises.
            viewModelInput.setValue(((String) (inputValue)));
          }
        }
      }
    };
    this.inputField.setTag(null);
    this.mboundView0 = (TextInputLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x4 reaches every mask, so the next pass reads all values and attaches the
      // text watcher. No other method sets 0x4, so the watcher is attached once per invalidateAll.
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
    // Input changes in slot 0 mark 0x1, notifications from the model in slot 1 mark 0x2, and other
    // slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLabelAndHintText((CustomFieldTextViewModel) object, fieldId);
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
  private boolean onChangeViewModelLabelAndHintText(CustomFieldTextViewModel ViewModelLabelAndHintText, int fieldId) {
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
    CustomFieldTextViewModel viewModel = mViewModel;
    String viewModelInputGetValue = null;
    String viewModelLabel = null;
    String viewModelHintText = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // Example: typing sets only 0x1, and 0x1 & 0x6 is 0, so label and hint are neither read nor
      // re-applied and only the text is set again.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        // read viewModel.label and viewModel.hintText
        viewModelLabel = viewModel.getLabel();
        viewModelHintText = viewModel.getHintText();
      }
      // read viewModel.input
      LiveData viewModelInput = null;
      if (viewModel != null) {
        viewModelInput = viewModel.getInput();
      }
      // A new model moves slot 0 to its input LiveData. With a null model no input is observed and
      // the text is cleared.
      updateLiveDataRegistration(0, viewModelInput);
      if (viewModelInput != null) {
        // read viewModel.input.getValue()
        viewModelInputGetValue = (String) viewModelInput.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(inputField, viewModelInputGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on passes that carry the invalidateAll bit.
      TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, textChangedListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The hint shows the label and the helper text shows the hint text; both become null when
      // there is no model.
      this.mboundView0.setHint(viewModelLabel);
      this.mboundView0.setHelperText(viewModelHintText);
    }
  }

  @Override
  public void setViewModel(@Nullable CustomFieldTextViewModel ViewModel) {
    // Registration comes first, so notifications from the new model, not the old one, set 0x2.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }
}
