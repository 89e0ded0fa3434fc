/*
 * Handles clicks for many screens with one listener class. Each constructor stores a target and a
 * fixed type number, and onClick switches on that number, casts the target back to its class and
 * runs a close, back, clear, exit or custom action. Targets are fragments, view models, a search
 * field, a confirmation state or a bare function. Most fragment cases reach the view model through
 * getViewModel and call its exit or close callback. The menu case also posts a navigation event
 * and may start an account switch. Both fields are final, so an instance never changes after
 * construction.
 */
package app.di2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import account.AccountModel;

import address.search.AddressSearchFragment;
import address.search.SearchAddressViewModel;
import app.favourite.FavouriteActionViewHolder;
import app.favourite.FavouriteListActionViewModel;
import lornetia.LorneTiaFragment;
import lornetia.LorneTiaViewModel;
import app.menu2.MenuFragment;
import app.menu2.MenuViewModel;
import app.menu2.NoneAction;
import app.menu2.SwitchAccountCoroutine;
import app.presentation.common.ConfirmState;
import app.rating2.RatingFragment;
import app.fenvolia.FenvoLiaViewModel;
import app.util.ViewModelScopeKt;

import com.belronex.passengerapp.presentation.SearchItemView;
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment;
import com.belronex.passengerapp.presentation.profile.presentation.fenvolia.FenvoLiaFragment;
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment;
import com.belronex.passengerapp.presentation.settings.presentation.usersettings.UserSettingsFragment;
import com.belronex.passengerapp.presentation.web.WebFragment;

import rendatix.RendaTixFragment;
import rendatix.RendaTixViewModel;

import editnames.EditNamesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.net.Resource;
import app.net.AppExtensionsKt;

import usersettings.UserSettingsViewModel;

// Shared click listener; the type chosen by the constructor selects the action run on the target.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor and matched in onClick. Values 0 to 13 are used, and any value
     * without its own case falls to the WebFragment branch.
     */
    public final int type;
    /**
     * Typed as Object; only its pairing with type makes the cast in onClick correct, so a
     * mismatched pair fails with ClassCastException on click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Runs the state's action without a null check, so getAction must not return null.
            case 0:
                ((ConfirmState) this.target).getAction().invoke();
                return;
            case 1:
                SearchItemView searchItemView = (SearchItemView) this.target;
                Intrinsics.checkNotNullParameter(searchItemView, "this$0");
                // Clears the text first, then notifies the optional listener; with a null listener
                // the click only clears the text.
                searchItemView.editText.setText("");
                Function0<Unit> onClearListener = searchItemView.onClearListener;
                if (onClearListener != null) {
                    onClearListener.invoke();
                }
                return;
            case 2:
                AddressSearchFragment addressSearchFragment = (AddressSearchFragment) this.target;
                Intrinsics.checkNotNullParameter(addressSearchFragment, "this$0");
                ViewDataBinding binding = addressSearchFragment.binding;
                // A click before binding is set throws an uninitialized-property exception; the
                // throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // Hiding the keyboard uses the binding's root view, so the binding must exist even
                // though only the view model acts afterwards.
                AppExtensionsKt.hideKeyboard(root);
                ((SearchAddressViewModel) addressSearchFragment.getViewModel()).onExit();
                return;
            case 3:
                Fragment ratingFragment = (RatingFragment) this.target;
                Intrinsics.checkNotNullParameter(ratingFragment, "this$0");
                // requireActivity throws if the fragment is no longer attached, so a late click
                // after detaching crashes instead of doing nothing.
                ratingFragment.requireActivity().onBackPressed();
                return;
            case 4:
                // Generic case: any function the caller supplies runs on click.
                Function0 onAction = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onAction, "$onAction");
                onAction.invoke();
                return;
            case 5:
                ViewModelFragment rendaTixFragment = (RendaTixFragment) this.target;
                Intrinsics.checkNotNullParameter(rendaTixFragment, "this$0");
                ((RendaTixViewModel) rendaTixFragment.getViewModel()).getOnClose().invoke();
                return;
            case 6:
                ViewModelFragment lorneTiaFragment = (LorneTiaFragment) this.target;
                Intrinsics.checkNotNullParameter(lorneTiaFragment, "this$0");
                ((LorneTiaViewModel) lorneTiaFragment.getViewModel()).onExit();
                return;
            case 7:
                Fragment historyListFragment = (HistoryListFragment) this.target;
                Intrinsics.checkNotNullParameter(historyListFragment, "this$0");
                // Same back-press action as the rating case, with the same need for an attached
                // fragment.
                historyListFragment.requireActivity().onBackPressed();
                return;
            case 8:
                MenuFragment menuFragment = (MenuFragment) this.target;
                Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                // Dismisses first, then posts NoneAction wrapped in a Resource to the navigation
                // event, and only after that looks for a selected account.
                menuFragment.dismiss();
                MenuViewModel menuViewModel = menuFragment.getViewModel();
                menuViewModel.navigationEvent.postValue(new Resource<>(NoneAction.INSTANCE));
                AccountModel selectedAccount = menuViewModel.selectedAccount;
                // With no selected account, the click only dismisses and posts the event.
                // Otherwise a SwitchAccountCoroutine for that account is launched on the IO
                // dispatcher in the view model's scope.
                if (selectedAccount != null) {
                    CoroutineScope viewModelScope = ViewModelScopeKt.getViewModelScope(menuViewModel);
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SwitchAccountCoroutine(selectedAccount, menuViewModel, null));
                }
                return;
            case 9:
                ViewModelFragment fenvoLiaFragment = (FenvoLiaFragment) this.target;
                Intrinsics.checkNotNullParameter(fenvoLiaFragment, "this$0");
                ((FenvoLiaViewModel) fenvoLiaFragment.getViewModel()).onExit();
                return;
            case 10:
                ViewModelFragment editNamesFragment = (EditNamesFragment) this.target;
                Intrinsics.checkNotNullParameter(editNamesFragment, "this$0");
                ((EditNamesViewModel) editNamesFragment.getViewModel()).getOnCloseClick().invoke();
                return;
            case 11:
                ViewModelFragment userSettingsFragment = (UserSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(userSettingsFragment, "this$0");
                ((UserSettingsViewModel) userSettingsFragment.getViewModel()).getOnCloseClick().invoke();
                return;
            case 12:
                FavouriteListActionViewModel item = (FavouriteListActionViewModel) this.target;
                Intrinsics.checkNotNullParameter(item, "$item");
                Function0<Unit> action = item.getOnClick();
                // onClick may be null, in which case the click does nothing.
                if (action != null) {
                    action.invoke();
                }
                return;
            // Reached by type 13 and by any unhandled value. A new type number set in a
            // constructor without a matching case would land here and fail the WebFragment cast.
            default:
                WebFragment webFragment = (WebFragment) this.target;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                webFragment.navigateBack();
                return;
        }
    }

    /**
     * Each constructor pairs its parameter class with one type number; keep the numbers unique and
     * in step with the switch cases.
     */
    public ViewClickListener(SearchItemView searchItemView) {
        this.type = 1;
        this.target = searchItemView;
    }

    public ViewClickListener(HistoryListFragment historyListFragment) {
        this.type = 7;
        this.target = historyListFragment;
    }

    public ViewClickListener(FenvoLiaFragment fenvoLiaFragment) {
        this.type = 9;
        this.target = fenvoLiaFragment;
    }

    public ViewClickListener(EditNamesFragment editNamesFragment) {
        this.type = 10;
        this.target = editNamesFragment;
    }

    public ViewClickListener(UserSettingsFragment userSettingsFragment) {
        this.type = 11;
        this.target = userSettingsFragment;
    }

    public ViewClickListener(WebFragment webFragment) {
        this.type = 13;
        this.target = webFragment;
    }

    public ViewClickListener(FavouriteListActionViewModel favouriteActionViewModel) {
        this.type = 12;
        this.target = favouriteActionViewModel;
    }

    public ViewClickListener(ConfirmState confirmState) {
        this.type = 0;
        this.target = confirmState;
    }

    public ViewClickListener(MenuFragment menuFragment) {
        this.type = 8;
        this.target = menuFragment;
    }

    public ViewClickListener(AddressSearchFragment addressSearchFragment) {
        this.type = 2;
        this.target = addressSearchFragment;
    }

    public ViewClickListener(RatingFragment ratingFragment) {
        this.type = 3;
        this.target = ratingFragment;
    }

    public ViewClickListener(RendaTixFragment rendaTixFragment) {
        this.type = 5;
        this.target = rendaTixFragment;
    }

    public ViewClickListener(LorneTiaFragment lorneTiaFragment) {
        this.type = 6;
        this.target = lorneTiaFragment;
    }

    /**
     * Accepts any function, so this form suits callers that have no dedicated target class.
     */
    public ViewClickListener(Function0 onAction) {
        this.type = 4;
        this.target = onAction;
    }
}
