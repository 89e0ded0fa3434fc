/*
 * Drives the visibility of an address sheet's containers, spacers, drag handle, progress bar and
 * scroll area from five LiveData on an address view model. Each LiveData change sets one bit
 * through onFieldChange, setSheetViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings
 * takes the flags and re-reads only the values whose masks match. It then runs follow-up steps
 * that combine values: the side spacer depends on primary or secondary visibility, and the top and
 * bottom spacers and drag handle depend on isGoogleAddress together with a non-empty list. These
 * steps rely on reads made earlier in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.m7ride.passengerapp.booking.R;

import address.AddressViewModel;

import java.util.List;

public class FragmentAddressBinding extends LayoutSheetBinding {
  /**
   * Maps nine view ids to slots 10 to 18 of the mapBindings array; these views are found by id,
   * not by binding tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.fragment_address_top_space, 10);
    VIEW_IDS.put(R.id.fragment_address_toolbar, 11);
    VIEW_IDS.put(R.id.fragment_address_start_space, 12);
    VIEW_IDS.put(R.id.fragment_address_end_space, 13);
    VIEW_IDS.put(R.id.fragment_address_pickup, 14);
    VIEW_IDS.put(R.id.fragment_address_location_space, 15);
    VIEW_IDS.put(R.id.fragment_address_destination, 16);
    VIEW_IDS.put(R.id.fragment_address_dynamic_content_container, 17);
    VIEW_IDS.put(R.id.fragment_address_user_addresses, 18);
  }

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final FrameLayout secondaryContainer;

  @NonNull
  public final FrameLayout primaryContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Request bits: 0x1 primary, 0x2 secondary, 0x4 isGoogleAddress, 0x8 progress, 0x10 list items,
   * 0x20 new view model, 0x40 full refresh set by invalidateAll.
   */
  public long mDirtyFlags ;

  {
    // Starts all ones, so bindings count as pending until the constructor's invalidateAll replaces
    // the flags with 0x40.
    mDirtyFlags = -1L;
  }

  public FragmentAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Nineteen slots, because index 18, the id-mapped user-addresses container, is the highest
    // index read.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, VIEW_IDS));
  }

  private FragmentAddressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Five local fields, matching LiveData registrations 0 to 4. The base class receives every
    // id-mapped view plus the tagged slots 1, 3, 7, 8 and 9. This class keeps the tagged slots 2,
    // 4, 5 and 6 as its own fields.
    super(bindingComponent, view, 5, (Space) bindings[8], (Space) bindings[7], (ComposeView) bindings[16],
        (NestedScrollView) bindings[17], (Space) bindings[13], (Space) bindings[15], (ComposeView) bindings[14],
        (ImageView) bindings[9], (Space) bindings[12], (Space) bindings[1], (ComposeView) bindings[3],
        (ComposeView) bindings[11], (Space) bindings[10], (FragmentContainerView) bindings[18]);
    // Clearing the tags removes the markers mapBindings used to locate these views.
    topSpacer.setTag(null);
    bottomSpacer.setTag(null);
    dragHandle.setTag(null);
    sideSpacer.setTag(null);
    scrollView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    emptyContainer = (FrameLayout) bindings[2];
    emptyContainer.setTag(null);
    progressBar = (ProgressBar) bindings[4];
    progressBar.setTag(null);
    secondaryContainer = (FrameLayout) bindings[5];
    secondaryContainer.setTag(null);
    primaryContainer = (FrameLayout) bindings[6];
    primaryContainer.setTag(null);
    // Storing the binding under the dataBinding id lets it be found again from the root view.
    view.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
    // Forces the first full pass so every view gets its visibility.
    invalidateAll();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is in every mask executeBindings tests (0x61, 0x62, 0x63, 0x68, 0x70, 0x74), so this
      // one bit re-reads all five values.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Case numbers equal the indices passed to updateLiveDataRegistration: 0 primary, 1 secondary,
    // 2 isGoogleAddress, 3 progress, 4 list items. The follow-up steps in executeBindings
    // re-register indices 0 and 4 with these same numbers.
    switch (localFieldId) {
      case 0:
        return onChangeSheetViewModelPrimaryVisibleData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1:
        return onChangeSheetViewModelSecondaryVisibleData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2:
        return onChangeSheetViewModelIsGoogleAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3:
        return onChangeSheetViewModelProgressVisibleData((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4:
        return onChangeSheetViewModelListItems((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSheetViewModelPrimaryVisibleData(androidx.lifecycle.MutableLiveData SheetViewModelPrimaryVisibleData, int fieldId) {
    // Only field id 0 counts as a change; any other id returns false and leaves the flags as they
    // are.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSheetViewModelSecondaryVisibleData(androidx.lifecycle.MutableLiveData SheetViewModelSecondaryVisibleData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSheetViewModelIsGoogleAddress(androidx.lifecycle.MutableLiveData SheetViewModelIsGoogleAddress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSheetViewModelProgressVisibleData(androidx.lifecycle.MutableLiveData SheetViewModelProgressVisibleData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSheetViewModelListItems(androidx.lifecycle.MutableLiveData SheetViewModelListItems, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  // Bits 0x1-0x10 mark changed LiveData fields, 0x20 a new view model; higher bits record the branch each value took.
  @Override
  public void executeBindings() {
    // Taking and zeroing the flags under one lock means a change arriving mid-pass sets a new bit
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        LiveData<Boolean> sheetViewModelPrimaryVisibleData1 = null;
        LiveData<Boolean> sheetViewModelSecondaryVisibleData1 = null;
        LiveData<Boolean> sheetViewModelIsGoogleAddress1 = null;
        LiveData<Boolean> sheetViewModelProgressVisibleData1 = null;
        LiveData sheetViewModelListItems = null;
        boolean javaLangBooleanSafeUnboxSheetViewModelIsGoogleAddress = false;
        boolean javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData = false;
        boolean javaLangBooleanSafeUnboxSheetViewModelSecondaryVisibleData = false;
        boolean javaLangBooleanSafeUnboxSheetViewModelProgressVisibleData = false;
        Boolean sheetViewModelPrimaryVisibleData = null;
        Boolean sheetViewModelSecondaryVisibleData = null;
        Boolean sheetViewModelIsGoogleAddress = null;
        Boolean sheetViewModelProgressVisibleData = null;
        AddressViewModel sheetViewModel = this.sheetViewModel;
        List sheetViewModelListItemsGetValue = null;
        int sheetViewModelListItemsGetValueSizeInt0 = 0;
        int sheetViewModelListItemsVISIBLEVISIBLEGONE = 0;
        boolean sheetViewModelListItemsGetValueSizeInt0Int8Int0 = false;
        int sheetViewModelSecondaryVisibleDataVISIBLEInt0VISIBLEGONE = 0;
        int sheetViewModelProgressVisibleDataVISIBLEVISIBLEGONE = 0;
        int sheetViewModelIsGoogleAddressVISIBLEVISIBLEGONE = 0;
        int sheetViewModelListItemsGetValueSizeInt8Int0Int0Int8 = 0;
        int sheetViewModelPrimaryVisibleDataVISIBLEInt0VISIBLEGONE = 0;
        int sheetViewModelPrimaryOrSecondaryVisibleGONEVISIBLE = 0;

    // 0x7f covers all seven request bits; with none set, no value is read and no view is written.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is primary (0x1), new view model (0x20) or full refresh (0x40). A missing view
        // model, LiveData or value unboxes to false, which gives GONE for the primary container.
        if ((dirtyFlags & 0x61L) != 0) {
                    if (sheetViewModel != null) {
                        // read sheetViewModel.primaryVisibleData
                        sheetViewModelPrimaryVisibleData1 = sheetViewModel.primaryVisibleData;
                    }
            updateLiveDataRegistration(0, sheetViewModelPrimaryVisibleData1);


                    if (sheetViewModelPrimaryVisibleData1 != null) {
                        // read sheetViewModel.primaryVisibleData.getValue()
                        sheetViewModelPrimaryVisibleData = sheetViewModelPrimaryVisibleData1.getValue();
                    }
                    // read safeUnbox(sheetViewModel.primaryVisibleData.getValue())
                    javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData = safeUnbox(sheetViewModelPrimaryVisibleData);
            if((dirtyFlags & 0x61L) != 0) {
                if(javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                    // read safeUnbox(sheetViewModel.primaryVisibleData.getValue()) ? View.VISIBLE : View.GONE
                    sheetViewModelPrimaryVisibleDataVISIBLEInt0VISIBLEGONE = ((javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData) ? (View.VISIBLE) : (View.GONE));
        }
        // Entered for a secondary change and also for a primary change (0x1), because the side
        // spacer needs both values; secondary is re-read in either case.
        if ((dirtyFlags & 0x63L) != 0) {


                    if (sheetViewModel != null) {
                        // read sheetViewModel.secondaryVisibleData
                        sheetViewModelSecondaryVisibleData1 = sheetViewModel.secondaryVisibleData;
                    }
            updateLiveDataRegistration(1, sheetViewModelSecondaryVisibleData1);


                    if (sheetViewModelSecondaryVisibleData1 != null) {
                        // read sheetViewModel.secondaryVisibleData.getValue()
                        sheetViewModelSecondaryVisibleData = sheetViewModelSecondaryVisibleData1.getValue();
                    }
                    // read safeUnbox(sheetViewModel.secondaryVisibleData.getValue())
                    javaLangBooleanSafeUnboxSheetViewModelSecondaryVisibleData = safeUnbox(sheetViewModelSecondaryVisibleData);
            // 0x62 leaves out the primary bit, so these branch bits concern only the secondary
            // container itself.
            if((dirtyFlags & 0x62L) != 0) {
                if(javaLangBooleanSafeUnboxSheetViewModelSecondaryVisibleData) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Under the wider 0x63 mask, a false secondary value sets 0x200000, which triggers the
            // later step that reads primary for the side spacer; 0x400000 marks true.
            if((dirtyFlags & 0x63L) != 0) {
                if(javaLangBooleanSafeUnboxSheetViewModelSecondaryVisibleData) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                    // When only primary changed, 0x62 is clear and this yields VISIBLE. That value
                    // goes unused, because secondaryContainer is written only under 0x62. With 0x2
                    // set, false gives GONE and true gives VISIBLE.
                    sheetViewModelSecondaryVisibleDataVISIBLEInt0VISIBLEGONE = (((dirtyFlags & 0x62L) != 0 && !javaLangBooleanSafeUnboxSheetViewModelSecondaryVisibleData) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x74 includes the list bit 0x10, so a list change also re-reads isGoogleAddress, which
        // the combined visibility needs.
        if ((dirtyFlags & 0x74L) != 0) {


                    if (sheetViewModel != null) {
                        // read sheetViewModel.isGoogleAddress
                        sheetViewModelIsGoogleAddress1 = sheetViewModel.isGoogleAddress();
                    }
            updateLiveDataRegistration(2, sheetViewModelIsGoogleAddress1);


                    if (sheetViewModelIsGoogleAddress1 != null) {
                        // read sheetViewModel.isGoogleAddress.getValue()
                        sheetViewModelIsGoogleAddress = sheetViewModelIsGoogleAddress1.getValue();
                    }
                    // read safeUnbox(sheetViewModel.isGoogleAddress.getValue())
                    javaLangBooleanSafeUnboxSheetViewModelIsGoogleAddress = safeUnbox(sheetViewModelIsGoogleAddress);
            // True sets 0x10000, which makes the later step read the list size. When false, the
            // list is not needed, because the combined result is GONE regardless.
            if((dirtyFlags & 0x74L) != 0) {
                if(javaLangBooleanSafeUnboxSheetViewModelIsGoogleAddress) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Progress true gives a VISIBLE progress bar; false or null gives GONE.
        if ((dirtyFlags & 0x68L) != 0) {


                    if (sheetViewModel != null) {
                        // read sheetViewModel.progressVisibleData
                        sheetViewModelProgressVisibleData1 = sheetViewModel.progressVisibleData;
                    }
            updateLiveDataRegistration(3, sheetViewModelProgressVisibleData1);


                    if (sheetViewModelProgressVisibleData1 != null) {
                        // read sheetViewModel.progressVisibleData.getValue()
                        sheetViewModelProgressVisibleData = sheetViewModelProgressVisibleData1.getValue();
                    }
                    // read safeUnbox(sheetViewModel.progressVisibleData.getValue())
                    javaLangBooleanSafeUnboxSheetViewModelProgressVisibleData = safeUnbox(sheetViewModelProgressVisibleData);
            if((dirtyFlags & 0x68L) != 0) {
                if(javaLangBooleanSafeUnboxSheetViewModelProgressVisibleData) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // read safeUnbox(sheetViewModel.progressVisibleData.getValue()) ? View.VISIBLE : View.GONE
                    sheetViewModelProgressVisibleDataVISIBLEVISIBLEGONE = ((javaLangBooleanSafeUnboxSheetViewModelProgressVisibleData) ? (View.VISIBLE) : (View.GONE));
        }
        // Only a list change, a new view model or a full refresh reaches this block.
        if ((dirtyFlags & 0x70L) != 0) {


                    if (sheetViewModel != null) {
                        // read sheetViewModel.listItems
                        sheetViewModelListItems = sheetViewModel.getListItems();
                    }
            updateLiveDataRegistration(4, sheetViewModelListItems);


                    if (sheetViewModelListItems != null) {
                        // read sheetViewModel.listItems.getValue()
                        sheetViewModelListItemsGetValue = (List) sheetViewModelListItems.getValue();
                    }


                    // A null list leaves the size at 0, so it is treated like an empty list.
                    if (sheetViewModelListItemsGetValue != null) {
                        // read sheetViewModel.listItems.getValue().size()
                        sheetViewModelListItemsGetValueSizeInt0 = sheetViewModelListItemsGetValue.size();
                    }


                    // read sheetViewModel.listItems.getValue().size() > 0
                    sheetViewModelListItemsGetValueSizeInt0Int8Int0 = (sheetViewModelListItemsGetValueSizeInt0) > (0);
            // A list of, say, 3 items gives scrollView VISIBLE and emptyContainer GONE; an empty
            // or null list gives the reverse. 0x400/0x1000000 and 0x200/0x800000 record the
            // branch.
            if((dirtyFlags & 0x70L) != 0) {
                if(sheetViewModelListItemsGetValueSizeInt0Int8Int0) {
                        dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800000L;
                }
            }


                    // read sheetViewModel.listItems.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    sheetViewModelListItemsVISIBLEVISIBLEGONE = ((sheetViewModelListItemsGetValueSizeInt0Int8Int0) ? (View.VISIBLE) : (View.GONE));
                    // read sheetViewModel.listItems.getValue().size() > 0 ? View.GONE : View.VISIBLE
                    sheetViewModelListItemsGetValueSizeInt8Int0Int0Int8 = ((sheetViewModelListItemsGetValueSizeInt0Int8Int0) ? (View.GONE) : (View.VISIBLE));
        }
    }
    // secondary content hidden: the primary flag is needed as well
    if ((dirtyFlags & 0x200000L) != 0) {
        // Uses the view model's primary LiveData, or the one read earlier when there is no view
        // model. The result overwrites the primary flag used by the side-spacer step.
        LiveData<Boolean> primaryVisibleData;
        if (sheetViewModel != null) {
            primaryVisibleData = sheetViewModel.primaryVisibleData;
        }
        else {
            primaryVisibleData = sheetViewModelPrimaryVisibleData1;
        }
        // Needed when the 0x61 block did not run this pass. For example, if only secondary changed
        // (0x2) and is false, primary is fetched and observed here for the first time in that
        // pass.
        updateLiveDataRegistration(0, primaryVisibleData);
        // With neither a LiveData nor an earlier value, safeUnbox yields false.
        javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData = safeUnbox(primaryVisibleData != null ? primaryVisibleData.getValue() : sheetViewModelPrimaryVisibleData);
        if ((dirtyFlags & 0x61L) != 0) {
            dirtyFlags |= !javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData ? 0x800L : 0x1000L;
        }
    }
    // address is a Google one: the list size is needed as well
    if ((dirtyFlags & 0x10000L) != 0) {
        // Fetching the list here covers a pass where only isGoogleAddress changed (0x4); in that
        // case the 0x70 block did not run and no list was read.
        if (sheetViewModel != null) {
            sheetViewModelListItems = sheetViewModel.getListItems();
        }
        updateLiveDataRegistration(4, sheetViewModelListItems);
        if (sheetViewModelListItems != null) {
            sheetViewModelListItemsGetValue = (List) sheetViewModelListItems.getValue();
        }
        // A null list falls back to the size computed earlier, which is 0 if the list block did
        // not run.
        sheetViewModelListItemsGetValueSizeInt0Int8Int0 = (sheetViewModelListItemsGetValue != null ? sheetViewModelListItemsGetValue.size() : sheetViewModelListItemsGetValueSizeInt0) > 0;
        if ((dirtyFlags & 0x70L) != 0) {
            if (sheetViewModelListItemsGetValueSizeInt0Int8Int0) {
                dirtyFlags |= 0x400L | 0x1000000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x800000L;
            }
        }
    }
    // The combined value is isGoogleAddress AND a non-empty list. For example, true with 2 items
    // gives VISIBLE, while false gives GONE whatever the list holds.
    if ((dirtyFlags & 0x74L) != 0) {
        if (!javaLangBooleanSafeUnboxSheetViewModelIsGoogleAddress) {
            sheetViewModelListItemsGetValueSizeInt0Int8Int0 = false;
        }
        if ((dirtyFlags & 0x74L) != 0) {
            dirtyFlags |= sheetViewModelListItemsGetValueSizeInt0Int8Int0 ? 0x4000L : 0x2000L;
        }
        // read sheetViewModel.isGoogleAddress && sheetViewModel.listItems.getValue().size() > 0 ? View.VISIBLE : View.GONE
        sheetViewModelIsGoogleAddressVISIBLEVISIBLEGONE = ((sheetViewModelListItemsGetValueSizeInt0Int8Int0) ? (View.VISIBLE) : (View.GONE));
    }
    // The primary flag variable is reused to hold primary OR secondary. Either true makes the side
    // spacer GONE; both false make it VISIBLE.
    if ((dirtyFlags & 0x63L) != 0) {
        if (javaLangBooleanSafeUnboxSheetViewModelSecondaryVisibleData) {
            javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData = true;
        }
        if ((dirtyFlags & 0x63L) != 0) {
            dirtyFlags |= javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData ? 0x100000L : 0x80000L;
        }
        // read secondaryVisibleData || primaryVisibleData ? View.GONE : View.VISIBLE
        sheetViewModelPrimaryOrSecondaryVisibleGONEVISIBLE = ((javaLangBooleanSafeUnboxSheetViewModelPrimaryVisibleData) ? (View.GONE) : (View.VISIBLE));
    }
        // The top spacer, bottom spacer and drag handle share the one combined value.
        if ((dirtyFlags & 0x74L) != 0) {
            this.topSpacer.setVisibility(sheetViewModelIsGoogleAddressVISIBLEVISIBLEGONE);
            this.bottomSpacer.setVisibility(sheetViewModelIsGoogleAddressVISIBLEVISIBLEGONE);
            this.dragHandle.setVisibility(sheetViewModelIsGoogleAddressVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.sideSpacer.setVisibility(sheetViewModelPrimaryOrSecondaryVisibleGONEVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.scrollView.setVisibility(sheetViewModelListItemsVISIBLEVISIBLEGONE);
            // The scroll view and the empty container always receive opposite visibilities.
            this.emptyContainer.setVisibility(sheetViewModelListItemsGetValueSizeInt8Int0Int0Int8);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.progressBar.setVisibility(sheetViewModelProgressVisibleDataVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.secondaryContainer.setVisibility(sheetViewModelSecondaryVisibleDataVISIBLEInt0VISIBLEGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.primaryContainer.setVisibility(sheetViewModelPrimaryVisibleDataVISIBLEInt0VISIBLEGONE);
        }
  }

  @Override
  public void setSheetViewModel(@Nullable AddressViewModel SheetViewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.sheetViewModel = SheetViewModel;
    synchronized(this) {
      // 0x20 appears in every mask, so a new view model re-reads all five values and moves every
      // observer to it.
      mDirtyFlags |= 0x20L;
    }
    // property id of the bound variable
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }

}
