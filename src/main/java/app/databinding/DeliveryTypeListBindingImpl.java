/*
 * Drives the delivery type list from a DeliveryTypeListViewModel: a list LiveData (local id 0, bit
 * 0x1) refreshes the recycler view's adapter, and a boolean LiveData (local id 1, bit 0x2) shows
 * or hides the content frame. setListModel sets bit 0x4 and invalidateAll sets 0x8. Like the
 * observers, both only record bits and request a rebind. executeBindings then clears the bits,
 * re-registers each LiveData against the current model and applies the results.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.m7ride.passengerapp.booking.R;

import java.util.List;

import app.booking.deliverytype.DeliveryTypeListViewModel;

public class DeliveryTypeListBindingImpl extends DeliveryTypeListBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // The bottom sheet title has an id but no binding expression, so it is mapped to slot 3.
        sViewIds.put(R.id.fragment_delivery_type_list_bottom_sheet_title, 3);
    }
    // views
    @NonNull
    public final FrameLayout contentFrame;

    public DeliveryTypeListBindingImpl(@Nullable DataBindingComponent pbindingComponent, @NonNull View proot) {
        // The array has 4 slots: root frame 0, content frame 1, recycler view 2 and title 3.
        this(pbindingComponent, proot, mapBindings(pbindingComponent, proot, 4, sIncludes, sViewIds));
    }
    private DeliveryTypeListBindingImpl(DataBindingComponent pbindingComponent, View proot, Object[] bindings) {
        // There are 2 observed local fields, matching the two cases in onFieldChange.
        super(pbindingComponent, proot, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.recyclerView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        proot.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reruns every branch, since it is part of 0xf, 0xd and 0xe.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any id other than 0 or 1 returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCells((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCells(androidx.lifecycle.MutableLiveData ViewModelCells, int fieldId) {
        // Only fieldId 0 marks the bit; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(@Nullable app.booking.deliverytype.DeliveryTypeListViewModel Value) {
        this.mListModel = Value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelInProgressViewVISIBLEViewGONE = 0;
        List<?> viewModelCellsGet = null;
        LiveData<? extends List<?>> viewModelCells = null;
        DeliveryTypeListViewModel listModel = mListModel;
        LiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, so the cells are re-read on a full rebind, a new list model
            // or a cells change, but not when only the boolean changes.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (listModel != null) {
                        viewModelCells = listModel.getDeliveryTypeCells();
                    }
                    updateLiveDataRegistration(0, viewModelCells);


                    if (viewModelCells != null) {
                        viewModelCellsGet = viewModelCells.getValue();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2: the same triggers, with the boolean's bit in place of the
            // cells' bit.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (listModel != null) {
                        // The types load while the sheet is on its loading tab (2).
                        viewModelInProgress = listModel.isSelected();
                    }
                    updateLiveDataRegistration(1, viewModelInProgress);


                    if (viewModelInProgress != null) {
                        viewModelInProgressGet = viewModelInProgress.getValue();
                    }
                    // safeUnbox maps null to false, so with no list model or no value yet the
                    // content frame is GONE; true gives VISIBLE.
                    boolean inProgress = ViewDataBinding.safeUnbox(viewModelInProgressGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(inProgress) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    viewModelInProgressViewVISIBLEViewGONE = inProgress ? View.VISIBLE : View.GONE;
            }
        }
        // Nothing is handed to the adapter here. A null cell list skips the refresh, and so does a
        // recycler view with no adapter yet, so an adapter attached later misses this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // the adapter reads the cells itself; only signal that they changed
            if (viewModelCellsGet != null) {
                RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The visibility is written only under the same mask that computed it, so a cells-only
        // change leaves the frame's visibility alone.
        if ((dirtyFlags & 0xeL) != 0) {
            this.contentFrame.setVisibility(viewModelInProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long dirtyFlags = -1L;
}
