/*
 * Marker object that tipsTypeEvent carries whenever the tip type or the loaded tips change.
 */
package app.settip

object TipsChangedEvent
