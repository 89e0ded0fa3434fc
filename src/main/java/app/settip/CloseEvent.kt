/*
 * Marker object that closeEvent carries after a tip is saved successfully.
 */
package app.settip

object CloseEvent
