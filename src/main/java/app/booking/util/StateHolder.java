/*
 * Wraps one NavTarget fixed at construction, next to a shared index constant of 0.
 */
package app.booking.util;

public final class StateHolder {
    public static final int DEFAULT_INDEX = 0;

    public final NavTarget target;

    public StateHolder(NavTarget target) {
        this.target = target;
    }
}
