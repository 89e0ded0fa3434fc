/*
 * Another stateless singleton MenuPlaceholder, told apart from NoneAction by type.
 */
package app.menu2

object OtherAction : MenuPlaceholder()
