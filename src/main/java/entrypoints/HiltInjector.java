package entrypoints;

/**
 * Hilt's entry points by component level.
 */
public final class HiltInjector {

    private HiltInjector() {
    }

    /** The activity component's entry point; nothing asks it for members. */
    public interface ActivityEntryPoint {
    }
}
