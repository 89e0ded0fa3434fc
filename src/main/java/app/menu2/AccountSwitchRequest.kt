/*
 * Stateless singleton marker object with no fields or behavior of its own.
 */
package app.menu2

object AccountSwitchRequest
