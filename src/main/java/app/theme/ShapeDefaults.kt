/*
 * Holds the fixed Material shapes that PassengerAppTheme uses: small and medium corners rounded by
 * 4 dp, and square large ones.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object ShapeDefaults {
    val DefaultShapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
}
