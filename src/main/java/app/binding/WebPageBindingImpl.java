/*
 * Drives a web page screen from three LiveData fields of WebPageViewModel. The title goes to the
 * inherited toolbar, and two booleans show or hide the inherited web view and a progress bar. In
 * dirtyFlags, bits 1, 2 and 4 mark changes in the title, web view visibility and progress
 * visibility, 8 a new view model and 16 a full invalidation. executeBindings re-reads and
 * re-registers only the sources its masks select, so each view is touched only when its own input,
 * the model or everything changed.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.m7ride.passengerapp.R;
import web.WebPageViewModel;

public class WebPageBindingImpl extends WebBinding {

    public long dirtyFlags = -1l;
    /**
     * The progress indicator in slot 2, whose visibility follows progressVisible.
     */
    public final ProgressBar progressBar;

    public WebPageBindingImpl(DataBindingComponent bindings, View root) {
        // Four slots: the root at 0, the toolbar at 1, the progress bar at 2 and the web view at
        // 3, with no extra id map.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private WebPageBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
        // Three local fields: the title, web view visibility and progress visibility take
        // registration slots 0, 1 and 2.
        super(bindings, root, 3, (Toolbar) binding[1], (WebView) binding[3]);

        Toolbar toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);

        WebView fragmentWebpageWebView = (WebView) binding[3];
        fragmentWebpageWebView.setTag(null);

        ((ConstraintLayout) binding[0]).setTag(null);

        progressBar = (ProgressBar) binding[2];
        progressBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of masks 25, 26, 28 and 31, so a full invalidation refreshes all
            // three views.
            dirtyFlags = 16;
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
    public void executeBindings() {
        long dirtyFlags;
        int progressVisibilityAnimate = 0;
        String title;
        int webViewVisibilityAnimate = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock leaves any change arriving mid-pass for
            // the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WebPageViewModel viewModel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            // 25 is bits 1, 8 and 16, meaning the title changed, a new model arrived or everything
            // was invalidated. Masks 26 and 28 do the same for bits 2 and 4.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> titleLiveData = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(0, titleLiveData);
                // A missing model or LiveData gives a null title.
                title = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                title = null;
            }

            if ((dirtyFlags & 26) != 0) {
                LiveData<Boolean> webViewVisible = viewModel != null ? viewModel.webViewVisible : null;
                updateLiveDataRegistration(1, webViewVisible);
                // A null LiveData or null value unboxes to false, which hides the web view.
                boolean webViewVisibleAnimate = safeUnbox(webViewVisible != null ? webViewVisible.getValue() : null);
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= webViewVisibleAnimate ? 256 : 128;
                }

                webViewVisibilityAnimate = webViewVisibleAnimate ? View.VISIBLE : View.GONE;
            }

            // Example: when only progressVisible changes, the flags are 4, so only this block and
            // the progress bar update run. Masks 25 and 26 miss, and the title and web view keep
            // their state.
            if ((dirtyFlags & 28) != 0) {
                LiveData<Boolean> progressVisible = viewModel != null ? viewModel.progressVisible : null;
                updateLiveDataRegistration(2, progressVisible);
                boolean progressVisibleAnimate = safeUnbox(progressVisible != null ? progressVisible.getValue() : null);
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags |= progressVisibleAnimate ? 64 : 32;
                }

                progressVisibilityAnimate = progressVisibleAnimate ? View.VISIBLE : View.GONE;
            }
        } else {
            // Java's definite-assignment rule needs title set on this path too, although the
            // toolbar update below cannot run here because 25 lies within 31.
            title = null;
        }


        if ((25 & dirtyFlags) != 0) {
            toolbar.setTitle(title);
        }

        if ((26 & dirtyFlags) != 0) {
            webView.setVisibility(webViewVisibilityAnimate);
        }

        if ((28 & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressVisibilityAnimate);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so 0, 1 and 2 match the title, web view and
        // progress LiveData. Other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelTitle((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelWebViewVisible((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelProgressVisible((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<?> object, int fieldId) {
        // A LiveData value change reports fieldId 0. Setting the bit and returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWebViewVisible(MutableLiveData<?> object, int fieldId) {
        // Bit 2 re-enters only mask 26 (and 31), so just the web view's visibility is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisible(MutableLiveData<?> object, int fieldId) {
        // Bit 4 re-enters only mask 28 (and 31), so just the progress bar's visibility is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WebPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in masks 25, 26 and 28, so the next pass reads all three values from the
            // new model and moves each registration to its LiveData. notifyPropertyChanged(5)
            // informs property listeners first.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
