/*
 * A stateless singleton subtype of MenuPlaceholder, shared as one instance.
 */
package app.menu2

object NoneAction : MenuPlaceholder()
