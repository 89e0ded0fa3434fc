package settingsscreen;

/**
 * Hilt's injector entry point for the settings screen, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface SettingsInjector {
}
