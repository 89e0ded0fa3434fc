/*
 * Runs the wrapped content with changed 0 unless the changed bits let a skipping composer skip the
 * group.
 */
package ui.layout

import androidx.compose.runtime.Composer

class ContentWrapper(
    val content: (Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // With changed = 2, (2 and 11) xor 2 is 0, so a skipping composer skips; changed = 3 gives
        // 1 and the content runs.
        if ((changed and 0b1011) xor 0b0010 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, 0)
        }
    }
}
