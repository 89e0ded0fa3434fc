/*
 * Shows a padded vertical list of option rows, each with a tinted icon and one line of text.
 * ObserveItems feeds that list from LiveData so it recomposes whenever the data changes.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import app.theme.LocalPassengerColors
import app.theme.PassengerTheme
import com.m7ride.passengerapp.R
import ui.models.OptionModel
import ui.models.OptionType

/**
 * Observes [liveData] and displays its items in an [ItemList].
 */
@Composable
internal fun ObserveItems(liveData: LiveData<List<OptionModel>>) {
    // Starts from an empty list, so nothing renders until the LiveData holds a value.
    val observedItems by liveData.observeAsState(emptyList())
    ItemList(observedItems)
}

/**
 * Display a list of items with the choices for [OptionType.EDIT] and [OptionType.DELETE]
 */
@Composable
fun ItemList(items: List<OptionModel>) {
    LazyColumn(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.padding_medium),
                bottom = dimensionResource(id = R.dimen.padding_xlarge))
    ) {
        // A null key identifies rows by position, so any per-row state stays with the index when
        // items are inserted or reordered.
        items(items.size, null) { index ->
            ItemRow(items[index])
        }
    }
}

/**
 * Display an [Icon] and [Text] for the [OptionModel] item.
 */
@Composable
internal fun ItemRow(option: OptionModel) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = option.onClick)
            .padding(horizontal = dimensionResource(id = R.dimen.padding_xlarge),
                vertical = dimensionResource(R.dimen.padding_default)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val painter = painterResource(id = option.icon.resourceId)
        // This when is used as a value, so it must cover every OptionType; a new entry needs its
        // own tint branch here.
        val tint = when (option.type) {
            OptionType.EDIT -> LocalPassengerColors.current.onError.value
            OptionType.DELETE -> LocalPassengerColors.current.accent.value
        }
        Icon(painter = painter, contentDescription = "",
            tint = tint)
        // The label stays on one line and ends in an ellipsis when it is too long.
        Text(
            text = option.text,
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.padding_medium)),
            color = LocalPassengerColors.current.primaryVariant.value,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = PassengerTheme.typography.subtitle2
        )
    }
}
