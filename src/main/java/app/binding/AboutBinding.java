/*
 * Binds the about screen: it fills three included list-item bindings with fixed string resources
 * and shows the view model's version text in the subtitle. A 64-bit dirty mask records what
 * changed. onFieldChange sets bits 0–3 when an included item or the observed version LiveData
 * changes, setModel sets bit 4, and invalidateAll sets bit 5 for the first full bind.
 * executeBindings copies and clears that mask under the lock, redraws only the groups whose bits
 * are set, then flushes the included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to the three included bindings so they stay in step with
 * this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import about.AboutViewModel;

import com.m7ride.passengerapp.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AboutBinding extends AboutBindingBase {
    // the three list items are included layouts inside the view at index 1
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // views with ids that have no binding expression, keyed to their index in the mapped views
    public static final SparseIntArray sViewsWithIds;

    static {
        // Registers three copies of the list-item layout under the container at index 1 and maps
        // them to view slots 3, 4 and 5. The constructor casts those slots to the privacy-policy,
        // app-feedback and fleet-feedback items, in that order.
        sIncludes.setIncludes(1, new String[]{"layout_about_list_item", "layout_about_list_item",
                        "layout_about_list_item",}, new int[]{3, 4, 5},
                new int[]{com.m7ride.passengerapp.R.layout.layout_about_list_item,
                        com.m7ride.passengerapp.R.layout.layout_about_list_item,
                        com.m7ride.passengerapp.R.layout.layout_about_list_item}
        );
        sViewsWithIds = new SparseIntArray();
        // The toolbar has an id but no expression, so it is found by id and stored in slot 6.
        sViewsWithIds.put(R.id.activity_about_toolbar, 6);
    }

    // dirty flags: bits 0-3 = observed fields, bit 4 = model, bit 5 = initial bind
    public long dirtyFlags = -1L;

    /**
     * Finds the seven views by their layout tags and ids, then hands the resulting array to the
     * private constructor.
     */
    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    /**
     * A local field count of 4 reserves ids 0–2 for the included items and id 3 for the
     * version-text LiveData, matching the cases in onFieldChange.
     */
    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 4, (StringPairBinding) objs[4], (StringPairBinding) objs[5],
                (StringPairBinding) objs[3], (Toolbar) objs[6], (TextView) objs[2]
        );
        // Setting mContainingBinding makes each included binding pass its rebind requests up to
        // this binding, so they are all executed in one pass.
        if (this.appFeedbackItem != null) {
            this.appFeedbackItem.mContainingBinding = this;
        }
        if (this.fleetFeedbackItem != null) {
            this.fleetFeedbackItem.mContainingBinding = this;
        }
        if (this.privacyPolicyItem != null) {
            this.privacyPolicyItem.mContainingBinding = this;
        }
        // Clearing the tags that mapBindings matched on frees the views' plain tags for other
        // code.
        this.subtitle.setTag(null);
        ((CoordinatorLayout) objs[0]).setTag(null);
        ((LinearLayout) objs[1]).setTag(null);
        // Storing this under R.id.dataBinding lets the data-binding library find the binding from
        // its root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass runs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any partial bits, because the initial-bind bit 5
            // already passes every mask tested in executeBindings (0x20 & 0x38 and 0x20 & 0x20 are
            // both nonzero).
            dirtyFlags = 0x20L;
        }
        this.privacyPolicyItem.invalidateAll();
        this.appFeedbackItem.invalidateAll();
        this.fleetFeedbackItem.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first, under the same lock the writers use, then asks
        // each included binding. Any one with pending work makes the answer true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (privacyPolicyItem.hasPendingBindings()) {
            return true;
        }
        if (appFeedbackItem.hasPendingBindings()) {
            return true;
        }
        if (fleetFeedbackItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the constructor's count: ids 0–2 are the included items and id 3 is the
        // LiveData registered in executeBindings. Any other id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeAppFeedbackItem((StringPairBinding) object, fieldId);
            case 1:
                return onChangeFleetFeedbackItem((StringPairBinding) object, fieldId);
            case 2:
                return onChangePrivacyPolicyItem((StringPairBinding) object, fieldId);
            case 3:
                return onChangeModelVersionText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppFeedbackItem(StringPairBinding AppFeedbackItem, int fieldId) {
        // Only field id 0 is treated as a change to the item; any other field id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFleetFeedbackItem(StringPairBinding FleetFeedbackItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrivacyPolicyItem(StringPairBinding PrivacyPolicyItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVersionText(MutableLiveData<String> modelVersionText,
                                             int fieldId) {
        // The LiveData observer reports with field id 0. Bit 3 then makes executeBindings read the
        // version text again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registration for the version text needs this owner to observe anything.
        // Passing the same owner to the included bindings keeps them on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.privacyPolicyItem.setLifecycleOwner(lifecycleOwner);
        this.appFeedbackItem.setLifecycleOwner(lifecycleOwner);
        this.fleetFeedbackItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(AboutViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 4 alone is enough to refresh the subtitle, since it lies inside mask 0x38.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change flagged while the views are
            // being updated lands in the cleared field and triggers another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData modelVersionTextLiveData = null;
        java.lang.String subtitleText = null;

        AboutViewModel model = this.model;

        // Mask 0x38 covers bits 3–5: a version-text change, a new model or the first bind. For
        // example, setModel leaves 0x10, and 0x10 & 0x38 is nonzero, so the LiveData is fetched
        // again and re-registered under id 3.
        if ((dirtyFlags & 0x38L) != 0) {
            if (model != null) {
                modelVersionTextLiveData = model.getVersionText();
            }
            // With a null model this passes null, which removes any observation left over from an
            // earlier model.
            updateLiveDataRegistration(3, modelVersionTextLiveData);

            if (modelVersionTextLiveData != null) {
                subtitleText = (java.lang.String) modelVersionTextLiveData.getValue();
            }
        }
        // The resource strings are set only on the initial bind (bit 5). The privacy-policy item
        // gets a first value here but no second value.
        if ((dirtyFlags & 0x20L) != 0) {
            this.appFeedbackItem.setFirstValue(
                    getRoot().getResources().getString(R.string.give_app_feedback_text));
            this.appFeedbackItem.setSecondValue(
                    getRoot().getResources().getString(R.string.give_app_feedback_subtitle));
            this.fleetFeedbackItem.setFirstValue(
                    getRoot().getResources().getString(R.string.give_fleet_feedback_text));
            this.fleetFeedbackItem.setSecondValue(
                    getRoot().getResources().getString(R.string.give_fleet_feedback_subtitle));
            this.privacyPolicyItem.setFirstValue(
                    getRoot().getResources().getString(R.string.about_screen_button_privacyPolicy));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }

        // Flushing the included bindings right away applies the values just set on them in this
        // same pass.
        this.privacyPolicyItem.executePendingBindings();
        this.appFeedbackItem.executePendingBindings();
        this.fleetFeedbackItem.executePendingBindings();
    }
}
