/*
 * Binds the custom field dialog layout. It finds the toolbar and the list by id and passes them to
 * ToolbarRecyclerBinding. It then tags the root with this binding and keeps a single dirty bit,
 * which a binding pass clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.m7ride.passengerapp.R;

import customfields.CustomFieldsViewModel;

/**
 * Binding for fragment_custom_field_dialog: the toolbar and the list of fields. The layout has no
 * bound expressions; the fragment wires the views itself, and the view model is kept for it to
 * read back.
 */
public class FragmentCustomFieldDialogBinding extends ToolbarRecyclerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * with 3 slots the toolbar lands at 1 and the list at 2, which is where the private
     * constructor reads them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_custom_field_dialog_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_custom_field_dialog_recycler_view, 2);
    }

    /**
     * Starts with all bits set (-1), so a pass counts as pending until the constructor's
     * invalidateAll narrows it to 1; any nonzero value means a pass is due.
     */
    public long dirtyFlags = -1l;

    public FragmentCustomFieldDialogBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentCustomFieldDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CustomFieldsViewModel viewModel) {
        // Only stores the view model. No dirty bit is set and no rebind is requested, since
        // nothing in this layout reads the view model.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
