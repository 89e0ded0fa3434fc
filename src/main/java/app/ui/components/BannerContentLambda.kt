/*
 * Draws three parts of a map marker from config as a Compose content function. Each part is placed
 * with a modifier from layoutState.a, built from a reference and a constraints object. The
 * description part's constraints also take the first and third references.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class BannerContentLambda(
    val layoutState: d2.k_2,
    flags: Int,
    val onDismiss: () -> Unit,
    val config: mapmodels.MapMarkerModel
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 or 6, (changed and 11) xor 2 is 0, so a skipping composer jumps to the
        // group end. With changed = 3 the result is 1 and the content is drawn.
        if ((changed and 11 xor 2 == 0) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        layoutState.d()
        val refs = layoutState.c()
        val refA = refs.a()
        val refB = refs.b()
        val refC = layoutState.b()
        val modifier = Modifier
        val modifierA = layoutState.a(modifier, refA, LinkStartConstraints.INSTANCE)
        MarkerParts.showTypeAndDirection(modifierA, config.type, config.direction, composer, 0)
        val trailingConstraints2 = TrailingConstraints(config, refA, refC)
        val modifierA2 = layoutState.a(modifier, refB, trailingConstraints2)
        MarkerParts.showDescriptionAndChip(modifierA2, config.description, config.chip, composer, 0)
        val modifierA3 = layoutState.a(modifier, refC, PositionConstraints.INSTANCE)
        MarkerParts.showPosition(modifierA3, config.position, composer, 0)
    }
}
