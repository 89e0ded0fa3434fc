/*
 * Routes ten different LiveData reactions through one Observer class. Each constructor stores a
 * single target (a fragment, dialog, binding or view model) and a kind code, and onChanged casts
 * both the target and the emitted value according to that code. Three kinds drive a loading dialog
 * from a Resource holding a LoaderInput, updating its message and then showing or dismissing it.
 * The other kinds bind a confirm state and its click listener, open a cancel-confirmation or
 * logout dialog, refresh a coupon add button, enable an OK menu item, or load a URL into a web
 * view. The work reads state held by the target, such as its loading dialog or view binding, so
 * that state must be set before the observed data first emits, or the handler throws.
 */
package app.di2;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import app.binding.ConfirmationBinding;
import app.binding.WebBinding;
import app.confirmation.BaseConfirmationFragment;
import app.confirmation.OnCancelClick;
import app.confirmation.OnConfirmClick;
import app.net.Resource;
import app.presentation.common.ConfirmState;
import app.presentation.common.NoOpCallbacks;
import app.presentation.common.TabsViewModel;
import app.ui.LoadingDialog;
import app.userprofile.OnLogoutClick;
import app.userprofile.UserProfileData;
import dialogs.AlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;
import promocodes.BaseCouponListViewModel;
import ui.models.InputFieldModel;
import web.WebContent;

import com.belronex.passengerapp.presentation.profile.presentation.fenvolia.FenvoLiaFragment;
import com.belronex.passengerapp.presentation.profile.presentation.username.EditNamesFragment;
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment;
import com.belronex.passengerapp.presentation.web.WebFragment;
import com.m7ride.passengerapp.R;

// Handles observer callbacks for UI events and actions within the application
public final class ObserverHandler implements Observer {
    /**
     * Constructors assign 0 to 9. The cases cover 0 to 8, and every other value, including 9, runs
     * the web-view branch.
     */
    public final int kind;
    /**
     * Kept for the observer's whole lifetime. Its runtime type must match kind or the cast in
     * onChanged fails.
     */
    public final Object target;

    // Handles observer callbacks for UI events based on its type
    @Override
    public final void onChanged(Object scope) {
        switch (kind) {
            // Updates the loading dialog from a loader event
            case 0:
                BaseBottomSheetDialog baseBottomSheetDialog = (BaseBottomSheetDialog) target;
                Resource cartUpdateInfo = (Resource) scope;
                Intrinsics.checkNotNullParameter(baseBottomSheetDialog, "this$0");
                // A Resource with no data does nothing and leaves the dialog in its current state.
                LoaderInput loaderInput = (LoaderInput) cartUpdateInfo.getData();
                if (loaderInput != null) {
                    // The bottom sheet keeps its dialog in a field named loader, while the two
                    // fragments below use loadingDialog. The error message names loadingDialog
                    // either way.
                    LoadingDialog loadingDialog = baseBottomSheetDialog.loader;
                    if (loadingDialog == null) {
                        // Kotlin's helper throws UninitializedPropertyAccessException. The
                        // following throw null only satisfies the compiler and is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }

                    TabsViewModel viewModel = baseBottomSheetDialog.getViewModel();
                    Intrinsics.checkNotNullExpressionValue(viewModel, "viewModel");
                    // The cancel action is rebuilt on every emission around the current view
                    // model, so cancelling the dialog goes through RequestDismissFunction for that
                    // view model.
                    loadingDialog.onCancel = new RequestDismissFunction(viewModel);

                    // The dialog field is read and checked again before each use instead of
                    // reusing the first local.
                    LoadingDialog loadingDialog2 = baseBottomSheetDialog.loader;
                    if (loadingDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    // The message is updated before the show or dismiss below, so a shown dialog
                    // displays the text of this emission.
                    loadingDialog2.updateMessage(loaderInput.getMessageRes(), loaderInput.getText());
                    // A DefaultLoader closes the dialog and every other LoaderInput subtype shows
                    // it. For example, a custom loader followed by a DefaultLoader first opens the
                    // dialog, then closes it.
                    if (loaderInput instanceof DefaultLoader) {
                        LoadingDialog loadingDialog3 = baseBottomSheetDialog.loader;
                        if (loadingDialog3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        loadingDialog3.dismiss();
                    } else {
                        LoadingDialog loadingDialog4 = baseBottomSheetDialog.loader;
                        if (loadingDialog4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                            throw null;
                        }
                        loadingDialog4.show();
                    }
                    return;
                }
                return;

            case 1:
                // Binds the confirm state and its click handler
                ConfirmationBinding confirmationBinding = (ConfirmationBinding) this.target;
                ConfirmState it = (ConfirmState) scope;
                Intrinsics.checkNotNullParameter(confirmationBinding, "$confirmBinding");
                // The new state is handed to the binding before the click listener is replaced.
                confirmationBinding.setState(it);
                // The listener is replaced on every emission and captures this state, so a click
                // acts on the latest confirm state.
                confirmationBinding.confirmButton.setOnClickListener(new ViewClickListener(it));


                return;
            case 2:
                // Same flow as kind 0, but for the full-screen dialog and with DismissRequestRef
                // as the cancel action.
                FullScreenDialogFragment dialogFragment = (FullScreenDialogFragment) target;
                Resource contentsManifest = (Resource) scope;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");

                LoaderInput content = (LoaderInput) contentsManifest.getData();
                if (content != null) {
                    // Each nested null check throws as soon as the loading dialog is found unset,
                    // with the same result as in kind 0.
                    LoadingDialog loadingDialog = dialogFragment.loadingDialog;
                    if (loadingDialog != null) {
                        TabsViewModel tabsViewModel = dialogFragment.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(tabsViewModel, "viewModel");
                        loadingDialog.onCancel = new DismissRequestRef(tabsViewModel);
                        LoadingDialog loadingDialogLocal = dialogFragment.loadingDialog;
                        if (loadingDialogLocal != null) {
                            loadingDialogLocal.updateMessage(content.getMessageRes(), content.getText());
                            if (content instanceof DefaultLoader) {
                                LoadingDialog loadingDialogLocal2 = dialogFragment.loadingDialog;
                                if (loadingDialogLocal2 != null) {
                                    loadingDialogLocal2.dismiss();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            } else {
                                LoadingDialog loadingDialogLocal2 = dialogFragment.loadingDialog;
                                if (loadingDialogLocal2 != null) {
                                    loadingDialogLocal2.show();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                return;

            case 3:
                // Same flow again for the view-model fragment, with DismissRequestRefAlt as the
                // cancel action.
                ViewModelFragment viewModelFragment = (ViewModelFragment) target;
                Resource eventHome = (Resource) scope;
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                LoaderInput input = (LoaderInput) eventHome.getData();
                if (input != null) {
                    LoadingDialog loadingDialog2 = viewModelFragment.loadingDialog;
                    if (loadingDialog2 != null) {
                        TabsViewModel tabsViewModel = viewModelFragment.getViewModel();
                        Intrinsics.checkNotNullExpressionValue(tabsViewModel, "viewModel");
                        loadingDialog2.onCancel = new DismissRequestRefAlt(tabsViewModel);
                        LoadingDialog loadingDialog3 = viewModelFragment.loadingDialog;
                        if (loadingDialog3 != null) {
                            loadingDialog3.updateMessage(input.getMessageRes(), input.getText());
                            if (input instanceof DefaultLoader) {
                                LoadingDialog loadingDialog4 = viewModelFragment.loadingDialog;
                                if (loadingDialog4 != null) {
                                    loadingDialog4.dismiss();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            } else {
                                LoadingDialog loadingDialog5 = viewModelFragment.loadingDialog;
                                if (loadingDialog5 != null) {
                                    loadingDialog5.show();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                return;

            case 4:
                BaseConfirmationFragment baseConfirmationFragment = (BaseConfirmationFragment) target;
                Resource state = (Resource) scope;
                Intrinsics.checkNotNullParameter(baseConfirmationFragment, "this$0");
                // The callbacks object serves only as a trigger and is not read. Null data shows
                // no dialog.
                NoOpCallbacks noOpCallbacks = (NoOpCallbacks) state.getData();
                if (noOpCallbacks != null) {
                    // Title and message come from the fragment's cancel getters. OnConfirmClick
                    // and OnCancelClick are both bound to this fragment and passed to the builder
                    // alongside the yes and no labels.
                    new AlertDialogBuilder(baseConfirmationFragment.getContext(), null, baseConfirmationFragment.getCancelTitle(), null, baseConfirmationFragment.getCancelButtonText(), null, Integer.valueOf(R.string.dialog_button_yes), new OnConfirmClick(baseConfirmationFragment), null, Integer.valueOf(R.string.dialog_button_no), null, null, null, new OnCancelClick(baseConfirmationFragment), 7466).show();
                }
                return;

            case 5:
                BaseCouponListViewModel baseCouponListViewModel = (BaseCouponListViewModel) target;
                InputFieldModel inputFieldModel = (InputFieldModel) scope;
                Intrinsics.checkNotNullParameter(baseCouponListViewModel, "this$0");
                // Every emission re-evaluates the add button, whatever the field model holds.
                baseCouponListViewModel.updateAddButton();
                return;

            case 6:
                FenvoLiaFragment fenvoLiaFragment = (FenvoLiaFragment) target;
                Boolean bool = (Boolean) scope;
                Intrinsics.checkNotNullParameter(fenvoLiaFragment, "this$0");
                // A null Boolean leaves the OK item untouched, as does a fragment whose menu item
                // is not yet available.
                if (bool != null) {
                    MenuItem menuItem = fenvoLiaFragment.getOkMenuItem();
                    if (menuItem != null) {
                        menuItem.setEnabled(bool.booleanValue());
                    }
                }
                return;

            case 7:
                EditNamesFragment editNamesFragment = (EditNamesFragment) target;
                Boolean bool2 = (Boolean) scope;
                Intrinsics.checkNotNullParameter(editNamesFragment, "this$0");
                // Same rule as the previous case, applied to the edit-names screen.
                if (bool2 != null) {
                    MenuItem menuItem = editNamesFragment.getOkMenuItem();
                    if (menuItem != null) {
                        menuItem.setEnabled(bool2.booleanValue());
                    }
                }
                return;

            case 8:
                UserProfileFragment userProfileFragment = (UserProfileFragment) target;
                Resource it3 = (Resource) scope;
                Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
                UserProfileData userProfileData = (UserProfileData) it3.getContentIfNotHandled();
                // Logout confirmation is shown once per request (a view re-observing the event does
                // not ask again); the data itself is not read.
                if (userProfileData != null) {
                    // OnLogoutClick for this fragment goes with the logout label. Where the
                    // cancel-confirmation dialog above passes OnCancelClick, this call passes
                    // null.
                    new AlertDialogBuilder(userProfileFragment.getContext(), null, Integer.valueOf(R.string.profile_screen_logout_dialog_title), null, Integer.valueOf(R.string.profile_screen_logout_dialog_text), null, Integer.valueOf(R.string.profile_screen_button_logout), new OnLogoutClick(userProfileFragment), null, Integer.valueOf(R.string.dialog_button_cancel), null, null, null, null, 15658).show();
                }
                return;

            default:
                WebFragment webFragment = (WebFragment) target;
                Resource part = (Resource) scope;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                // Null data leaves the web view on its current page.
                WebContent c = (WebContent) part.getData();
                if (c != null) {
                    String url = c.getUrl();
                    WebBinding webBinding = webFragment.binding;
                    if (webBinding != null) {
                        // Every emission with content loads its URL again, even when that URL is
                        // already shown.
                        webBinding.webView.loadUrl(url);
                    } else {
                        // An unset binding throws rather than skipping the load.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;

        }
    }

    /**
     * Constructor order does not follow the kind codes. Each overload's parameter type alone
     * decides the branch.
     */
    public ObserverHandler(BaseBottomSheetDialog baseBottomSheetDialog) {
        this.kind = 0;
        this.target = baseBottomSheetDialog;
    }

    public ObserverHandler(FullScreenDialogFragment fullScreenDialogFragment) {
        this.kind = 2;
        this.target = fullScreenDialogFragment;
    }

    public ObserverHandler(ViewModelFragment viewModelFragment) {
        this.kind = 3;
        this.target = viewModelFragment;
    }

    public ObserverHandler(FenvoLiaFragment fenvoLiaFragment) {
        this.kind = 6;
        this.target = fenvoLiaFragment;
    }

    public ObserverHandler(EditNamesFragment editNamesFragment) {
        this.kind = 7;
        this.target = editNamesFragment;
    }

    public ObserverHandler(UserProfileFragment userProfileFragment) {
        this.kind = 8;
        this.target = userProfileFragment;
    }

    /**
     * Kind 9 has no case label and is handled by the default branch.
     */
    public ObserverHandler(WebFragment webFragment) {
        this.kind = 9;
        this.target = webFragment;
    }

    /**
     * Kind 1 observes ConfirmState values directly rather than Resource wrappers.
     */
    public ObserverHandler(ConfirmationBinding confirmationBinding) {
        this.kind = 1;
        this.target = confirmationBinding;
    }

    /**
     * Kind 5 ignores the emitted value, so it can observe any InputFieldModel stream.
     */
    public ObserverHandler(BaseCouponListViewModel baseCouponListViewModel) {
        this.kind = 5;
        this.target = baseCouponListViewModel;
    }

    public ObserverHandler(BaseConfirmationFragment baseConfirmationFragment) {
        this.kind = 4;
        this.target = baseConfirmationFragment;
    }
}
