/*
 * Binds the pairing info screen. mapBindings finds the four views by id, and the private
 * constructor keeps them in final fields and tags the root. Each binding pass installs a text
 * watcher on the input; that watcher is the only link from the views to the view model. It reads
 * mViewModel at the moment the text changes, so the view model can be set before or after the
 * first pass. Setting it does not request a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.m7ride.passengerapp.R;
import pairinfo.PairingInfoSelectionViewModel;

/**
 * Binding for fragment_pairing_info_selection: the pairing info screen: toolbar, the code input, the suggestion list and the continue button.
 * The code input is bound two-way to viewModel.searchText (typed text goes to the view model); the fragment wires the other views itself.
 */
public class FragmentPairingInfoSelectionBinding extends ViewDataBinding {

    /**
     * Slot numbers index the array that mapBindings returns. Slot 0 is reserved for the root,
     * which is why the constructor asks for 5 slots for four views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_info_selection_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_info_selection_input, 2);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_info_selection_list, 3);
        VIEWS_WITH_IDS.put(R.id.fragment_pairing_info_selection_button, 4);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final EditText fragmentPairingInfoSelectionInput;
    @NonNull
    public final RecyclerView fragmentPairingInfoSelectionList;
    @NonNull
    public final Button fragmentPairingInfoSelectionButton;

    /**
     * Null until setViewModel runs; while it is null, the watcher drops each edit.
     */
    @Nullable
    protected PairingInfoSelectionViewModel mViewModel;

    /**
     * Starts at -1, so the first pass runs even before invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public FragmentPairingInfoSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private FragmentPairingInfoSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.fragmentPairingInfoSelectionInput = (EditText) bindings[2];
        this.fragmentPairingInfoSelectionList = (RecyclerView) bindings[3];
        this.fragmentPairingInfoSelectionButton = (Button) bindings[4];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Nullable
    public PairingInfoSelectionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable PairingInfoSelectionViewModel viewModel) {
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
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // the pass sets the flag again and is not lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only a pass with pending flags installs the watcher. setTextWatcher tracks the listener
        // it added, so a later pass replaces the earlier watcher rather than stacking a second
        // one.
        if (flags != 0) {
            // Inverse of viewModel.searchText: each edit of the input is stored in the view model.
            TextViewBindingAdapter.setTextWatcher(fragmentPairingInfoSelectionInput, null, null, null, () -> {
                // Text typed before a view model is set is stored nowhere. Once one is set, each
                // edit sends the whole current text: typing the last character of "AB12" stores
                // "AB12", not "2".
                if (mViewModel != null) {
                    mViewModel.getSearchText().setValue(TextViewBindingAdapter.getTextString(fragmentPairingInfoSelectionInput));
                }
            });
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
