/*
 * Refreshes a RecyclerView's adapter when the tip list in its view model changes. The LiveData at
 * local index 0 sets bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. On any of these,
 * executeBindings re-reads the list and, if both a list and an adapter exist, tells the adapter
 * that its whole data set changed.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.m7ride.passengerapp.R;

import java.util.List;

import tips.TipsStripViewModel;

public class RecyclerListBinding extends RecyclerBinding {
  public long mDirtyFlags ;

  {
    mDirtyFlags = -1L;
  }

  public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // One slot and no id map: slot 0 is the root view, which is the RecyclerView itself.
    super(bindingComponent, view, 1, (RecyclerView) mapBindings(bindingComponent, view, 1, null, null)[0]);
    recyclerView.setTag(null);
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
      // 0x4 lies within the single mask 0x7, so it alone forces a re-read.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTipItems((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTipItems(androidx.lifecycle.MutableLiveData ViewModelTipItems, int fieldId) {
    // Only field id 0 counts as a change; other ids return false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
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
        LiveData viewModelTipItems = null;
        TipsStripViewModel viewModel = mViewModel;
        List viewModelTipItemsGetValue = null;

    // 0x7 covers all three bits, so any request re-reads and re-observes the tip list.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tipItems
                    viewModelTipItems = viewModel.getTipItems();
                }
        updateLiveDataRegistration(0, viewModelTipItems);


                if (viewModelTipItems != null) {
                    // read viewModel.tipItems.getValue()
                    viewModelTipItemsGetValue = (List) viewModelTipItems.getValue();
                }
    }
    // refresh the adapter whenever a tip list is present
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerView recyclerView = this.recyclerView;
        // Throws a NullPointerException if the view is null.
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        // A missing view model, LiveData or value leaves the adapter untouched, while an empty
        // list still triggers a refresh.
        if (viewModelTipItemsGetValue != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
  }

  @Override
  public void setViewModel(@Nullable TipsStripViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is inside mask 0x7, so the new model's list is observed on the next pass.
      mDirtyFlags |= 0x2L;
    }
    // property id of the bound variable
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }

}
