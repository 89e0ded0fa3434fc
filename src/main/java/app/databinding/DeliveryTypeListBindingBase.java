/*
 * Base binding for the delivery type list: it exposes the recycler view and holds the list view
 * model that the implementation reads when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.deliverytype.DeliveryTypeListViewModel;

public abstract class DeliveryTypeListBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Written by the implementation's setListModel, which also marks it dirty and requests a
     * rebind; getListModel returns it as is.
     */
    public DeliveryTypeListViewModel mListModel;

    public DeliveryTypeListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public DeliveryTypeListViewModel getListModel() {
      return mListModel;
    }

    public abstract void setListModel(
        @Nullable DeliveryTypeListViewModel ListModel);

}
