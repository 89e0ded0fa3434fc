package main;

/**
 * Hilt's injector entry point for the app's broadcast receivers, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface ReceiverInjector {
}
