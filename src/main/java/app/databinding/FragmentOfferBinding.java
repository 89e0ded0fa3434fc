/*
 * Binds the offer layout by finding its ComposeView by id and handing it to ComposeHostBinding.
 * The root is tagged with this binding, and each pass only clears the dirty flag, since nothing in
 * the layout is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

import com.m7ride.passengerapp.booking.R;

/**
 * Binding for fragment_offer: the ComposeView (fragment_offer_compose_view) that hosts the offer
 * screen. It has no bound expressions; it only tags the root and tracks whether a pass is pending.
 */
public class FragmentOfferBinding extends ComposeHostBinding {

    /**
     * mapBindings fills a 2-slot array from this table: slot 0 is the root and slot 1 is the
     * ComposeView, which the private constructor casts and passes to the superclass.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fragment_offer_compose_view, 1);
    }

    public long dirtyFlags = -1l;

    public FragmentOfferBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 2, null, VIEW_IDS));
    }

    private FragmentOfferBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (ComposeView) views[1]);
        root.setTag(null);
        // The tag key is the app module's dataBinding id, while the view id in the table above
        // comes from the booking module's R.
        root.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
        invalidateAll();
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
