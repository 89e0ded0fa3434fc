/*
 * Compose UI that lays bookings side by side in one row. BookingList watches a LiveData list and
 * draws nothing until a value arrives. BookingItems gives each item an equal width share and puts
 * a 1 dp divider between neighbours. Each BookingItem is clickable and shows a BookingSummary (an
 * icon with an optional StatusDot) above its title.
 */
package app.offers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyHolder
import com.m7ride.passengerapp.R

@Composable
fun BookingItem(booking: BookingModel, modifier: Modifier = Modifier) {

    // The click covers the whole box, so a tap anywhere in the item's slot fires onClick.
    Box(
        modifier = modifier.clickable(onClick = booking.onClick),
        contentAlignment = Alignment.e
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.j
        ) {
            BookingSummary(booking = booking)
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxxsmall)))
            Text(
                text = booking.title,
                color = PassengerTheme.colors.secondaryVariant,
                style = TypographyHolder.PrimaryTypography
            )
        }
    }
}

@Composable
fun StatusDot(modifier: Modifier) {

    Box(modifier = modifier) {
        // The colour is read here, in composable scope, because the draw lambda below cannot read
        // theme values.
        val color = MaterialTheme.colors.h()
        Canvas(modifier = Modifier.size(Dimens.statusDotSize)) {
            // Dot centred in the canvas, radius a quarter of the smaller side
            drawCircle(
                color = color,
                radius = size.minDimension / 4,
                center = Offset(size.width / 2, size.height / 2)
            )
        }
    }
}

@Composable
fun BookingSummary(booking: BookingModel) {

    Box {
        Icon(
            painter = painterResource(booking.icon),
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.iconSize)
                .padding(dimensionResource(R.dimen.padding_xxsmall)),
            tint = PassengerTheme.colors.onPrimary
        )
        // The Box draws children in order, so the dot is painted on top of the icon.
        if (booking.showStatus) {
            StatusDot(modifier = Modifier.align(Alignment.c))
        }
    }
}


@Composable
fun BookingList(
    modifier: Modifier = Modifier,
    liveData: LiveData<List<BookingModel>>
) {
    // This holds null while the LiveData has no value, and it recomposes on each new list.
    val bookings by liveData.observeAsState()

    when (bookings) {
        // Before the first value nothing is drawn, and an empty list also draws nothing in
        // BookingItems.
        null -> {
        }
        else -> {
            // A delegated property is not smart-cast by the null branch, so !! is needed.
            BookingItems(modifier, bookings!!)
        }
    }
}


@Composable
fun BookingItems(modifier: Modifier = Modifier, bookings: List<BookingModel>) {

    // This guard also means the weight is never computed for a size of zero.
    if (bookings.isNotEmpty()) {
        // IntrinsicSize.Min sizes the row to its tallest item, so each fillMaxHeight divider spans
        // that height.
        Row(
            modifier = modifier.height(IntrinsicSize.Min).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.g
        ) {

            // Each item gets an equal share of the width left after the unweighted dividers. For
            // example, 3 bookings each get 0.333.
            val weight = 1.0f / bookings.size
            bookings.forEachIndexed { index, booking ->
                val isNotLast = index < bookings.size - 1

                BookingItem(booking = booking, modifier = Modifier.weight(weight))

                // Every item except the last is followed by a divider, so n items get n-1
                // dividers.
                if (isNotLast) {
                    Divider(
                        modifier = Modifier.fillMaxHeight().width(1.dp),
                        color = PassengerTheme.colors.divider
                    )
                }
            }
        }
    }
}
