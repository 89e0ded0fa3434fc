package app.ui.components

import kotlinx.coroutines.delay

internal suspend fun TextFieldFocusCoroutine(
    state: h1.i0_2
) {
    // Give the layout time to settle before processing the registered items.
    delay(200L)
    val items = state.a
    val content = items.c
    for (index in 0 until items.q) {
        val item = content[index] as h1.j0_2
        val coordinates = item.a()
        // Throws IllegalStateException, skipping the remaining items, when a() is not i1.l_2.
        check(coordinates is i1.l_2)
        coordinates.C0()?.let { info ->
            h1.n0_2.a(info, item.a())
        }
        coordinates.y.A1?.k(
            f.g_2.p(item.a())
        )
    }
}
