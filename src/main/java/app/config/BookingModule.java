package app.config;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class BookingModule {
}
