package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.presentation.common.EmptyViewModel;
import app.presentation.common.ViewStateSource;

/**
 * Base for one delivery type item. In the implementation, the ViewStateSource controls whether the
 * item is shown, and the EmptyViewModel supplies its icon and title.
 */
public abstract class DeliveryTypeItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    public ViewStateSource mPrimaryModel;
    public EmptyViewModel mSecondaryModel;

    public DeliveryTypeItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imageView,
        android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setPrimaryModel(
        @Nullable ViewStateSource PrimaryModel);
    public abstract void setSecondaryModel(
        @Nullable EmptyViewModel SecondaryModel);

}
