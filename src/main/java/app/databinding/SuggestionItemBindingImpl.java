/*
 * Binds one PairingItem to a card row. Its text fills the title, its enabled flag sets
 * clickability, its selected flag shows a progress bar and disables the card, and its suggestion
 * goes to an included vehicle-info binding. Nothing in the item is observed, so the views change
 * only after setViewModel or invalidateAll marks the binding dirty and a rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.m7ride.passengerapp.booking.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import pairinfo.PairingItem;
import pairing.PairingSuggestion;

public class SuggestionItemBindingImpl extends SuggestionItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include is inside the view at index 1 (the ConstraintLayout), and its binding is stored
    // at index 4 of the 6-entry array.
    sIncludes.setIncludes(1,
        new String[] {"layout_driver_vehicle_info_booking"},
        new int[] {4},
        new int[] {R.layout.layout_driver_vehicle_info_booking});
    sViewsWithIds = new SparseIntArray();
    // The divider is mapped by id only, to index 5.
    sViewsWithIds.put(R.id.list_item_pairing_info_suggestions_divider, 5);
  }

  // dirty bits: 0x1 view model
  public long mDirtyFlags = -1;

  @NonNull
  public final MaterialCardView mboundView0;

  public final VehicleInfoBinding mboundView4;

  @NonNull
  public final ProgressBar progressBar;

  public SuggestionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SuggestionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed slots: the PairingItem is read directly rather than observed.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.mboundView4 = (VehicleInfoBinding) bindings[4];
    setContainedBinding(this.mboundView4);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidateAll bit; together with the model bit 0x1 it makes up the single mask
      // 0x3 used in executeBindings.
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so its views rebind in the same pass.
    mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no registered slots there is nothing to map, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean viewModelLoading = null;
    CharSequence viewModelText = null;
    PairingItem viewModel = mViewModel;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    boolean viewModelClickableBoolean = false;
    boolean viewModelNotLoading = false;
    PairingSuggestion viewModelSuggestion = null;

    // Any pass with a bit set recomputes every value, since both bits share this one mask.
    if ((dirtyFlags & 0x3L) != 0) {

        Boolean viewModelClickable = null;
        if (viewModel != null) {
          // The chosen row shows its progress while the pairing is confirmed.
          viewModelLoading = viewModel.isSelected();
          // Rows stay clickable until a suggestion is chosen.
          viewModelClickable = viewModel.getEnabled();
          // read viewModel.suggestion
          viewModelSuggestion = viewModel.getSuggestion();
          // read viewModel.text
          viewModelText = viewModel.getText();
        }

        // A null item or null flags unbox to false. Example: with no item the title is cleared,
        // the card is not clickable but stays enabled, and the progress bar is GONE.
        boolean viewModelLoadingBoolean = safeUnbox(viewModelLoading);
        viewModelClickableBoolean = safeUnbox(viewModelClickable);
        boolean viewModelLoadingBoolean1 = safeUnbox(viewModelLoading);
    if((dirtyFlags & 0x3L) != 0) {
      if(viewModelLoadingBoolean) {
        dirtyFlags |= 0x8L;
      }
      else {
        dirtyFlags |= 0x4L;
      }
    }
        // the progress bar shows only while loading
        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
        // the card is disabled while loading
        viewModelNotLoading = safeUnbox(!viewModelLoadingBoolean1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewModelText);
      // Clickability and enabled state come from different flags, so an item with getEnabled()
      // true and isSelected() true is clickable yet disabled.
      this.mboundView0.setClickable(viewModelClickableBoolean);
      this.mboundView0.setEnabled(viewModelNotLoading);
      // The nested binding receives the suggestion, possibly null, on every pass with bits set.
      this.mboundView4.setViewModel(viewModelSuggestion);
      this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    // Flushed every time, so the nested binding's pending work runs along with this row's.
    this.mboundView4.executePendingBindings();
  }

  @Override
  public void setViewModel(@Nullable PairingItem ViewModel) {
    // Because no field is observed, changing the item's state in place shows up only after calling
    // this again or invalidateAll.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }
}
