/*
 * Wraps a fixed set of login-panel arguments in an object that can be called as a composable
 * lambda, so the panel can be passed around as content and drawn later by invoking it.
 */
package app.cardentry

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.models.PrimaryButtonModel

public class AnimatedLoginPanelLambda(
  public val modifier: Modifier,
  public val showToolbar: Boolean,
  public val title: String,
  public val subtitle: String,
  public val firstField: PrimaryButtonModel,
  public val secondField: PrimaryButtonModel,
  public val label: String,
  // Change flags captured from the calling composable
  public val changed: Int
) : @Composable () -> Unit {
  public override operator fun invoke() {
    // Forwards each stored value to AnimatedLoginPanel in constructor order; the changed flags are
    // kept but not passed on.
    AnimatedLoginPanel(this@AnimatedLoginPanelLambda.modifier, this@AnimatedLoginPanelLambda.showToolbar, this@AnimatedLoginPanelLambda.title, this@AnimatedLoginPanelLambda.subtitle, this@AnimatedLoginPanelLambda.firstField, this@AnimatedLoginPanelLambda.secondField, this@AnimatedLoginPanelLambda.label)
  }
}
