package ks;

/**
 * Marks the app's provider factories (classes of static provide methods beside the modules).
 */
public interface ProviderFactory {
}
