package app.login;

/**
 * Hilt's injector entry point for the login screen, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface LoginInjector {
}
