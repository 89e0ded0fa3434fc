/*
 * Singleton PromptState chosen when the booking has a driver or is cancelled.
 */
package renritro

object PromptDismissState : PromptState()
