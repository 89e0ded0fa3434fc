package components;

import dagger.hilt.internal.GeneratedComponent;

/**
 * A component Hilt's managers hand out, as the component aggregates (Component*Base) declare it.
 */
public interface ComponentCallback extends GeneratedComponent {
}
