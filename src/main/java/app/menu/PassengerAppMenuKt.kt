/*
 * Renders a bottom-drawer menu around the screen content, with its state coming from a
 * MenuViewModel's LiveData. PassengerAppMenu observes the open flag and the toolbar model, and an
 * effect keyed on the flag expands or closes the drawer each time the flag changes. MenuItemList
 * stacks a header, a clickable profile row and a divider above a scrollable list. MenuItemRow
 * draws each visible item as a cell with an optional icon and a one-line title.
 */
package app.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.menu2.MenuViewModel
import cell.MenuItem as MenuItemModel
import app.theme.Dimens
import app.theme.PassengerTheme as PassengerAppTheme
import app.ui.components.CellIcon
import app.ui.components.ClickableItem
import app.ui.components.DrawerHeader
import app.ui.components.SimpleCell
import com.m7ride.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.models.ToolbarModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PassengerAppMenu(
    menuModel: MenuViewModel,
    layoutContent: @Composable () -> Unit
) {
    // Defaults to false until the LiveData emits, which matches the drawer's Closed starting
    // value, so nothing animates on first composition.
    val isMenuOpen by menuModel.isMenuOpenLiveData.observeAsState(false)
    val toolbarModel by menuModel.toolbarLiveData.observeAsState(initial = ToolbarModel())

    // The drawer state is remembered across recompositions, so only the effect below moves the
    // drawer, not a redraw.
    val drawerState = rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

    // Drawer animations run on the main dispatcher
    LaunchedEffect(isMenuOpen) {
        // A change of the flag restarts the effect, which cancels the earlier effect's scope along
        // with any expand or close still running inside it; only the newest request then
        // completes.
        if (isMenuOpen) {
            launch(Dispatchers.Main) { drawerState.expand() }
        } else {
            launch(Dispatchers.Main) { drawerState.close() }
        }
    }

    // With gesturesEnabled false the drawer cannot be dragged open or shut, so its position
    // follows only the view model's flag. Tapping the profile row calls onProfileItemSelected.
    BottomDrawer(
        drawerContent = {
            MenuItemList(
                toolbarModel = toolbarModel,
                menuItemsState = menuModel.menuItemsLiveData,
                onProfile = menuModel::onProfileItemSelected
            )
        },
        drawerState = drawerState,
        gesturesEnabled = false,
        drawerElevation = 0.dp,
        content = {
            layoutContent()
        }
    )
}

@Composable
fun MenuItemList(
    toolbarModel: ToolbarModel,
    menuItemsState: LiveData<List<MenuItemModel>>,
    onProfile: () -> Unit,
) {
    // Starts as an empty list until the LiveData emits, so the scrollable area begins blank.
    val menuItems by menuItemsState.observeAsState(listOf())
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
        DrawerHeader()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xsmall)))
        ClickableItem(
            model = toolbarModel,
            onContentClick = { onProfile() },
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        Divider(
            modifier = Modifier.padding(start = Dimens.cellPadding, end = Dimens.cellPadding),
            color = PassengerAppTheme.colors.divider
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xxsmall)))
        // Only the item list scrolls; the header, profile row and divider stay fixed above it
        // inside the full-height column.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            menuItems.forEach { menuItemModel ->
                MenuItemRow(model = menuItemModel)
            }
        }
    }
}

@Composable
fun MenuItemRow(model: MenuItemModel) {
    // Hidden items are still in the list but emit nothing, so they take no space and cannot be
    // clicked.
    if (model.isVisible) {
        // Reading the icon once into a local lets the null check and the lambda below use the same
        // non-null value.
        val icon = model.icon
        // The icon is resized to Dimens.iconSize and its semantics are cleared, so accessibility
        // reads only the title. A null title is shown as empty text.
        SimpleCell(
            modifier = Modifier.padding(start = Dimens.cellPadding, end = Dimens.cellPadding),
            image = if (icon != null) {
                { modifier ->
                    CellIcon(
                        icon = icon.copy(size = Dimens.iconSize),
                        tint = PassengerAppTheme.colors.content,
                        modifier = modifier.then(Modifier.padding(end = 24.dp).clearAndSetSemantics { })
                    )
                }
            } else null,
            text = { modifier ->
                Text(
                    text = model.title ?: "",
                    modifier = modifier,
                    style = PassengerAppTheme.typography.body.body,
                    color = PassengerAppTheme.colors.content,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            onClick = model.onClick
        )
    }
}
