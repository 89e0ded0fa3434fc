// Stand-in for the unserved data binding adapters: the RatingBar listener adapter the bindings call.
package androidx.databinding.adapters;

import android.widget.RatingBar;

import androidx.databinding.InverseBindingListener;

public class RatingBarBindingAdapter {

    /** One change listener that calls the given one, then tells the binding the rating changed. */
    public static void setListeners(RatingBar view, final RatingBar.OnRatingBarChangeListener listener,
            final InverseBindingListener ratingChange) {
        if (ratingChange == null) {
            view.setOnRatingBarChangeListener(listener);
            return;
        }
        view.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (listener != null) listener.onRatingChanged(ratingBar, rating, fromUser);
            ratingChange.onChange();
        });
    }
}
