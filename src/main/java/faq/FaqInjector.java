package faq;

/**
 * Hilt's injector entry point for the FAQ flow, one of those the activity component gathers
 * (ComponentActivityBase). Activities are filled through ActivityInjector, so it declares nothing.
 */
public interface FaqInjector {
}
