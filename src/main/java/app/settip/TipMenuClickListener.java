/*
 * Handles menu clicks on the set-tip screen, and the type given at construction picks the role.
 * Type 0 submits the tip. It calls the view model's navigateBack and posts a loader state. It then
 * launches SubmitTipSuspend on the IO dispatcher in the view model's scope and attaches an
 * ErrorObserver to the resulting job. Any other type serves the tip-type popup and maps its two
 * menu ids onto the currency and percentage tip types.
 */
package app.settip;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import app.di2.TipsScreenLoader;
import app.di2.ViewModelFragment;
import app.net.Resource;
import app.tips.TipType;
import app.util.ViewModelScopeKt;

import com.m7ride.passengerapp.R;


import kotlin.jvm.internal.Intrinsics;

public final class TipMenuClickListener implements Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    public final int type;
    public final SetTipFragment fragment;

    public TipMenuClickListener(SetTipFragment setTipFragment, int type) {
        this.type = type;
        this.fragment = setTipFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        // TipsClickListener builds this with type 1 for the popup, so that case falls to the
        // default branch.
        switch (this.type) {
            case 0:
                ViewModelFragment viewModelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                SetTipViewModel setTipViewModel = (SetTipViewModel) viewModelFragment.getViewModel();
                setTipViewModel.navigateBack();
                // The loader is posted before the submission coroutine is launched, so the screen
                // is asked to show it ahead of any IO work.
                setTipViewModel.loaderState.postValue(new Resource<>(TipsScreenLoader.INSTANCE));
                CoroutineScope scope = ViewModelScopeKt.getViewModelScope(setTipViewModel);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                Job job = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SubmitTipSuspend(setTipViewModel, null));
                ErrorObserver errorObserver = new ErrorObserver(setTipViewModel);
                // With invokeImmediately set to true, the error observer still runs if the job has
                // already completed by the time it is attached.
                job.invokeOnCompletion(false, true, errorObserver);
                return true;
            default:
                ViewModelFragment viewModelFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(viewModelFragment2, "this$0");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.menu_tip_types_currency) {
                    ((SetTipViewModel) viewModelFragment2.getViewModel()).selectTipsType(TipType.CURRENCY);
                } else if (itemId == R.id.menu_tip_types_percentage) {
                    ((SetTipViewModel) viewModelFragment2.getViewModel()).selectTipsType(TipType.PERCENTAGE);
                } else {
                    // An unknown item id returns false, so the click is not consumed and other
                    // handlers may still act on it.
                    return handled;
                }
                handled = true;
                return handled;
        }
    }
}
