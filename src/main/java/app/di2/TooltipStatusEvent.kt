/*
 * Immutable value that pairs the tooltip text with whether the tooltip should be visible.
 */
package app.di2

public data class TooltipStatusEvent(val text: String, val isVisible: Boolean)
