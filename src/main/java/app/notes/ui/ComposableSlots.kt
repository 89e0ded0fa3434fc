/*
 * Holds every argument of an OfferLayout call so the call can be replayed later as a function of a
 * composer and an Int.
 */
package app.notes.ui

import f0.g_2

class ComposableSlots(
    val modifier: r0.g_2,
    val topBar: (g_2, Int) -> Unit,
    val content: (g_2, Int) -> Unit,
    val bottomBar: (g_2, Int) -> Unit,
    val floatingAction: (g_2, Int) -> Unit,
    val snackbar: (g_2, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : (g_2, Int) -> Unit {
    /**
     * The changed argument is ignored; the stored changedFlags is sent with its lowest bit set, so
     * 4 becomes 5 and 5 stays 5.
     */
    override fun invoke(composer: g_2, changed: Int) {
        OfferLayout(
            modifier,
            topBar,
            content,
            bottomBar,
            floatingAction,
            snackbar,
            composer,
            changedFlags or 1,
            defaultFlags
        )
    }
}
