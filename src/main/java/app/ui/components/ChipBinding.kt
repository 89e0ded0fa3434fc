/*
 * Draws a round icon button from a ChipModel, either directly through ChipContent or by following
 * a LiveData through ObserveChip, which passes each non-null value on to ChipContent. The model
 * supplies visibility, click handler, icon and description, while size, shape and colours come
 * from resources and the theme.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.LocalPassengerColors
import ui.models.ChipModel
import com.m7ride.passengerapp.R

@Composable
fun ObserveChip(liveData: LiveData<ChipModel>) {
    // observeAsState starts from the LiveData's current value, so until a value has been set the
    // state is null and nothing is drawn.
    when (val state = liveData.observeAsState().value) {
        null -> {}
        else -> ChipContent(state)
    }
}

@Composable
fun ChipContent(
        model: ChipModel
) {
    // A hidden chip emits no button here, so it takes no space in the parent layout.
    if (model.isVisible) {
        // Zero content padding lets the icon use the full chip size set by the dimension resource.
        Button(
                onClick = model.onClick,
                modifier = Modifier.size(dimensionResource(R.dimen.chip_size)),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.primary
                ),
                contentPadding = PaddingValues(0.dp)
        ) {
            Icon(
                    painterResource(model.iconResourceId),
                    model.contentDescription,
                    tint = LocalPassengerColors.current.getPrimary()
            )
        }
    }
}
