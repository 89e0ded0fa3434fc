package app.factory;

/**
 * Hilt's injector entry point for an activity of the app.factory flows, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface FactoryInjector {
}
