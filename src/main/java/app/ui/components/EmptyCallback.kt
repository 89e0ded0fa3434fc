/*
 * A shared no-op callback that renderModel uses when a marker has no click handler.
 */
package app.ui.components

object EmptyCallback : () -> Unit
{
  override operator fun invoke()
  {
  }
}
