/*
 * Builds the profile, e-mail, names, language and side-menu view models, plus the user repository
 * and account preferences they rely on. Most methods turn the shared Retrofit into a ProfileApi
 * and wrap it in one or more NetworkClient instances, so the repositories and use cases below all
 * reach the same profile endpoints. Screen callbacks come in from the caller and are passed
 * through as they are, except the logout exit that provideUserProfileViewModel builds itself. The
 * menu view model is built by ReceiptViewModelModule, and this module forwards its inputs and the
 * feature toggles to it.
 */
package app.config;

import android.app.Application;

import com.belronex.passengerapp.presentation.launcher.LauncherActivity;

import account.UserAccountRepository;
import app.fenvolia.FenvoLiaViewModel;
import app.navigation.NavigationFlow;
import usecase.UpdateLanguageUseCase;
import app.profile.email.EmailViewModel;
import jalletor.NamesViewModel;
import onboarding.OnboardingStore;
import onboarding2.OnboardingEmailViewModel;
import emailresend.ResendEmailUseCase;
import emailupdate.UpdateEmailUseCase;
import emailverification.CheckEmailVerifiedUseCase;
import profilestore.ProfileRepository;
import userfetch.FetchUserProfileUseCase;
import app.userprofile.UserProfileViewModel;
import app.validation.NameValidatorImpl;
import app.validation2.DefaultNameValidator;
import editnames.EditNamesViewModel;
import profile.ProfileNetworkDataSource;
import app.validation6.LocaleTagValidator;
import email.EmailValidator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import language.CommunicationLanguagesRepository;
import logout.LogoutUseCase;

import analytics.AnalyticsTracker;
import app.features.FeatureToggles;
import app.lifecycle.ActivityContextProvider;
import app.di.modules.ReceiptViewModelModule;
import app.menu2.MenuViewModel;
import events.DrawerOpenAction;
import app.navigation.FlowNavigator;
import app.navigation3.PhoneDialer;
import app.net.NetworkClient;
import data.DataRepository;
import login.LoginUseCase;
import preferences.AccountPreferences;
import profile.ProfileUseCase;
import retrofit2.Retrofit;
import session.SessionRepository;
import settings.SettingsStore;
import store.AccountStore;
import user.ProfileApi;
import user.UserRepository;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the user's profile and the side menu.
 */
public final class ProfileModule {

    /**
     * The resulting repository is what provideMenuViewModel expects as its userRepository
     * argument.
     */
    public UserRepository provideUserRepository(Retrofit retrofit) {
        return new UserRepository(new NetworkClient<>(retrofit.create(ProfileApi.class)));
    }

    public AccountPreferences provideAccountPreferences(Application application, FlowNavigator flowNavigator, ActivityContextProvider contextProvider) {
        // A new PhoneDialer is made on every call, around the activity context provider passed in.
        return new AccountPreferences(application, flowNavigator, new PhoneDialer(contextProvider));
    }

    /**
     * The profile screen's view model. The edit and retry callbacks come from its host, which
     * navigates; after logout the app starts over at the launcher.
     */
    public UserProfileViewModel provideUserProfileViewModel(Application application, Retrofit retrofit, DataRepository dataRepository, AnalyticsTracker tracker, FlowNavigator flowNavigator, Function0<Unit> emailEditCallback, Function0<Unit> nameEditCallback, Function0<Unit> retryCallback) {
        // This one ProfileApi backs three separate NetworkClient wrappers below: the account
        // repository, the e-mail validator and the languages repository.
        ProfileApi api = retrofit.create(ProfileApi.class);
        return new UserProfileViewModel(application, new UserAccountRepository(new NetworkClient<>(api)), new LogoutUseCase(dataRepository),
            tracker, new SessionRepository(dataRepository), new EmailValidator(new NetworkClient<>(api)), new LocaleTagValidator(),
            new CommunicationLanguagesRepository(new NetworkClient<>(api)), emailEditCallback, nameEditCallback, () -> {
                // The logout exit targets LauncherActivity by its class name. Kotlin's
                // Function0<Unit> needs a value when implemented from Java, so the lambda returns
                // Unit.INSTANCE.
                flowNavigator.navigate(new NavigationFlow(LauncherActivity.class.getName()), null);
                return Unit.INSTANCE;
            }, retryCallback);
    }

    public EmailViewModel provideEmailViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, Function0<Unit> onSuccess, Function0<Unit> onDismiss) {
        // One client serves the profile fetch, the e-mail update, the resend and the verification
        // check.
        NetworkClient<ProfileApi> client = new NetworkClient<>(retrofit.create(ProfileApi.class));
        // Two EmailValidator classes meet here. The fully named app.validation.EmailValidator
        // feeds ProfileRepository with no client, while the imported email.EmailValidator wraps
        // the client for the verified check.
        return new EmailViewModel(application, new ProfileRepository(new app.validation.EmailValidator()), new FetchUserProfileUseCase(new UserAccountRepository(client)),
            new UpdateEmailUseCase(client), new CheckEmailVerifiedUseCase(new EmailValidator(client)), tracker, new ResendEmailUseCase(client), onSuccess, onDismiss);
    }

    /** The edit names screen's view model: a name counts when it is not blank; saving goes to the profile. */
    public EditNamesViewModel provideEditNamesViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, Function0<Unit> onCloseClick) {
        NetworkClient<ProfileApi> client = new NetworkClient<>(retrofit.create(ProfileApi.class));
        // Null or whitespace-only names fail because trim runs before the empty check: "  Ann "
        // passes and "   " does not.
        NameValidatorImpl nameValidator = new NameValidatorImpl(name -> name != null && !name.trim().isEmpty());
        // The same validator goes straight into the view model and also inside
        // DefaultNameValidator. DefaultNameValidator also gets a ProfileNetworkDataSource built on
        // a second ProfileApi and client, not the client above.
        return new EditNamesViewModel(application, new UserAccountRepository(client), nameValidator,
            new DefaultNameValidator(nameValidator, new ProfileNetworkDataSource(new NetworkClient<>(retrofit.create(ProfileApi.class)))), tracker, onCloseClick);
    }

    /** The onboarding e-mail step: a valid address is saved to the profile and the step is stored as seen. */
    public OnboardingEmailViewModel provideOnboardingEmailViewModel(Application application, Retrofit retrofit, OnboardingStore store, AnalyticsTracker tracker, Function1<? super Continuation<? super Unit>, ?> onSaved, Function0<Unit> onDismiss) {
        // onSaved is a Kotlin suspend function as Java sees it: a Function1 taking a Continuation.
        // This step validates with app.validation.EmailValidator, which takes no network client.
        return new OnboardingEmailViewModel(application, new app.validation.EmailValidator(), new ProfileNetworkDataSource(new NetworkClient<>(retrofit.create(ProfileApi.class))),
            store, tracker, onSaved, onDismiss);
    }

    /** The onboarding names step (JalleTor): both names must be filled in; they are saved to the profile. */
    public NamesViewModel provideNamesViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, Function1<? super Continuation<? super Unit>, ?> onSubmitted, Function0<Unit> onDismiss) {
        // The same blank check as in provideEditNamesViewModel, built anew for this screen.
        NameValidatorImpl nameValidator = new NameValidatorImpl(name -> name != null && !name.trim().isEmpty());
        return new NamesViewModel(application, nameValidator,
            new DefaultNameValidator(nameValidator, new ProfileNetworkDataSource(new NetworkClient<>(retrofit.create(ProfileApi.class)))), tracker,
            onSubmitted, onDismiss);
    }

    public FenvoLiaViewModel provideFenvoLiaViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, Function0<Unit> onDone) {
        NetworkClient<ProfileApi> client = new NetworkClient<>(retrofit.create(ProfileApi.class));
        // The languages repository, the account repository and UpdateLanguageUseCase all share the
        // one client made above.
        return new FenvoLiaViewModel(application, tracker, new CommunicationLanguagesRepository(client), new UserAccountRepository(client), new UpdateLanguageUseCase(client), onDone);
    }

    /** Payments and tips follow the cash-only flag; accounts may be added where that login is offered. */
    public MenuViewModel provideMenuViewModel(Application application, UserRepository userRepository, AnalyticsTracker tracker, DataRepository dataRepository, AccountPreferences accountPreferences, FeatureToggles toggles, LoginUseCase loginUseCase) {
        // AccountStore, SessionRepository and ProfileUseCase each wrap the same dataRepository.
        // The four toggle arguments are method references, so each flag is read from toggles
        // whenever the view model asks for it, not fixed at build time.
        return ReceiptViewModelModule.provideReceiptViewModel(DrawerOpenAction.INSTANCE, application, new AccountStore(dataRepository), userRepository, tracker,
            new SessionRepository(dataRepository), dataRepository, accountPreferences, loginUseCase, new SettingsStore(), new ProfileUseCase(dataRepository),
            toggles::isPersonalLoginEnabled, toggles::isBusinessLoginEnabled, toggles::isPromoCodeEnabled, toggles::isCashOnly);
    }
}
