package app.notes.ui

import androidx.appcompat.widget.m_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.u0_2
import androidx.lifecycle.LiveData
import com.m7ride.passengerapp.R
import d0.k4_2
import d0.r4_2
import d0.w4_2
import app.util.s_2
import f0.a2_2
import f0.e0_2
import f0.e2_2
import f0.g_2
import f0.q1_2
import model.NoteInputModel
import ui.models.ToolbarModel
import app.compose.livedata.c_2
import notes.NotesViewModel
import screen.StateScreen
import theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens
import theme.Theme
import y.i1_2

/**
 * Returns null until a note has been emitted; callers turn that into an empty string.
 */
fun currentNote(state: a2_2<NoteInputModel?>): NoteInputModel? {
    return state.value
}

/**
 * Each restart re-enters with the same view model and sets the lowest bit of changed, e.g. 4
 * becomes 5.
 */
fun NotesScreen(notesViewModel: NotesViewModel, composer: g_2, changed: Int) {
    val restartComposer = composer.o(-59490887)
    // These defaults apply until the LiveData first emits: an empty toolbar model and all three
    // state flags false.
    val toolbarModel = c_2.b(notesViewModel.toolbarModel, ToolbarModel(null, null, null, null, 15), restartComposer)
    val isLoading = c_2.b(notesViewModel.isLoading, false, restartComposer)
    val isContent = c_2.b(notesViewModel.isContent, false, restartComposer)
    val isError = c_2.b(notesViewModel.isError, false, restartComposer)
    AppTheme(
        false,
        s_2.g(restartComposer, -819892717, true, { content: g_2, contentChanged: Int ->
            // Skip when nothing changed and the composer allows skipping
            if (((contentChanged and 0xb) xor 2) == 0 && content.r()) {
                content.z()
            } else {
                StateScreen(
                    isLoading.value,
                    isContent.value,
                    isError.value,
                    toolbarModel.value,
                    s_2.g(content, -819892277, true, NotesContent(notesViewModel)),
                    content,
                    24576
                )
            }
        }),
        restartComposer,
        48,
        1
    )
    val scope = restartComposer.w()
    scope?.a { scopeComposer: g_2, _: Int ->
        NotesScreen(notesViewModel, scopeComposer, changed or 1)
    }
}

fun NoteInput(data: LiveData<NoteInputModel>, composer: g_2, changed: Int) {
    val restartComposer = composer.o(1067953707)
    val note = c_2.a(data, restartComposer)

    // Remembered focus requester
    restartComposer.e(-3687241)
    var rememberedFocus = restartComposer.f()
    val empty = g_2.a_2.b
    // The requester is created only on the first pass and stored, so every later pass hands the
    // same instance to the field and to the start effect.
    if (rememberedFocus === empty) {
        rememberedFocus = u0.n_2()
        restartComposer.G(rememberedFocus)
    }
    restartComposer.K()
    val focusRequester = rememberedFocus as u0.n_2

    val modifier = r0.g_2.a_2.c
    val boxModifier = j.g_2.c(
        m_2.y(modifier, Dimens.screenPadding),
        Theme.colors(restartComposer).background(),
        null,
        2
    )

    // Box layout node with a top-start measure policy
    restartComposer.e(-1990474327)
    val topStart = r0.a_2.a_3.b
    val measurePolicy = y.f_2.d(topStart, false, restartComposer, 0)
    restartComposer.e(1376089335)
    val density = restartComposer.A(h0_2.e_4)
    val layoutDirection = restartComposer.A(h0_2.i_3)
    val nodeFactory = i1.a_2.a_3.b_4
    val materialized = h1.p_2.b(boxModifier)
    if (restartComposer.t() !is f0.d_2) {
        f.a_2.o()
    }
    restartComposer.q()
    if (restartComposer.l()) {
        restartComposer.B(nodeFactory)
    } else {
        restartComposer.F()
    }
    restartComposer.s()
    e2_2.b(restartComposer, measurePolicy, i1.a_2.a_3.e)
    e2_2.b(restartComposer, density, i1.a_2.a_3.d_4)
    e2_2.b(restartComposer, layoutDirection, i1.a_2.a_3.f)
    restartComposer.h()
    materialized.invoke(q1_2(restartComposer), restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(-1253629305)

    // A missing note shows as an empty field, never null text.
    val text = currentNote(note)?.text ?: ""
    val fieldShape = Theme.shapes(restartComposer).input
    Theme.typography(restartComposer)
    val fieldStyle = AppTypography.primary.body
    val placeholderText = note.value?.placeholder
    // With no placeholder in the model, no placeholder slot is passed at all.
    val placeholder = if (placeholderText != null) {
        s_2.h(-985531014, true, PlaceholderText(placeholderText))
    } else {
        null
    }
    val fillModifier = i1_2.f(i1_2.h(modifier, 0.0f, 1), 0.0f, 1)
    val fieldModifier = m_2.C(
        s_2.o(
            v.d_2.a(
                fillModifier.h(y.e_2(topStart, false, u0_2.a_5)),
                1f,
                Theme.colors(restartComposer).border(),
                Theme.shapes(restartComposer).input
            ),
            focusRequester
        ),
        0.0f,
        0.0f,
        0.0f,
        50f,
        7
    )
    val backgroundColor = Theme.colors(restartComposer).background()
    val transparent = w0.q_2.g
    val cursorColor = Theme.extendedColors(restartComposer).cursor()
    val textColor = Theme.colors(restartComposer).text()
    // Disabled text takes the same color as normal text, so a disabled field looks unchanged.
    val disabledTextColor = Theme.colors(restartComposer).text()
    val fieldColors = k4_2.a(
        textColor, disabledTextColor, backgroundColor, cursorColor, 0L, transparent, transparent, transparent,
        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, restartComposer, 2096912
    )

    // Value change callback remembered per note state
    restartComposer.e(-3686930)
    val noteChanged = restartComposer.O(note)
    var onValueChange = restartComposer.f()
    // The callback is rebuilt whenever the note state differs from the last pass, so edits never
    // go through a stale state.
    if (noteChanged || onValueChange === empty) {
        onValueChange = NoteTextChange(note)
        restartComposer.G(onValueChange)
    }
    restartComposer.K()
    r4_2.a(
        text, onValueChange as (String) -> Unit, fieldModifier, false, false, fieldStyle, null, placeholder,
        null, null, false, null, null, null, false, 0, null, fieldShape, fieldColors, restartComposer, 0, 0, 130904
    )

    // Missing helper text still renders an empty caption, which keeps the space below the field.
    val helperText = note.value?.helperText ?: ""
    Theme.typography(restartComposer)
    val helperStyle = AppTypography.secondary.caption
    val helperColor = Theme.colors(restartComposer).secondaryText()
    val wrappedModifier = i1_2.n(modifier, null, false, 3)
    val horizontalAlign = r0.a_2.a_3.j
    val alignedModifier = wrappedModifier.h(
        if (horizontalAlign == r0.a_2.a_3.j) {
            i1_2.d
        } else if (horizontalAlign == r0.a_2.a_3.i) {
            i1_2.e
        } else {
            i1_2.c(horizontalAlign, false)
        }
    )
    val helperAlign = r0.a_2.a_3.f
    w4_2.c(
        helperText,
        m_2.C(
            alignedModifier.h(y.e_2(helperAlign, false, u0_2.a_5)),
            0.0f,
            0.0f,
            f.a_2.g(R.dimen.padding_default, restartComposer),
            f.a_2.g(R.dimen.padding_medium, restartComposer),
            3
        ),
        helperColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, null, helperStyle,
        restartComposer, 0, 3136, 22520
    )
    // Keyed on Unit, so focus is requested once when the input first appears, not on every
    // recomposition.
    e0_2.b(Unit, FocusOnStart(focusRequester), restartComposer)
    // These five calls pair with the five still-open calls above in reverse order; adding or
    // removing an opening call needs a matching change here.
    restartComposer.K()
    restartComposer.K()
    restartComposer.L()
    restartComposer.K()
    restartComposer.K()
    val scope = restartComposer.w()
    // Reruns with the same LiveData and the original changed flags.
    scope?.a(NoteInputRestart(data, changed))
}
