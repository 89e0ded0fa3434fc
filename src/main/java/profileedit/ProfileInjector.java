package profileedit;

/**
 * Hilt's injector entry point for the profile flow, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface ProfileInjector {
}
