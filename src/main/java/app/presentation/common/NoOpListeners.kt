/*
 * Declares an empty singleton with no members.
 */
package app.presentation.common

object NoOpListeners
