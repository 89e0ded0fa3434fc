/*
 * Offers composable shortcuts to the current theme values. getPassengerColors throws when no
 * palette is provided, and getShapes builds a new Shapes from the Dimens radii on each call
 * instead of returning ShapeDefaults.DefaultShapes.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

@Composable
fun getPassengerColors(): PassengerColors = LocalPassengerColors.current

@Composable
fun getMaterialColors(): Colors = MaterialTheme.colors

@Composable
fun getShapes(): Shapes = Shapes(
    small = RoundedCornerShape(Dimens.cornerRadiusSmall),
    medium = RoundedCornerShape(Dimens.cornerRadiusMedium),
    large = RoundedCornerShape(Dimens.cornerRadiusLarge)
)

@Composable
fun getTypographyHolder(): TypographyHolder = TypographyHolder
