package about;

/**
 * Hilt's injector entry point for the about screen, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface AboutInjector {
}
