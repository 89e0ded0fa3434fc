/*
 * Builds the Compose screen for picking a date and time for a pre-booked trip. PreBookScreen
 * connects a DateViewModel to DateTimePickerLayout. The time and date rows observe the view
 * model's label LiveData. Each row or button click gets a callback object that starts work on that
 * view model. DateTimePickerLayout sets the vertical order of the header, rows and buttons, and
 * PickerField draws any single labelled row with an icon.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.theme.PassengerAppTheme
import app.theme.PassengerTheme
import app.theme.Dimens
import app.ui.cell.SimpleCellModel
import app.ui.components.PrimaryButton
import app.ui.components.PrimaryButtonColored
import app.ui.components.SimpleCell
import booking3.DateViewModel
import ui.models.PrimaryButtonModel
import com.m7ride.passengerapp.R

/**
 * Holds no state of its own, so every recomposition creates fresh callback objects around the same
 * view model.
 */
@Composable
fun PreBookScreen(viewModel: DateViewModel) {
    // Slots are passed in a different order than they are drawn; DateTimePickerLayout puts time
    // above date and the reset button above the confirm button.
    DateTimePickerLayout(
        timeCellComposable = {
            TimePickerField(viewModel.timeLabel, ShowTimePickerRef(viewModel))
        },
        dateCellComposable = {
            DatePickerField(viewModel.dateLabel, ShowDatePickerFunction(viewModel))
        },
        topActionComposable = {
            PrimaryButtonColored(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.padding_default),
                model = PrimaryButtonModel(
                    stringResource(R.string.preBookDateTimePicker_screen_button_reset).uppercase(),
                    onClick = ResetTimeFunction(viewModel),
                ),
            )
        },
        bottomActionComposable = {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.padding_default),
                model = PrimaryButtonModel(
                    stringResource(R.string.preBookDateTimePicker_screen_button_confirm).uppercase(),
                    onClick = OnBookLaterConfirmedFunction(viewModel),
                ),
            )
        },
    )
}

/**
 * Takes each row and button as a composable slot, so the layout can be rendered without a view
 * model. It stacks them top to bottom as header cell, divider, time slot, divider, date slot,
 * reset slot and confirm slot.
 */
@Composable
fun DateTimePickerLayout(
    timeCellComposable: @Composable () -> Unit,
    dateCellComposable: @Composable () -> Unit,
    topActionComposable: @Composable () -> Unit,
    bottomActionComposable: @Composable () -> Unit,
) {
    // Everything below, including the PassengerTheme colors used for the dividers, is drawn inside
    // PassengerAppTheme.
    PassengerAppTheme {
        Column(
            modifier = Modifier
                .padding(vertical = Dimens.padding_default),
        ) {
            // The header cell uses the default text style, while PickerField rows pass
            // invertTextStyle = true.
            SimpleCell(
                cell = SimpleCellModel(
                    title = stringResource(R.string.preBookDateTimePicker_screen_title_preBookTrip),
                    subtitle = stringResource(R.string.preBookDateTimePicker_screen_subtitle_preBookTrip),
                ),
                modifier = Modifier.padding(horizontal = Dimens.padding_default),
            )
            // Separates the header text from the first divider.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
            // Dividers sit above the time row and between the time and date rows; none follows the
            // date row.
            Divider(
                modifier = Modifier.padding(horizontal = Dimens.padding_default),
                color = PassengerTheme.colors.onDisabled,
            )
            timeCellComposable()
            Divider(
                modifier = Modifier.padding(horizontal = Dimens.padding_default),
                color = PassengerTheme.colors.onDisabled,
            )
            dateCellComposable()
            // A smaller gap before the reset button and the default gap before the confirm button
            // set the two actions apart from each other.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))
            topActionComposable()
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
            bottomActionComposable()
        }
    }
}

/**
 * One clickable row with a leading icon and the title and value shown as a cell. onClick fires
 * for the whole row.
 */
@Composable
fun PickerField(
    title: String,
    value: String,
    icon: Painter,
    onClick: () -> Unit,
) {
    // The outer cell hands its row modifier to both the icon slot and the text slot so they share
    // one row layout, and onClick is attached to this outer cell.
    SimpleCell(
        modifier = Modifier.padding(horizontal = Dimens.padding_default),
        image = { rowModifier ->
            Row(modifier = rowModifier) {
                // A null contentDescription marks the icon as decorative for accessibility,
                // leaving the title text to describe the row.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.icon_size)
                        .padding(start = dimensionResource(R.dimen.padding_xxsmall)),
                    tint = PassengerTheme.colors.onSecondary,
                )
                // Adds a fixed gap between the icon and the text.
                Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_xsmall)))
            }
        },
        text = { rowModifier ->
            SimpleCell(
                cell = SimpleCellModel(
                    title = title,
                    subtitle = value,
                ),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.padding_default))
                    .then(rowModifier),
                invertTextStyle = true,
            )
        },
        onClick = onClick,
    )
}

@Composable
fun DatePickerField(data: LiveData<String>, onClick: () -> Unit) {
    // observeAsState() starts from the LiveData's current value, so it stays null until a label
    // has been set.
    val value = data.observeAsState().value
    // While the label is null, the row is left out of the layout entirely rather than shown empty.
    if (value != null) {
        PickerField(
            stringResource(R.string.preBookDateTimePicker_label_date),
            value,
            painterResource(R.drawable.ic_calendar),
            onClick,
        )
    }
}

@Composable
fun TimePickerField(data: LiveData<String>, onClick: () -> Unit) {
    // Same null handling as DatePickerField; the two differ only in the label string and the icon.
    val value = data.observeAsState().value
    if (value != null) {
        PickerField(
            stringResource(R.string.preBookDateTimePicker_label_time),
            value,
            painterResource(R.drawable.ic_clock),
            onClick,
        )
    }
}
