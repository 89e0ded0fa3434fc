/*
 * Builds the menu view model from account, user, session, settings, profile and login
 * collaborators, plus three CashOnlyUseCase<Boolean> values and a ResultUseCase<Boolean>.
 * provideReceiptViewModel null-checks the drawer action and the application, then calls the
 * MenuViewModel constructor directly. It passes no callbacks, so no raw casts or warning
 * suppression appear here.
 */
package app.di.modules;

import android.app.Application;

import analytics.AnalyticsTracker;

import app.features.CashOnlyUseCase;
import app.menu2.MenuViewModel;

import data.DataRepository;

import events.DrawerOpenAction;

import feature.ResultUseCase;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import login.LoginUseCase;

import preferences.AccountPreferences;

import profile.ProfileUseCase;

import session.SessionRepository;

import settings.SettingsStore;

import store.AccountStore;

import user.UserRepository;

public final class ReceiptViewModelModule implements FragmentDependencyProvider {

    /**
     * Three parameters share the type CashOnlyUseCase<Boolean>, so only their position tells them
     * apart.
     */
    public static MenuViewModel provideReceiptViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        AccountStore accountStore,
        UserRepository userRepository,
        AnalyticsTracker analyticsTracker,
        SessionRepository sessionRepository,
        DataRepository dataRepository,
        AccountPreferences accountPreferences,
        LoginUseCase loginUseCase,
        SettingsStore settingsStore,
        ProfileUseCase profileUseCase,
        CashOnlyUseCase<Boolean> isCashOnlyEnabled,
        CashOnlyUseCase<Boolean> isBusinessEnabled,
        ResultUseCase<Boolean> promoCodeUseCase,
        CashOnlyUseCase<Boolean> isPromoEnabled
    ) {
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // The constructor receives isCashOnlyEnabled, isBusinessEnabled and isPromoEnabled in that
        // order, then promoCodeUseCase, with loginUseCase moved to the very end. This differs from
        // the parameter list, so match positions against the constructor when editing.
        return new MenuViewModel(application, accountStore, userRepository,
            analyticsTracker, sessionRepository, dataRepository, accountPreferences, settingsStore,
            profileUseCase, isCashOnlyEnabled, isBusinessEnabled, isPromoEnabled, promoCodeUseCase, loginUseCase);
    }

}
