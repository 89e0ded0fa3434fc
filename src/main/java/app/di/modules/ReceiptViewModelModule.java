package app.di.modules;

import android.app.Application;

import analytics.AnalyticsTracker;

import app.menu2.MenuViewModel;

import data.DataRepository;

import flags.PromoCodeUseCaseSource;

import inject.FragmentDependencyProvider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import login.LoginUseCase;

import logout.LogoutUseCase;

import profile.ProfileRepository;

import toggles.CashOnlyUseCase;

import users.UserRepository;

/**
 * Supplies the menu view model. Each call builds one new instance.
 */
public final class ReceiptViewModelModule implements FragmentDependencyProvider {

    /**
     * Three parameters share the type CashOnlyUseCase<Boolean>, so only their position tells them
     * apart. The two SessionRepository types come from different packages.
     */
    public static MenuViewModel provideReceiptViewModel(
        DrawerOpenAction drawerOpenAction,
        Application application,
        UserRepository userRepository,
        ProfileRepository profileRepository,
        AnalyticsTracker analyticsTracker,
        sessions.SessionRepository sessionRepository,
        auth.SessionRepository sessionRepository2,
        LogoutUseCase logoutUseCase,
        LoginUseCase loginUseCase,
        DataRepository dataRepository,
        CashOnlyUseCase<Boolean> isCashOnlyEnabled,
        CashOnlyUseCase<Boolean> isBusinessEnabled,
        PromoCodeUseCaseSource<Boolean> promoCodeUseCase,
        CashOnlyUseCase<Boolean> isPromoEnabled
    ) {
        Objects.requireNonNull(drawerOpenAction);
        Intrinsics.checkNotNullParameter(application, "application");
        // isPromoEnabled is passed before promoCodeUseCase, the reverse of the parameter order.
        return new MenuViewModel(application, userRepository, profileRepository,
            analyticsTracker, sessionRepository, sessionRepository2, logoutUseCase, loginUseCase,
            dataRepository, isCashOnlyEnabled, isBusinessEnabled, isPromoEnabled, promoCodeUseCase);
    }

}
