/*
 * Renders payment method rows as Compose cells. FormContent picks a layout from the runtime type
 * of a PaymentMethod: item models go to CardSection with a check as trailing content, and action
 * models go to BadgeSection. CardContent reuses CardSection but adds a chevron only for clickable
 * items. Both sections build an optional leading icon from a drawable id and pass icon, text and
 * click handlers to SimpleCell.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.payment.methods.PaymentMethod
import app.payment.methods.PaymentMethodActionModel
import app.payment.methods.PaymentMethodItemModel
import app.theme.Dimens
import com.m7ride.passengerapp.R

@Composable
fun FormContent(modifier: Modifier = Modifier, viewModel: PaymentMethod) {
    // A PaymentMethod that is neither an item nor an action model matches no branch and renders
    // nothing.
    when (viewModel) {
        is PaymentMethodItemModel -> CardSection(modifier, viewModel) { CheckedItem(it, viewModel) }
        is PaymentMethodActionModel -> BadgeSection(modifier, viewModel)
    }
}

@Composable
fun CardContent(modifier: Modifier = Modifier, viewModel: PaymentMethodItemModel) {
    // A clickable item shows trailing content
    val trailingContent = if (viewModel.onClick != null) ClickableTrailingContent else null
    // For example, an item whose onClick is null gets no trailing content, so CardSection draws
    // only the cell.
    CardSection(modifier, viewModel, trailingContent)
}

@Composable
fun BadgeSection(modifier: Modifier = Modifier, actionModel: PaymentMethodActionModel) {
    // The leading slot is null when the model has no icon, so no icon is drawn. Otherwise the
    // image is sized to Dimens.iconSize with a 4dp start inset and scaled to fit.
    val leading: (@Composable (Modifier) -> Unit)? = actionModel.icon?.let { icon ->
        @Composable { iconModifier: Modifier ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = iconModifier.then(Modifier.size(Dimens.iconSize).padding(start = 4.dp)),
                contentScale = ContentScale.Fit
            )
        }
    }
    // A null onClick becomes an empty lambda, so SimpleCell always receives a handler. Unlike
    // CardSection, no long press is passed and no Row wraps the cell.
    SimpleCell(
        modifier,
        leading,
        { contentModifier ->
            Text(actionModel.text, Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(contentModifier))
        },
        onClick = actionModel.onClick ?: {}
    )
}

@Composable
fun CardSection(modifier: Modifier = Modifier, itemModel: PaymentMethodItemModel,
                trailingContent: (@Composable (Modifier) -> Unit)? = null) {
    val leading: (@Composable (Modifier) -> Unit)? = itemModel.icon?.let { icon ->
        @Composable { iconModifier: Modifier ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = iconModifier.then(Modifier.size(Dimens.iconSize).padding(start = 4.dp)),
                contentScale = ContentScale.Fit
            )
        }
    }
    // The trailing content (the check of the selected method) sits after the cell.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the cell the width left after the trailing content is measured, which
        // keeps the trailing item at the row's end. The long-press handler is passed through
        // unchanged.
        SimpleCell(
            Modifier.weight(1f),
            leading,
            { contentModifier ->
                Text(itemModel.text, Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(contentModifier))
            },
            onClick = itemModel.onClick ?: {},
            onLongClick = itemModel.onLongPress
        )
        // The trailing content receives a plain Modifier rather than the caller's, so its own
        // content sets its size.
        trailingContent?.invoke(Modifier)
    }
}

/** The chevron of a row that opens something. */
private val ClickableTrailingContent: @Composable (Modifier) -> Unit = { modifier ->
    Icon(painterResource(R.drawable.ic_chevron_right), contentDescription = null, modifier = modifier)
}
