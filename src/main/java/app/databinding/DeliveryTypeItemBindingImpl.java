/*
 * Keeps one delivery type item in step with two models: the primary model's loading LiveData
 * decides whether the root layout is visible, and the secondary model supplies the image and
 * title. Setters and the LiveData observer only set dirty bits and request a rebind.
 * executeBindings later takes the bits, re-reads the models, re-registers the one observed
 * LiveData and writes the views. Because each pass re-registers, replacing the primary model moves
 * observation to the new model's LiveData.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.m7ride.passengerapp.R;

import app.presentation.common.EmptyViewModel;
import app.presentation.common.ViewStateSource;

/**
 * Binds a ViewStateSource and an EmptyViewModel to one delivery type item. The bits are: 0x1 for the
 * inProgress LiveData, 0x2 for the primary model, 0x4 for the secondary model, and 0x8 for a full
 * rebind.
 */
public class DeliveryTypeItemBindingImpl extends DeliveryTypeItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DeliveryTypeItemBindingImpl(@Nullable DataBindingComponent pbindingComponent, @NonNull View proot) {
        // 3 is the bindings array size: the root layout takes slot 0, the image slot 1 and the
        // title slot 2.
        this(pbindingComponent, proot, mapBindings(pbindingComponent, proot, 3, sIncludes, sViewIds));
    }
    private DeliveryTypeItemBindingImpl(DataBindingComponent pbindingComponent, View proot, Object[] bindings) {
        // One local field is observed. Its id 0 must match the single case in onFieldChange and
        // the id passed to updateLiveDataRegistration.
        super(pbindingComponent, proot, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        proot.setTag(R.id.dataBinding, this);
        // The first pass is full: 0x8 is part of both branch masks, 0xb and 0xc, so every view is
        // written once even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. That loses nothing, because
                // 0x8 alone reruns every branch.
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
        // Only id 0 is observed; any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData ViewModelInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPrimaryModel(@Nullable app.presentation.common.ViewStateSource Value) {
        this.mPrimaryModel = Value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }
    @Override
    public void setSecondaryModel(@Nullable app.presentation.common.EmptyViewModel Value) {
        this.mSecondaryModel = Value;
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
        int primaryModelInProgressViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> primaryModelInProgress = null;
        Drawable secondaryModelIcon = null;
        EmptyViewModel secondaryModel = mSecondaryModel;
        ViewStateSource primaryModel = mPrimaryModel;
        java.lang.String secondaryModelTitle = null;
        java.lang.Boolean primaryModelInProgressGet = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (primaryModel != null) {
                    primaryModelInProgress = primaryModel.isLoading();
                }
                updateLiveDataRegistration(0, primaryModelInProgress);


                if (primaryModelInProgress != null) {
                    primaryModelInProgressGet = primaryModelInProgress.getValue();
                }
                // safeUnbox turns a null value into false, so a missing primary model, a missing
                // LiveData or an unset value all hide the item.
                boolean inProgress = ViewDataBinding.safeUnbox(primaryModelInProgressGet);
            if((dirtyFlags & 0xbL) != 0) {
                if(inProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, a loading value of true gives VISIBLE and false gives GONE, so the
                // item is on screen only while the primary model reports loading.
                primaryModelInProgressViewVISIBLEViewGONE = inProgress ? View.VISIBLE : View.GONE;
        }
        // 0xc is 0x8 | 0x4, so the title and icon are re-read only on a full rebind or a new
        // secondary model. A null secondary model leaves both null, which clears the image and the
        // text.
        if ((dirtyFlags & 0xcL) != 0 && secondaryModel != null) {
            secondaryModelTitle = secondaryModel.getText();
            secondaryModelIcon = secondaryModel.getIcon();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setImageDrawable(secondaryModelIcon);
            TextViewBindingAdapter.setText(this.titleView, secondaryModelTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.rootLayout.setVisibility(primaryModelInProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long dirtyFlags = -1L;
}
