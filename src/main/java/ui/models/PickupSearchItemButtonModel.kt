/*
 * Labels a pickup search button; its click action defaults to doing nothing.
 */
package ui.models

data class PickupSearchItemButtonModel(
    val text: String,
    val onClick: () -> Unit = {}
)
