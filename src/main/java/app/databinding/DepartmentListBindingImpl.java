/*
 * Binds a DepartmentListViewModel's items and loading LiveData to a list and a progress bar. Both
 * sources are observed, in slots 0 and 1. Each change, or a new model, sets a dirty bit and
 * requests a rebind, and executeBindings re-reads only the flagged sources. A new item list does
 * not reach the adapter directly; it only makes the already attached adapter refresh. The loading
 * flag toggles the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.m7ride.passengerapp.booking.R;

import java.util.List;

import department.DepartmentListViewModel;

public class DepartmentListBindingImpl extends DepartmentListBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The title has no binding expression; mapping its id to index 3 lets it be passed to the base
    // constructor.
    sViewsWithIds.put(R.id.fragment_department_list_bottom_sheet_title, 3);
  }

  // dirty bits: 0x1 items, 0x2 loading, 0x4 view model
  public long mDirtyFlags = -1;

  @NonNull
  public final ProgressBar progressBar;

  public DepartmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: root at 0, list at 1, progress bar at 2, title at 3,
    // with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DepartmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for items, 1 for loading.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        );
    this.list.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidateAll bit and appears in both masks, so it forces both sources to be
      // re-read.
      mDirtyFlags = 0x8L;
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
    switch (localFieldId) {
      case 0 :
        // Slot 0 (items) maps to bit 0x1 and slot 1 (loading) to bit 0x2; any other slot is
        // ignored.
        return onChangeViewModelItems((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData ViewModelItems, int fieldId) {
    // Only fieldId 0 counts as a value change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData ViewModelLoading, int fieldId) {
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
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    DepartmentListViewModel viewModel = mViewModel;
    Boolean viewModelLoadingGetValue = null;
    List viewModelItemsGetValue = null;
    boolean viewModelLoadingGetValueBoolean = false;
    LiveData viewModelItems = null;
    LiveData viewModelLoading = null;

    // The masks are 0xd = 0x8|0x4|0x1 for items and 0xe = 0x8|0x4|0x2 for loading, so a loading
    // change alone skips the items read and vice versa.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.getItems();
          }

          // Re-pointed even when the source is null, which drops the observation of a replaced
          // model's items.
          updateLiveDataRegistration(0, viewModelItems);

          if (viewModelItems != null) {
            // read viewModel.items.getValue()
            viewModelItemsGetValue = (List) viewModelItems.getValue();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.loading;
            }

            updateLiveDataRegistration(1, viewModelLoading);

            if (viewModelLoading != null) {
              // read viewModel.loading.getValue()
              viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
            }

            // safeUnbox turns a null Boolean into false, so an unset loading value hides the
            // progress bar.
            viewModelLoadingGetValueBoolean = safeUnbox(viewModelLoadingGetValue);
          if((dirtyFlags & 0xeL) != 0) {
            if(viewModelLoadingGetValueBoolean) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }
            // the progress bar shows only while loading
            viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Example: items emits a new list, setting 0x1. Then 0x1 & 0xd is non-zero and the list is
    // non-null, so an attached adapter gets notifyDataSetChanged while the progress bar is left
    // alone.
    if ((dirtyFlags & 0xdL) != 0) {
      // refresh the list's adapter once items are available
      if (viewModelItemsGetValue != null) {
        // The items value itself is not given to the adapter. A null list or a missing adapter
        // skips the refresh, while an empty list is non-null and still triggers it.
        RecyclerView.Adapter adapter = this.list.getAdapter();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Applied only when the loading bits were set, so an items-only pass does not touch
      // visibility.
      this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
  }

  @Override
  public void setViewModel(@Nullable DepartmentListViewModel ViewModel) {
    // The 0x4 bit is in both masks, so a new model re-reads and re-registers both items and
    // loading.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8257538);
    super.requestRebind();
  }
}
