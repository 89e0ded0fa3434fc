/*
 * Calls renderSheet with the stored MapMarkerModel and with $changed with its lowest bit set, so 4
 * becomes 5.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import mapmodels.MapMarkerModel

class StateContentLambda(
        val state: MapMarkerModel,
        val `$changed`: Int
) : (Composer, Int) -> Unit {
    override fun invoke(`$composer`: Composer, `$force`: Int) {
        renderSheet(state, `$composer`, `$changed` or 0b1)
    }
}
