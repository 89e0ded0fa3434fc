/*
 * Keeps a driver-assignment status screen in step with its view model: a button's progress state,
 * two texts and an image's visibility each follow one LiveData from the view model. A LiveData
 * change reaches onFieldChange, which sets that LiveData's bit in mDirtyFlags, while setViewModel
 * and invalidateAll set their own bits and ask for a rebind. executeBindings then takes and clears
 * the flags under the lock. It re-reads only the LiveData whose bits, or the view-model or refresh
 * bits, are set, re-registers observers on them and pushes the values to the views. Every read and
 * write of the flags holds the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.belronex.passengerapp.presentation.ProgressButton;
import com.m7ride.passengerapp.booking.R;

import renritro.AssigningDriverViewModel;

import app.presentation.common.ButtonState;

public class AssigningDriverStatusBinding extends ButtonStatusBinding {
  /**
   * Maps the status-image view id to slot 5 of the array filled by mapBindings, so that view is
   * found by its id rather than by a binding tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.fragment_assigning_driver_status_img, 5);
  }

  @NonNull
  public final ImageView statusImage;

  /**
   * Pending-work bits: 0x1 progress state, 0x2 status text, 0x4 subtitle text, 0x8 prompt
   * visibility, 0x10 new view model, 0x20 full refresh. Bits 0x40 and 0x80 appear only in the
   * local copy inside executeBindings, where they record which branch the prompt value took.
   */
  public long mDirtyFlags ;

  {
    // Starts with every bit set, so hasPendingBindings is true until the constructor's
    // invalidateAll narrows the flags to 0x20.
    mDirtyFlags = -1L;
  }

  public AssigningDriverStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Six slots are needed because index 5, the id-mapped image, is the highest index read; the
    // private constructor then takes views out of the array by index.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
  }

  private AssigningDriverStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Four local fields are declared, one per observed LiveData, matching indices 0 to 3 in
    // onFieldChange. Slot 5, the id-mapped view, becomes the base class's icon image, while slot 1
    // becomes statusImage.
    super(bindingComponent, view, 4, (ProgressButton) bindings[4], (TextView) bindings[3],
        (ImageView) bindings[5], (TextView) bindings[2]);
    // Clearing the tags removes the markers mapBindings used to locate these views.
    submitButton.setTag(null);
    titleText.setTag(null);
    messageText.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    statusImage = (ImageView) bindings[1];
    statusImage.setTag(null);
    // Storing the binding under the dataBinding id lets it be looked up again from its root view.
    view.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
    // Forces a first full pass, so every view receives a value once executeBindings runs.
    invalidateAll();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero means some requested change has not yet been written to the views.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing is enough, because 0x20 is in every mask that executeBindings
      // tests, so this bit alone re-reads all four values.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so case n
    // must match registration n: 0 progress state, 1 status text, 2 subtitle text, 3 prompt
    // visibility. Any other index returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelProgressState((androidx.lifecycle.LiveData) object, fieldId);
      case 1:
        return onChangeViewModelStatusText((LiveData) object, fieldId);
      case 2:
        return onChangeViewModelSubtitleText((LiveData) object, fieldId);
      case 3:
        return onChangeViewModelPromptVisible((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressState(androidx.lifecycle.LiveData ViewModelProgressState, int fieldId) {
    // Only field id 0 counts as a change; any other id returns false and leaves the flags
    // untouched.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStatusText(LiveData ViewModelStatusText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubtitleText(LiveData ViewModelSubtitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPromptVisible(LiveData ViewModelPromptVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking and zeroing the flags in one locked step means a change arriving while the views are
    // being updated sets a fresh bit and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        LiveData<String> viewModelStatusText1 = null;
        AssigningDriverViewModel viewModel = mViewModel;
        LiveData viewModelProgressState1 = null;
        LiveData<CharSequence> viewModelSubtitleText1 = null;
        ButtonState viewModelProgressState = null;
        LiveData<Boolean> viewModelPromptVisible1 = null;
        int viewModelStatusImageVISIBLEVISIBLEGONE = 0;
        boolean viewModelPromptVisibleSafeUnbox = false;
        String viewModelStatusTextValue = null;
        CharSequence viewModelSubtitleTextValue = null;

    // 0x3f covers all six request bits; when none is set nothing is read and no view is touched.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 is progress state (0x1), new view model (0x10) and full refresh (0x20). The three
        // blocks below use the same pattern with 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressState
                        viewModelProgressState1 = viewModel.getProgressState();
                    }
            // Registering the LiveData just read moves observation of index 0 onto the current
            // view model's LiveData. A null value is passed when there is no view model.
            updateLiveDataRegistration(0, viewModelProgressState1);


                    // With no view model or no LiveData the state stays null, and that null is
                    // handed to the button unchanged.
                    if (viewModelProgressState1 != null) {
                        // read viewModel.progressState.getValue()
                        viewModelProgressState = (ButtonState) viewModelProgressState1.getValue();
                    }
        }
        if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText1 = viewModel.getStatusText();
                    }
            updateLiveDataRegistration(1, viewModelStatusText1);


                    if (viewModelStatusText1 != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextValue = viewModelStatusText1.getValue();
                    }
        }
        if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText1 = viewModel.getSubtitleText();
                    }
            updateLiveDataRegistration(2, viewModelSubtitleText1);


                    if (viewModelSubtitleText1 != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextValue = viewModelSubtitleText1.getValue();
                    }
        }
        if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.promptVisible
                        viewModelPromptVisible1 = viewModel.getPromptVisible();
                    }
            updateLiveDataRegistration(3, viewModelPromptVisible1);


                    // read safeUnbox(viewModel.promptVisible.getValue())
                    viewModelPromptVisibleSafeUnbox = safeUnbox(viewModelPromptVisible1 != null ? viewModelPromptVisible1.getValue() : null);
            // safeUnbox turns a missing LiveData or a null value into false. The branch bits 0x80
            // (true) and 0x40 (false) change only the local flags.
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelPromptVisibleSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read safeUnbox(viewModel.promptVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelStatusImageVISIBLEVISIBLEGONE = ((viewModelPromptVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Each view is written only when its own bit or the view-model or refresh bit is set, so an
    // unchanged value is not pushed again.
    if ((dirtyFlags & 0x31L) != 0) {
        this.submitButton.setProgressState(viewModelProgressState);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // The subtitle LiveData feeds titleText and the status text feeds messageText. The pairing
        // follows the local field read, not the view names.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleTextValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelStatusTextValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        // For example, a prompt value of true shows the image (VISIBLE), while false or null
        // removes it from layout (GONE).
        this.statusImage.setVisibility(viewModelStatusImageVISIBLEVISIBLEGONE);
    }
  }

  @Override
  public void setViewModel(@Nullable AssigningDriverViewModel ViewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is in all four masks, so a new view model causes every value to be re-read and every
      // observer to be re-registered on the next pass.
      mDirtyFlags |= 0x10L;
    }
    // property id of the bound variable
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }

}
