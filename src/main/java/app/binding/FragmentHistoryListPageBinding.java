/*
 * Drives a history page's views from boolean LiveData on the view model. The list follows
 * isEnabled, the error text follows isVisible, the spinner follows isSelected, and the empty icon
 * and text together follow isLoading. Each pass registers seven LiveData under local ids 0 to 6
 * and rewrites everything, and any change sets bit 2 and brings another pass. The history LiveData
 * is registered only so that its changes refresh the list's adapter, which reads the data itself.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.m7ride.passengerapp.R;

import app.history.list.HistoryListPageViewModel;

/**
 * Binding of fragment_history_list_page: the list (tab 0), the error (1), the loading spinner (2)
 * or the empty state (3) from the page's state flags, and the list refreshed when the history
 * changes.
 */
public class FragmentHistoryListPageBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root frame. These five ids fill slots 1 to 5 of the 6-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.fragment_history_list_page_progress, 2);
        sViewsWithIds.put(R.id.fragment_history_list_page_error, 3);
        sViewsWithIds.put(R.id.fragment_history_list_page_empty_icon, 4);
        sViewsWithIds.put(R.id.fragment_history_list_page_empty_text, 5);
    }

    public final RecyclerView recyclerView;
    public final ProgressBar progress;
    public final TextView error;
    public final ImageView emptyIcon;
    public final TextView emptyText;
    private HistoryListPageViewModel mViewModel;
    /**
     * 1 = view model set or invalidateAll, 2 = a registered LiveData changed. executeBindings
     * ignores which bit is set.
     */
    public long dirtyFlags = -1l;

    public FragmentHistoryListPageBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, sViewsWithIds));
    }

    private FragmentHistoryListPageBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Seven local fields: ids 0 to 3 are the visibility flags, 4 the empty icon, 5 the empty
        // text and 6 the history.
        super(bindings, root, 7);
        recyclerView = (RecyclerView) binding[1];
        progress = (ProgressBar) binding[2];
        error = (TextView) binding[3];
        emptyIcon = (ImageView) binding[4];
        emptyText = (TextView) binding[5];
        ((FrameLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(HistoryListPageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    public HistoryListPageViewModel getViewModel() {
        return mViewModel;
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
        HistoryListPageViewModel viewModel = mViewModel;
        // With no view model, the pass stops after clearing the flags, so the views keep whatever
        // was last bound.
        if (viewModel == null) return;
        recyclerView.setVisibility(visibility(0, viewModel.isEnabled()));
        error.setVisibility(visibility(1, viewModel.isVisible()));
        progress.setVisibility(visibility(2, viewModel.isSelected()));
        // Example: isLoading holding true gives VISIBLE for both empty-state views; false or null
        // gives GONE.
        int empty = visibility(3, viewModel.isLoading());
        emptyIcon.setVisibility(empty);
        emptyText.setVisibility(empty);
        updateLiveDataRegistration(4, viewModel.getEmptyIconLiveData());
        // Both empty-state LiveData are read without a null check, so the view model must return
        // non-null LiveData here, as it must for each visibility flag.
        emptyIcon.setImageDrawable((Drawable) viewModel.getEmptyIconLiveData().getValue());
        updateLiveDataRegistration(5, viewModel.getEmptyTextLiveData());
        emptyText.setText((CharSequence) viewModel.getEmptyTextLiveData().getValue());
        updateLiveDataRegistration(6, viewModel.getHistory());
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private int visibility(int localFieldId, LiveData<Boolean> flag) {
        updateLiveDataRegistration(localFieldId, flag);
        // safeUnbox maps a null value to false, so an unset flag hides its view.
        return safeUnbox(flag.getValue()) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }
}
