/*
 * Binds the rating screen in both directions. Five LiveData values from the model drive the rating
 * bar, the comment text, the title and the visibility of two containers, and two inverse listeners
 * push the user's rating and comment back into the matching MutableLiveData. executeBindings
 * registers each LiveData under a local id 0–4, and onFieldChange maps a change on id n to dirty
 * bit 1<<n. setModel sets bit 5 and invalidateAll sets bit 6. Each view group is redrawn only when
 * its own bit, bit 5 or bit 6 is set, and the listeners are attached once, on the initial bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.rating2.RatingContent;
import app.rating2.RatingViewModel;

import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.belronex.core.presentation.ratingbar.VectorRatingBar;
import com.m7ride.passengerapp.R;

public class RatingBinding extends RatingBindingBase {
    // views with ids that have no binding expression, keyed to their index in the mapped views
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar and the title view carry ids but no expressions. The title view is found
        // into slot 7 and stored as ratingLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_rating_toolbar, 6);
        sViewsWithIds.put(R.id.fragment_rating_title, 7);
    }

    // writes the chosen rating back into the model
    public InverseBindingListener ratingListener;
    // writes the edited comment back into the model
    public InverseBindingListener commentTextChanged;
    // dirty flags: bits 0-4 = observed live data, bit 5 = model, bit 6 = initial bind
    public long dirtyFlags = -1L;

    {
        // Reads the bar's current rating and sets it on the model's rating LiveData; a null model
        // or a null LiveData drops the value. That setValue also reaches this binding's own
        // observer on id 2, which is why executeBindings compares before calling setRating.
        ratingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final float convRating = ratingBar.getRating();
                final RatingViewModel currentModel = model;
                if ((currentModel != null ? 1 : 0) != 0) {
                    final MutableLiveData<Float> ratingValue = currentModel.getRatingValue();
                    if ((ratingValue == null ? 0 : 1) != 0) {
                        ratingValue.setValue(convRating);
                    }
                }
            }
        };
    }

    {
        // Copies the comment field's text into the model's comment LiveData, with the same null
        // handling as ratingListener.
        commentTextChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String convComment = TextViewBindingAdapter.getTextString(commentInput);
                final RatingViewModel currentModel = model;
                if ((currentModel != null ? 1 : 0) != 0) {
                    final MutableLiveData<String> comment = currentModel.getComment();
                    if ((comment == null ? 0 : 1) != 0) {
                        comment.setValue(convComment);
                    }
                }
            }
        };
    }

    /**
     * These two containers are held here rather than in the base, and the constructor assigns them
     * from slots 1 and 2.
     */
    public final FrameLayout feedbackContainer;
    public final ConstraintLayout ratingContainer;

    public RatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null,
                sViewsWithIds));
    }

    private RatingBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // A local field count of 5 gives one observer slot per LiveData registered in
        // executeBindings. Slot order is 0 root, 1 feedback container, 2 rating container, 3
        // title, 4 rating bar, 5 comment input.
        super(bindingComponent, root, 5, (VectorRatingBar) objs[4], (TextInputEditText) objs[5],
                (TextView) objs[3], (TextView) objs[7], (Toolbar) objs[6]
        );
        this.ratingBar.setTag(null);
        this.commentInput.setTag(null);
        this.ratingTitle.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.feedbackContainer = (FrameLayout) objs[1];
        this.feedbackContainer.setTag(null);
        this.ratingContainer = (ConstraintLayout) objs[2];
        this.ratingContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 6 is in every sub-mask, so it makes every group recompute and also attaches both
            // listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the ids passed to updateLiveDataRegistration in
        // executeBindings. If they differ, a change flags the wrong view group.
        switch (localFieldId) {
            case 0:
                return onChangeModelRatingContainerVisible(
                        (MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelFeedbackContainerVisible(
                        (MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeModelRatingValue((MutableLiveData<Float>) object, fieldId);
            case 3:
                return onChangeModelComment((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeModelUiState((MutableLiveData<RatingContent>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeModelRatingValue(MutableLiveData<Float> modelRatingValue,
                                             int fieldId) {
        // A rating change sets bit 2, which selects only the rating-bar block (mask 0x64).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFeedbackContainerVisible(
            MutableLiveData<Boolean> modelFeedbackContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelRatingContainerVisible(
            MutableLiveData<Boolean> modelRatingContainerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelComment(MutableLiveData<String> modelComment, int fieldId) {
        // A comment change sets bit 3, so only the comment text is refreshed (mask 0x68).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUiState(MutableLiveData<RatingContent> modelUiState,
                                         int fieldId) {
        // A UI-state change sets bit 4, which refreshes the title text and its visibility (mask
        // 0x70).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(RatingViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 5 is in all five sub-masks, so a new model fetches and re-registers every
            // LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A change flagged after this locked copy goes into the cleared field and schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        int feedbackContainerVisibility = 0;
        float ratingBarRating = 0.0F;
        int ratingContainerVisibility = 0;
        int ratingTitleVisibility = 0;
        java.lang.String modelCommentComment = null;
        java.lang.String modelUiStateContentText = null;

        RatingViewModel model = this.model;

        // Mask 0x7f is the union of bits 0–6. Each inner test then narrows to one LiveData bit
        // plus bits 5 and 6. Example: a comment change alone gives 0x8, which passes 0x68 but
        // fails 0x61, 0x62, 0x64 and 0x70.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData ratingContainerVisibleLiveData = null;
                if (model != null) {
                    // The rating container shows once the ride is loaded, which selects tab 0.
                    ratingContainerVisibleLiveData = model.getHomeTab();
                }
                // Registering under id 0 routes later changes of this LiveData to
                // onChangeModelRatingContainerVisible. A null model passes null and clears the old
                // registration.
                updateLiveDataRegistration(0, ratingContainerVisibleLiveData);

                java.lang.Boolean boolRatingContainerVisible = null;
                if (ratingContainerVisibleLiveData != null) {
                    boolRatingContainerVisible = (java.lang.Boolean) ratingContainerVisibleLiveData.getValue();
                }

                // safeUnbox turns a missing value into false, so with no model or no value yet the
                // rating container is hidden.
                boolean ratingContainerVisible = ViewDataBinding.safeUnbox(boolRatingContainerVisible);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (ratingContainerVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // View.INVISIBLE when hidden, View.VISIBLE otherwise
                ratingContainerVisibility = !ratingContainerVisible ? 4 : 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData feedbackContainerVisibleLiveData = null;
                if (model != null) {
                    // The feedback container shows while the ride loads, which selects tab 2.
                    feedbackContainerVisibleLiveData = model.getAccountTab();
                }
                updateLiveDataRegistration(1, feedbackContainerVisibleLiveData);

                java.lang.Boolean boolFeedbackContainerVisible = null;
                if (feedbackContainerVisibleLiveData != null) {
                    boolFeedbackContainerVisible = (java.lang.Boolean) feedbackContainerVisibleLiveData.getValue();
                }

                // A null value again counts as false. The feedback container is then hidden with
                // GONE instead of INVISIBLE, so it takes no layout space.
                boolean feedbackContainerVisible = ViewDataBinding.safeUnbox(boolFeedbackContainerVisible);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (feedbackContainerVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // View.GONE when hidden, View.VISIBLE otherwise
                feedbackContainerVisibility = !feedbackContainerVisible ? 8 : 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData ratingValueLiveData = null;
                if (model != null) {
                    ratingValueLiveData = model.getRatingValue();
                }
                updateLiveDataRegistration(2, ratingValueLiveData);

                java.lang.Float modelRatingValue = null;
                if (ratingValueLiveData != null) {
                    modelRatingValue = (java.lang.Float) ratingValueLiveData.getValue();
                }

                // A missing rating falls back to 0.
                if (modelRatingValue != null) {
                    ratingBarRating = modelRatingValue;
                } else {
                    ratingBarRating = 0.0F;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData commentLiveData = null;
                if (model != null) {
                    commentLiveData = model.getComment();
                }
                updateLiveDataRegistration(3, commentLiveData);

                // With no LiveData or no value, the comment text stays null.
                if (commentLiveData != null) {
                    modelCommentComment = (java.lang.String) commentLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData uiStateLiveData = null;
                if (model != null) {
                    uiStateLiveData = model.getUiState();
                }
                updateLiveDataRegistration(4, uiStateLiveData);

                RatingContent modelUiState = null;
                if (uiStateLiveData != null) {
                    modelUiState = (RatingContent) uiStateLiveData.getValue();
                }

                boolean modelUiStateContentVisible = false;
                // A null state leaves the title text null and its visibility GONE.
                if (modelUiState != null) {
                    modelUiStateContentText = modelUiState.getContent();
                    modelUiStateContentVisible = modelUiState.isContentVisible();
                }

                if ((dirtyFlags & 0x70L) != 0) {
                    if (modelUiStateContentVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // View.VISIBLE when shown, View.GONE otherwise
                ratingTitleVisibility = modelUiStateContentVisible ? 0 : 8;
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
            RatingBar ratingBarView = this.ratingBar;
            // This comparison stops a loop. If the user picks 4.0, ratingListener stores 4.0 and
            // the observer flags bit 2; on the next pass getRating() already equals 4.0, so
            // setRating is skipped.
            if (ratingBarView.getRating() != ratingBarRating) {
                ratingBarView.setRating(ratingBarRating);
            }
        }
        // On the initial pass the rating is applied above, before the listeners are attached here,
        // so loading the model's rating does not go through ratingListener.
        if ((dirtyFlags & 0x40L) != 0) {
            RatingBar ratingBarView = this.ratingBar;
            InverseBindingListener listener = ratingListener;
            // The adapter's listener forwards rating changes to the inverse listener, which pushes
            // them into the model.
            RatingBarBindingAdapter.setListeners(ratingBarView, null, listener);

            // The comment watcher is attached in the same one-time block, and later passes keep
            // using it.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null,
                    commentTextChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.commentInput, modelCommentComment);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.ratingTitle, modelUiStateContentText);
            // The title's text and visibility change together because both come from the same
            // UI-state value.
            this.ratingTitle.setVisibility(ratingTitleVisibility);
        }
        // Each container's visibility is applied only when its own LiveData, the model or the
        // initial bind is dirty.
        if ((dirtyFlags & 0x62L) != 0) {
            this.feedbackContainer.setVisibility(feedbackContainerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.ratingContainer.setVisibility(ratingContainerVisibility);
        }
    }
}
