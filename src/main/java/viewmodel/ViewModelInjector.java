package viewmodel;

/**
 * Hilt's injector entry point for the view-model activities, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface ViewModelInjector {
}
