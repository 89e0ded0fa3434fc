/*
 * Binds one radio option row to a DeliveryTypeListItemViewModel. setItem stores the item, marks
 * bit 1 and requests a rebind. executeBindings then reads the item's text and selection and writes
 * them into the title and the radio button. invalidateAll marks bit 2, which refreshes the same
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.booking.deliverytype.DeliveryTypeListItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.m7ride.passengerapp.R;

public class ItemRadioOptionBindingImpl extends ItemRadioOptionBinding {

  public long mDirtyFlags = -1L;

  public ItemRadioOptionBindingImpl(DataBindingComponent bindingComponent, View view) {
    // With no ID table, mapBindings fills the three slots from the views' binding tags: container
    // in 0, title in 1 and radio button in 2.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
  }

  private ItemRadioOptionBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0, (RadioButton) bindings[2],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[1]);
    this.radioButton.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable DeliveryTypeListItemViewModel Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setItem that arrives during this pass sets
    // a new bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemItemText = null;
    boolean itemItemIsSelected = false;
    DeliveryTypeListItemViewModel item = this.item;

    // Mask 0x3 covers both bits, and a null item leaves the text null and the button unchecked.
    // Example: setItem with a selected item gives flags 1, and 1 & 3 = 1, so setChecked(true)
    // runs.
    if ((dirtyFlags & 0x3L) != 0) {

        if (item != null) {
          // read item.text
          itemItemText = item.getText();
          // read item.isSelected
          itemItemIsSelected = item.isSelected();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton, itemItemIsSelected);
      TextViewBindingAdapter.setText(this.titleText, itemItemText);
    }
  }
}
