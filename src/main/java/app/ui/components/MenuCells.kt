package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.cell.IconModel
import com.m7ride.passengerapp.R

/** A one-line row: an optional image before its text; the whole row takes the click (and the long press, when given). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SimpleCell(
    modifier: Modifier = Modifier,
    image: (@Composable (Modifier) -> Unit)? = null,
    text: @Composable (Modifier) -> Unit,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).then(modifier)
            .padding(vertical = dimensionResource(R.dimen.padding_default)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        image?.invoke(Modifier)
        text(Modifier.weight(1f))
    }
}

/**
 * The icon of a cell, at the model's size (the default icon size when it has none); an icon with
 * an action is tapped on its own, apart from its cell.
 */
@Composable
fun CellIcon(icon: IconModel, tint: Color, modifier: Modifier = Modifier, contentDescription: String? = null) {
    val onClick = icon.onClick
    Icon(
        painter = painterResource(icon.resourceId),
        contentDescription = contentDescription,
        tint = tint,
        modifier = modifier.size(icon.size ?: Dimens.iconSize).let { if (onClick != null) it.clickable(onClick = onClick) else it }
    )
}

/** The space above the drawer's profile row, clear of the status bar. */
@Composable
fun DrawerHeader() {
    Spacer(Modifier.fillMaxWidth().height(24.dp))
}
