/*
 * Stores the rating screen's views and model for RatingBinding. RatingBinding assigns the model in
 * setModel and reads it in its inverse listeners. Because the field is protected, code outside
 * this package and its subclasses reads it through getModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.rating2.RatingViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.belronex.core.presentation.ratingbar.VectorRatingBar;

/**
 * Base for the rating screen binding. It holds the rating bar, comment input, title, label and toolbar
 * that the subclass binds.
 */
public abstract class RatingBindingBase extends ViewDataBinding {
    public final VectorRatingBar ratingBar;
    public final TextInputEditText commentInput;
    public final TextView ratingTitle;
    public final TextView ratingLabel;
    public final Toolbar toolbar;
    protected RatingViewModel model;
    public RatingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, VectorRatingBar ratingBar,
                             TextInputEditText commentInput, TextView ratingTitle, TextView ratingLabel,
                             Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.ratingTitle = ratingTitle;
        this.ratingLabel = ratingLabel;
        this.toolbar = toolbar;
    }

    /**
     * Returns the last model passed to setModel, or null before any has been set.
     */
    public RatingViewModel getModel() {
        return model;
    }

    public abstract void setModel(RatingViewModel model);
}
