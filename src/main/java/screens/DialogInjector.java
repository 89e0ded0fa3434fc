package screens;

/**
 * Hilt's injector entry point for the dialog screens, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface DialogInjector {
}
