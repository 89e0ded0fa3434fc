/*
 * Appends the menu entries to menuItems in list order: history first, then whatever
 * addPaymentItem, addTipItem, addPromoItem and addAccountItems add, then favourites, call, FAQ and
 * about. Each fixed entry pairs a drawable, a localized string and an action bound to this view
 * model.
 */
package app.menu2

import app.ui.cell.IconModel
import cell.MenuItem
import app.presentation.common.getString2 as string
import com.m7ride.passengerapp.R

internal suspend fun MenuViewModel.initMenuItems() {
    menuItems.add(
        MenuItem(
            IconModel(R.drawable.ic_menu_history),
            string(R.string.menu_screen_button_history),
            HistoryMenuAction(this)
        )
    )

    // These helper calls sit between history and favourites, so moving them changes where their
    // items appear.
    addPaymentItem()

    addTipItem()

    addPromoItem()

    addAccountItems()

    menuItems.add(
        MenuItem(
            IconModel(R.drawable.ic_menu_favourite),
            string(R.string.menu_screen_button_favourites),
            FavouritesMenuAction(this)
        )
    )
    menuItems.add(
        MenuItem(
            IconModel(R.drawable.ic_menu_call),
            string(R.string.menu_screen_button_call),
            CallMenuAction(this)
        )
    )

    menuItems.add(
        MenuItem(
            IconModel(R.drawable.ic_menu_faq),
            string(R.string.faq_menu_entry),
            FaqMenuAction(this)
        )
    )

    menuItems.add(
        MenuItem(
            IconModel(R.drawable.ic_menu_about),
            string(R.string.menu_screen_button_about),
            AboutMenuAction(this)
        )
    )
}
