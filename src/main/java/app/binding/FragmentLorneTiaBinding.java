/*
 * Fills the address search screen from four LiveData on the view model. Each one is bound only
 * when its own bit, the view-model bit 16 or the full-rebind bit 32 is set. Each block
 * re-registers its LiveData under local ids 0 to 3, and a change to id n sets bit 1 << n, so only
 * that block runs on the next pass. The search field takes the view model's text only when it
 * differs, and a null text never clears it.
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

import com.belronex.passengerapp.presentation.SearchItemView;
import com.m7ride.passengerapp.R;

import lornetia.LorneTiaViewModel;

/**
 * Binding of fragment_favourite_address: the screen title goes to the toolbar, a selected
 * address's text to the search field, the attribution shows while the view model asks for it, and
 * the suggestion list is refreshed when the suggestions change (its adapter reads them itself).
 */
public class FragmentLorneTiaBinding extends SearchBinding {

    /**
     * Dirty bits: 1 = title, 2 = search text, 4 = attribution shown, 8 = suggestions,
     * 16 = view model replaced, 32 = full rebind.
     */
    public long dirtyFlags = -1l;

    public FragmentLorneTiaBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, null));
    }

    // Slots: 0 root, 1 toolbar, 2 search field, 3 suggestion list, 4 attribution.
    private FragmentLorneTiaBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Four local fields, ids 0 to 3: the title, the search text, the attribution flag and the
        // suggestions.
        super(bindings, root, 4, (SearchItemView) binding[2], (ImageView) binding[4], (RecyclerView) binding[3],
            (Toolbar) binding[1]);
        ((LinearLayout) binding[0]).setTag(null);
        // Clears the tags of slots 1 to 4, the four views handed to the base constructor.
        for (int i = 1; i < 5; i++) {
            ((View) binding[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone reaches every block, because each mask in executeBindings includes it.
            dirtyFlags = 32;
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
    public void setViewModel(@Nullable LorneTiaViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of all four masks, so a new view model rebinds and re-registers every
            // block.
            dirtyFlags |= 16;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LorneTiaViewModel viewModel = this.viewModel;
        // 49 = 32 + 16 + 1: a full rebind, a new view model or a title change.
        if ((flags & 49) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitleLiveData() : null;
            updateLiveDataRegistration(0, title);
            toolbar.setTitle(title != null ? title.getValue() : null);
        }
        // 50 = 32 + 16 + 2. Example: the search text LiveData changes and onFieldChange sets 1 <<
        // 1 = 2; of the four masks, only 50 matches.
        if ((flags & 50) != 0) {
            LiveData<String> searchText = viewModel != null ? viewModel.getSearchTextLiveData() : null;
            updateLiveDataRegistration(1, searchText);
            String text = searchText != null ? searchText.getValue() : null;
            // Only a selected address's text is written back; typing is left alone.
            if (text != null && !text.contentEquals(fragmentLorneTiaAddress.editText.getText())) {
                fragmentLorneTiaAddress.editText.setText(text);
            }
        }
        // 52 = 32 + 16 + 4. A null or false flag hides the attribution.
        if ((flags & 52) != 0) {
            LiveData<Boolean> attribution = viewModel != null ? viewModel.getShowGoogleAttributionLiveData() : null;
            updateLiveDataRegistration(2, attribution);
            imageView.setVisibility(safeUnbox(attribution != null ? attribution.getValue() : null) ? View.VISIBLE : View.GONE);
        }
        // 56 = 32 + 16 + 8. The list is only told to reload, and only once the screen has set an
        // adapter.
        if ((flags & 56) != 0) {
            updateLiveDataRegistration(3, viewModel != null ? viewModel.getSuggestionsLiveData() : null);
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only fieldId 0 from ids 0 to 3, the four registered LiveData. Other calls return
        // false and schedule nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
