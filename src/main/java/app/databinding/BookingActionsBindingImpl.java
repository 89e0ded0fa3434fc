/*
 * Binds a DriverDetailsViewModel to the booking actions layout, including a nested vehicle-info
 * binding. setViewModel and the four LiveData observers only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads and
 * re-registers only the sources whose bits are set, and pushes the results into the views. Header
 * data feeds the icon, title, subtitle, status image and a content description, footer data drives
 * the three buttons, and button state drives the progress button. The suggestion is handed to the
 * nested binding, which is flushed at the end of every pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belronex.passengerapp.presentation.ProgressButton;
import com.m7ride.passengerapp.booking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.presentation.common.ButtonState;
import app.presentation.common.PropertyWithVisibility;
import driverdetails.DriverDetailsFooterViewModel;
import driverdetails.DriverDetailsHeaderViewModel;
import driverdetails.DriverDetailsViewModel;
import images.ImageLoader;
import pairing.PairingSuggestion;

public class BookingActionsBindingImpl extends BookingActionsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits inside the view at index 7 (contentLayout), and its binding lands at index
    // 11 of the 13-entry array that mapBindings fills.
    sIncludes.setIncludes(7,
        new String[] {"layout_driver_vehicle_info_booking"},
        new int[] {11},
        new int[] {R.layout.layout_driver_vehicle_info_booking});
    sViewsWithIds = new SparseIntArray();
    // The separator has an id but no binding expression, so it is mapped by id to index 12, the
    // last slot.
    sViewsWithIds.put(R.id.fragment_driver_details_header_content_separator, 12);
  }

  // dirty bits: 0x1 buttonState, 0x2 suggestion, 0x4 header, 0x8 footer, 0x10 view model
  public long mDirtyFlags = -1;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout mboundView5;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Binding of the included vehicle-info layout; it receives the suggestion and is invalidated and
   * flushed together with this binding.
   */
  public final VehicleInfoBinding mboundView11;

  public BookingActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns 13 slots, indexed as the casts in the
    // private constructor expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BookingActionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are four local field slots: 0 button state, 1 suggestion, 2 header, 3 footer. These
    // match the ids passed to updateLiveDataRegistration and the cases in onFieldChange.
    super(bindingComponent, root, 4
        , (Button) bindings[8]
        , (ProgressButton) bindings[10]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (Space) bindings[12]
        , (Button) bindings[9]
        );
    // Each located view's binding tag is cleared once the view has been captured in a field.
    this.primaryButton.setTag(null);
    this.progressButton.setTag(null);
    this.iconView.setTag(null);
    this.contentLayout.setTag(null);
    this.footerLayout.setTag(null);
    this.secondaryButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.subtitle = (TextView) bindings[3];
    this.subtitle.setTag(null);
    this.mboundView5 = (FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.statusIcon = (ImageView) bindings[6];
    this.statusIcon.setTag(null);
    this.mboundView11 = (VehicleInfoBinding) bindings[11];
    // Makes the nested binding a child of this one, so rebinds it requests are routed through this
    // binding.
    setContainedBinding(this.mboundView11);
    // Links the root view back to this binding.
    setRootTag(root);
    // Marks everything dirty so the first pass binds every view; mDirtyFlags holds -1 only until
    // this runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x20 is in every mask tested in executeBindings, so it alone
      // forces a full re-read and any finer bits would be redundant.
      mDirtyFlags = 0x20L;
    }
    // The nested binding is invalidated too, so its own views are rebound in the same pass and not
    // only when its model changes.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending means either this binding has dirty bits or the nested binding does.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each case sets that
    // source's dirty bit. Returning true makes the base class request a rebind; unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelButtonState((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelSuggestion((LiveData) object, fieldId);
      case 2 :
        return onChangeViewModelHeader((LiveData) object, fieldId);
      case 3 :
        return onChangeViewModelFooter((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelButtonState(androidx.lifecycle.LiveData ViewModelButtonState, int fieldId) {
    // Only fieldId 0 is treated as a change; any other id leaves the flags untouched and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSuggestion(LiveData ViewModelSuggestion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHeader(LiveData ViewModelHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFooter(LiveData ViewModelFooter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed under the same lock the setters use, so changes arriving during
    // this pass set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mViewModel is read once. When it is null and its bit is set, every derived value stays at
    // its default: texts are cleared, images are set to null, the progress state is null and all
    // visibilities become GONE.
    DriverDetailsViewModel viewModel = mViewModel;
    ButtonState viewModelButtonStateGetValue = null;
    PairingSuggestion viewModelSuggestionGetValue = null;
    String viewModelHeaderGetValueName = null;
    String viewModelHeaderGetValueVehicle = null;
    Drawable viewModelHeaderGetValueVehicleResource = null;
    String viewModelHeaderGetValueContentDescription = null;
    String viewModelHeaderGetValueImageValue = null;
    int viewModelHeaderGetValueImageViewVISIBLEViewGONE = 0;
    int viewModelFooterGetValueCanCancelViewVISIBLEViewGONE = 0;
    int viewModelFooterGetValueCanCallViewVISIBLEViewGONE = 0;
    String viewModelFooterGetValueTipValue = null;
    int viewModelFooterGetValueTipViewVISIBLEViewGONE = 0;

    // 0x3f covers all six bits. Each group below adds 0x10 (new model) and 0x20 (invalidateAll) to
    // its own bit, for example 0x31 for button state and 0x38 for footer.
    if ((dirtyFlags & 0x3fL) != 0) {
        // Example: a button state emission sets only 0x1. Then 0x1 & 0x31 is non-zero here, while
        // the suggestion, header and footer masks all give 0, so those views are left as they are.
        if ((dirtyFlags & 0x31L) != 0) {
          // read viewModel.buttonState
          LiveData viewModelButtonState = null;
          if (viewModel != null) {
            viewModelButtonState = viewModel.getButtonStateSource();
          }

          // Registration happens before the value is read, even when the source is null. That way
          // slot 0 tracks the current model's LiveData rather than one from a replaced model.
          updateLiveDataRegistration(0, viewModelButtonState);

          if (viewModelButtonState != null) {
            // getValue may be null before the LiveData is first set; setProgressState then
            // receives null.
            viewModelButtonStateGetValue = (ButtonState) viewModelButtonState.getValue();
          }
        }
        if ((dirtyFlags & 0x32L) != 0) {
          // read viewModel.suggestion
          LiveData<PairingSuggestion> viewModelSuggestion = null;
          if (viewModel != null) {
            viewModelSuggestion = viewModel.getSuggestion();
          }

          updateLiveDataRegistration(1, viewModelSuggestion);

          if (viewModelSuggestion != null) {
            viewModelSuggestionGetValue = viewModelSuggestion.getValue();
          }
        }
        long headerDirtyFlags = dirtyFlags & 0x34L;
        if (headerDirtyFlags != 0) {
          // read viewModel.header
          LiveData<DriverDetailsHeaderViewModel> viewModelHeader = null;
          if (viewModel != null) {
            viewModelHeader = viewModel.getHeader();
          }

          updateLiveDataRegistration(2, viewModelHeader);

          DriverDetailsHeaderViewModel viewModelHeaderGetValue = null;
          if (viewModelHeader != null) {
            viewModelHeaderGetValue = viewModelHeader.getValue();
          }

          // A null header value leaves name, vehicle, drawable, description and the image property
          // null. The image container is then hidden and ImageLoader receives a null value.
          PropertyWithVisibility viewModelHeaderGetValueImage = null;
          if (viewModelHeaderGetValue != null) {
            viewModelHeaderGetValueImage = viewModelHeaderGetValue.getImage();
            viewModelHeaderGetValueName = viewModelHeaderGetValue.getName();
            viewModelHeaderGetValueContentDescription = viewModelHeaderGetValue.getContentDescription();
            viewModelHeaderGetValueVehicleResource = viewModelHeaderGetValue.getVehicleResource();
            viewModelHeaderGetValueVehicle = viewModelHeaderGetValue.getVehicle();
          }

          boolean viewModelHeaderGetValueImageCanShowProperty = false;
          if (viewModelHeaderGetValueImage != null) {
            // The image property's value is cast to String and later handed to ImageLoader for
            // statusIcon.
            viewModelHeaderGetValueImageValue = (String) viewModelHeaderGetValueImage.getValue();
            viewModelHeaderGetValueImageCanShowProperty = viewModelHeaderGetValueImage.getCanShowProperty();
          }
          if (headerDirtyFlags != 0) {
            if (viewModelHeaderGetValueImageCanShowProperty) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
          }
          // Example: getCanShowProperty() true gives VISIBLE for mboundView5; false, or no image
          // property at all, gives GONE.
          viewModelHeaderGetValueImageViewVISIBLEViewGONE = ((viewModelHeaderGetValueImageCanShowProperty) ? (View.VISIBLE) : (View.GONE));
        }
        long footerDirtyFlags = dirtyFlags & 0x38L;
        if (footerDirtyFlags != 0) {
          // read viewModel.footer
          LiveData<DriverDetailsFooterViewModel> viewModelFooter = null;
          if (viewModel != null) {
            viewModelFooter = viewModel.getFooter();
          }

          // Slot 3 is re-pointed at the current footer LiveData even when it is null.
          updateLiveDataRegistration(3, viewModelFooter);

          DriverDetailsFooterViewModel viewModelFooterGetValue = null;
          if (viewModelFooter != null) {
            viewModelFooterGetValue = viewModelFooter.getValue();
          }

          PropertyWithVisibility viewModelFooterGetValueTip = null;
          boolean viewModelFooterGetValueCanCancel = false;
          boolean viewModelFooterGetValueCanCall = false;
          // Without a footer value all three flags stay false, which hides the primary, progress
          // and secondary buttons.
          if (viewModelFooterGetValue != null) {
            viewModelFooterGetValueTip = viewModelFooterGetValue.getTip();
            viewModelFooterGetValueCanCancel = viewModelFooterGetValue.getCanCancel();
            viewModelFooterGetValueCanCall = viewModelFooterGetValue.getCanCall();
          }
          if (footerDirtyFlags != 0) {
            if (viewModelFooterGetValueCanCancel) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
          }
          if ((dirtyFlags & 0x38L) != 0) {
            if (viewModelFooterGetValueCanCall) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
          }
          boolean viewModelFooterGetValueTipCanShowProperty = false;
          if (viewModelFooterGetValueTip != null) {
            viewModelFooterGetValueTipValue = (String) viewModelFooterGetValueTip.getValue();
            viewModelFooterGetValueTipCanShowProperty = viewModelFooterGetValueTip.getCanShowProperty();
          }
          if ((dirtyFlags & 0x38L) != 0) {
            if (viewModelFooterGetValueTipCanShowProperty) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
          }
          // canCancel controls progressButton, canCall controls primaryButton, and the tip's
          // canShow controls secondaryButton, whose text is the tip value.
          viewModelFooterGetValueCanCancelViewVISIBLEViewGONE = ((viewModelFooterGetValueCanCancel) ? (View.VISIBLE) : (View.GONE));
          viewModelFooterGetValueCanCallViewVISIBLEViewGONE = ((viewModelFooterGetValueCanCall) ? (View.VISIBLE) : (View.GONE));
          viewModelFooterGetValueTipViewVISIBLEViewGONE = ((viewModelFooterGetValueTipCanShowProperty) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // The apply phase repeats the group masks, so a view is touched only when one of its inputs
    // was re-read above; otherwise its current state stays.
    if ((dirtyFlags & 0x38L) != 0) {
      this.primaryButton.setVisibility(viewModelFooterGetValueCanCallViewVISIBLEViewGONE);
      this.progressButton.setVisibility(viewModelFooterGetValueCanCancelViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.secondaryButton, viewModelFooterGetValueTipValue);
      this.secondaryButton.setVisibility(viewModelFooterGetValueTipViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Button state is applied separately from footer visibility, so a state change alone does
      // not touch any button's visibility.
      this.progressButton.setProgressState(viewModelButtonStateGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.iconView.setImageDrawable(viewModelHeaderGetValueVehicleResource);
      TextViewBindingAdapter.setText(this.title, viewModelHeaderGetValueName);
      TextViewBindingAdapter.setText(this.subtitle, viewModelHeaderGetValueVehicle);
      this.mboundView5.setVisibility(viewModelHeaderGetValueImageViewVISIBLEViewGONE);
      // Called on every header pass, including with a null value when there is no image property.
      ImageLoader.INSTANCE.load(this.statusIcon, viewModelHeaderGetValueImageValue);
      // The header's content description is put on footerLayout, guarded by a build SDK check.
      if (getBuildSdkInt() >= 4) {
        this.footerLayout.setContentDescription(viewModelHeaderGetValueContentDescription);
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // The nested binding gets the raw PairingSuggestion, which may be null.
      this.mboundView11.setViewModel(viewModelSuggestionGetValue);
    }
    // Flushed on every pass, not only when the suggestion changed, so pending changes in the
    // included layout are applied together with this binding's.
    this.mboundView11.executePendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The nested binding gets the same owner, so its LiveData observation follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable DriverDetailsViewModel ViewModel) {
    // The model is stored before the bit is set, so the rebind reads the new model. The 0x10 bit
    // makes all four groups re-read and re-register their LiveData.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Listeners on this binding are notified first; requestRebind then schedules executeBindings
    // rather than running it immediately.
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }
}
