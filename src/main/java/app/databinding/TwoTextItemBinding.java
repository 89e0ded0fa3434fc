/*
 * Binds a two-line text item. Title and subtitle each come from a LiveData holding a
 * value-plus-visibility object, and each TextView takes both its text and its visibility from that
 * object. onFieldChange marks 0x1 for the subtitle and 0x2 for the title, setItem marks 0x4 and
 * invalidateAll marks 0x8. executeBindings clears the flags, re-reads only the LiveData whose
 * masks match, and for each view writes the visibility first, then the text.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.m7ride.passengerapp.R;

import app.presentation.common.PropertyWithVisibility;

import elnovia.TextItemViewModel;

public class TwoTextItemBinding extends TwoTextBinding {
  /**
   * Bits: 0x1 subtitle, 0x2 title, 0x4 new item, 0x8 full refresh; 0x10 to 0x80 appear only in the
   * local copy as branch records.
   */
  public long mDirtyFlags ;

  {
    // All bits set until the constructor's invalidateAll narrows the flags to 0x8.
    mDirtyFlags = -1L;
  }

  public TwoTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Three slots: the root plus the two tagged text views.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
  }

  private TwoTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Two local fields, with index 0 for the subtitle and 1 for the title; slot 2 becomes
    // subtitleText and slot 1 becomes titleText.
    super(bindingComponent, view, 2, (TextView) bindings[2], (TextView) bindings[1]);
    subtitleText.setTag(null);
    titleText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets the binding be found again from the root view.
    view.setTag(R.id.dataBinding, this);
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
      // 0x8 is in both masks, 0xd and 0xe, so it refreshes both lines.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Case 0 must stay the subtitle and case 1 the title, matching the registration indices used
    // in executeBindings.
    switch (localFieldId) {
      case 0:
        return onChangeItemSubtitleState((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1:
        return onChangeItemTitleState((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemSubtitleState(androidx.lifecycle.MutableLiveData ItemSubtitleState, int fieldId) {
    // Only field id 0 marks a change; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemTitleState(androidx.lifecycle.MutableLiveData ItemTitleState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Zeroing the flags under the lock lets a change that arrives during the pass schedule a later
    // one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        LiveData itemSubtitleState1 = null;
        LiveData itemTitleState1 = null;
        boolean itemSubtitleStateCanShowProperty = false;
        boolean itemTitleStateCanShowProperty = false;
        PropertyWithVisibility itemSubtitleState = null;
        PropertyWithVisibility itemTitleState = null;
        int itemSubtitleStateCanShowPropertyVISIBLEVISIBLEGONE = 0;
        int itemTitleStateCanShowPropertyVISIBLEVISIBLEGONE = 0;
        String itemSubtitleStateValue = null;
        String itemTitleStateValue = null;
        TextItemViewModel item = mItem;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is subtitle (0x1), new item (0x4) or full refresh (0x8); the title block uses 0xe in
        // the same way.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.subtitleState
                        itemSubtitleState1 = item.getSubtitleState();
                    }
            // Registers the current item's subtitle LiveData at index 0, so its later changes
            // arrive as case 0 of onFieldChange.
            updateLiveDataRegistration(0, itemSubtitleState1);


                    if (itemSubtitleState1 != null) {
                        // read item.subtitleState.getValue()
                        itemSubtitleState = (PropertyWithVisibility) itemSubtitleState1.getValue();
                    }


                    // A missing item, LiveData or state object leaves the text null and the flag
                    // false, so the subtitle is cleared and set to GONE.
                    if (itemSubtitleState != null) {
                        // read item.subtitleState.getValue().value
                        itemSubtitleStateValue = (String) itemSubtitleState.getValue();
                        // read item.subtitleState.getValue().canShowProperty
                        itemSubtitleStateCanShowProperty = itemSubtitleState.getCanShowProperty();
                    }
            // Bits 0x80 (shown) and 0x40 (hidden) change only the local flags and do not affect
            // which views are written.
            if((dirtyFlags & 0xdL) != 0) {
                if(itemSubtitleStateCanShowProperty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read item.subtitleState.getValue().canShowProperty ? View.VISIBLE : View.GONE
                    itemSubtitleStateCanShowPropertyVISIBLEVISIBLEGONE = ((itemSubtitleStateCanShowProperty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {


                    if (item != null) {
                        // read item.titleState
                        itemTitleState1 = item.getTitleState();
                    }
            updateLiveDataRegistration(1, itemTitleState1);


                    if (itemTitleState1 != null) {
                        // read item.titleState.getValue()
                        itemTitleState = (PropertyWithVisibility) itemTitleState1.getValue();
                    }


                    // The same rule as the subtitle: without a state object the title text is null
                    // and the view is GONE.
                    if (itemTitleState != null) {
                        // read item.titleState.getValue().canShowProperty
                        itemTitleStateCanShowProperty = itemTitleState.getCanShowProperty();
                        // read item.titleState.getValue().value
                        itemTitleStateValue = (String) itemTitleState.getValue();
                    }
            if((dirtyFlags & 0xeL) != 0) {
                if(itemTitleStateCanShowProperty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read item.titleState.getValue().canShowProperty ? View.VISIBLE : View.GONE
                    itemTitleStateCanShowPropertyVISIBLEVISIBLEGONE = ((itemTitleStateCanShowProperty) ? (View.VISIBLE) : (View.GONE));
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The text is written even when the view is hidden, so it is already current if a later
        // state shows it.
        this.subtitleText.setVisibility(itemSubtitleStateCanShowPropertyVISIBLEVISIBLEGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleStateValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.titleText.setVisibility(itemTitleStateCanShowPropertyVISIBLEVISIBLEGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleStateValue);
    }
  }

  @Override
  public void setItem(@Nullable TextItemViewModel Item) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mItem = Item;
    synchronized(this) {
      // 0x4 is in both masks, so a new item re-reads and re-observes both LiveData.
      mDirtyFlags |= 0x4L;
    }
    // property id of the bound variable
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }

}
