/*
 * Connects the address-search screen's views to its view model. Each pass reads three LiveData
 * values: the query, the description and the Google flag. It registers them for observation in
 * slots 0 to 2, writes the description or else the query into the search field, and shows or hides
 * the attribution icon. A change in an observed value reaches onFieldChange, which sets that
 * slot's dirty bit so the framework schedules another pass. setModel and invalidateAll set their
 * own bits and call requestRebind. executeBindings rebinds everything whatever bits are set, so
 * the bits only decide whether a pass is pending.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import address.search.SearchAddressViewModel;

import com.belronex.passengerapp.presentation.SearchItemView;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_search_address: the selected address's description, or else the starting
 * query, goes to the search field, and the attribution shows while the suggestions come from
 * Google.
 */
public class FragmentSearchAddressBinding extends SearchResultsBindingBase {

    /**
     * Dirty bits: 1 = query, 2 = description, 4 = attribution shown, 8 = model replaced,
     * 16 = full rebind.
     */
    public long dirtyFlags = -1l;

    public FragmentSearchAddressBinding(DataBindingComponent bindings, View root) {
        // 5 is the size of the slot array that mapBindings fills: the root plus the four views
        // listed below.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, null));
    }

    // Slots: 0 root, 1 toolbar, 2 search field, 3 results list, 4 attribution; the layout has no
    // spacers.
    private FragmentSearchAddressBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // The search field, attribution icon, results list and toolbar go to the base class. 3
        // matches the three LiveData slots registered in executeBindings.
        super(bindings, root, 3, (SearchItemView) binding[2], null, null, null, null, (ImageView) binding[4],
            null, (RecyclerView) binding[3], (Toolbar) binding[1], null);
        ((LinearLayout) binding[0]).setTag(null);
        // Clears the tags of slots 1 to 4 in turn once the views have been captured.
        for (int i = 1; i < 5; i++) {
            ((View) binding[i]).setTag(null);
        }
        // Storing the binding under R.id.dataBinding lets it be looked up from the root view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Starting from bit 16 makes hasPendingBindings true, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any bits already set are replaced by the full-rebind bit.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable SearchAddressViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        SearchAddressViewModel model = this.model;
        LiveData<String> query = model != null ? model.getQueryLiveData() : null;
        // Registering a null LiveData drops whatever slot 0 observed before, so a cleared or
        // replaced model stops driving the field.
        updateLiveDataRegistration(0, query);
        LiveData<String> description = model != null ? model.getDescriptionLiveData() : null;
        updateLiveDataRegistration(1, description);
        // The description wins: description "X" with query "Y" gives "X". With no description
        // value the query is used. If both are null the field keeps its text.
        String text = description != null ? description.getValue() : null;
        if (text == null) {
            text = query != null ? query.getValue() : null;
        }
        // Only a query or a chosen address is written back; typing is left alone.
        if (text != null && !text.contentEquals(searchItem.editText.getText())) {
            searchItem.editText.setText(text);
        }
        LiveData<Boolean> google = model != null ? model.isGoogleLiveData() : null;
        updateLiveDataRegistration(2, google);
        // safeUnbox turns a null Boolean into false, so the icon stays gone until the model
        // reports true.
        iconView.setVisibility(safeUnbox(google != null ? google.getValue() : null) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole LiveData value changed. Any other id, or a slot outside 0 to
        // 2, returns false and requests no pass.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets bit 1, slot 1 sets bit 2 and slot 2 sets bit 4, matching the documented
            // dirty bits.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
