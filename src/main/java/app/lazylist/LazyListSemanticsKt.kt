/*
 * Resolves the optional arguments of LazyListSemantics and passes them to LazyList, making every
 * composer call on the composer returned by composer.o. It first fills one three-bit slot per
 * argument in changed. It then either calls z and stops, or puts in defaults for the arguments
 * flagged in defaultFlags. The content lambda is kept in a state from y1_2.d, which an items state
 * built over ContentLambda reads. Finally, a lambda given to the scope from w lets the function
 * run again with the values it resolved.
 */
package app.lazylist

import f0.a2_2
import f0.g_2
import f0.y1_2
import y.x0_2

fun LazyListSemantics(
    modifier: r0.g_2?,
    state: LazyListState?,
    contentPadding: x0_2?,
    reverseLayout: Boolean,
    orientation: y.d_2.k_2?,
    alignment: r0.a_2.b_2?,
    flingBehavior: w.a0_2?,
    content: LazyListScope.() -> Unit,
    composer: g_2,
    commitStates: Int,
    defaultFlags: Int
) {
    // changed holds one three-bit slot per argument: modifier 0xe, state 0x70, padding 0x380,
    // reverse 0x1c00, orientation 0xe000, alignment 0x70000, fling 0x380000 and content 0x1c00000.
    // Read in slot units, 3 marks a defaulted modifier, padding, reverse or content; 2 means O (c
    // for reverse) returned true; 1 covers every other computed case. defaultFlags bits 1 to 0x80
    // mark the same arguments in that order as defaulted.
    var changed = commitStates
    val restarted = composer.o(-750323803)
    val modifierDefault = defaultFlags and 1
    var modifierValue: r0.g_2?
    if (modifierDefault != 0) {
        changed = commitStates or 6
        modifierValue = modifier
    } else if ((commitStates and 0xe) == 0) {
        modifierValue = modifier
        changed = (if (restarted.O(modifier)) 4 else 2) or commitStates
    } else {
        modifierValue = modifier
    }
    var stateValue: LazyListState?
    if ((commitStates and 0x70) == 0) {
        val stateBits: Int
        if ((defaultFlags and 2) == 0) {
            stateValue = state
            stateBits = if (restarted.O(state)) 32 else 16
        } else {
            stateValue = state
            stateBits = 16
        }
        changed = changed or stateBits
    } else {
        stateValue = state
    }
    val paddingDefault = defaultFlags and 4
    var paddingValue: x0_2?
    if (paddingDefault != 0) {
        changed = changed or 0x180
        paddingValue = contentPadding
    } else {
        paddingValue = contentPadding
        if ((commitStates and 0x380) == 0) {
            changed = changed or (if (restarted.O(contentPadding)) 256 else 128)
        }
    }
    val reverseDefault = defaultFlags and 8
    var reverse = reverseLayout
    if (reverseDefault != 0) {
        changed = changed or 0xc00
    } else if ((commitStates and 0x1c00) == 0) {
        changed = changed or (if (restarted.c(reverseLayout)) 2048 else 1024)
    }
    var orientationValue = orientation
    if ((0xe000 and commitStates) == 0) {
        changed = changed or (if ((defaultFlags and 0x10) == 0 && restarted.O(orientation)) 16384 else 8192)
    }
    var alignmentValue = alignment
    if ((0x70000 and commitStates) == 0) {
        changed = changed or (if ((defaultFlags and 0x20) == 0 && restarted.O(alignment)) 131072 else 65536)
    }
    var flingValue = flingBehavior
    if ((commitStates and 0x380000) == 0) {
        changed = changed or (if ((defaultFlags and 0x40) == 0 && restarted.O(flingBehavior)) 1048576 else 524288)
    }
    if ((defaultFlags and 0x80) != 0) {
        changed = changed or 12582912
    } else if ((commitStates and 0x1c00000) == 0) {
        changed = changed or (if (restarted.O(content)) 8388608 else 4194304)
    }
    // The mask keeps the low and high bit of each slot plus bit 0. So this test passes only when
    // bit 0 is clear and every slot reads 1 or 3; a single argument with slot 2 leads to the else
    // branch.
    if (((changed and 0x16db6db) xor 0x492492) == 0 && restarted.r()) {
        restarted.z()
    } else {
        // With bit 0 set and E false, the passed values are kept instead of being replaced by
        // defaults. Only the slots of a defaulted state, orientation, alignment or fling are
        // zeroed.
        if ((commitStates and 1) != 0 && !restarted.E()) {
            restarted.m()
            if ((defaultFlags and 2) != 0) {
                changed = changed and 0x70.inv()
            }
            if ((defaultFlags and 0x10) != 0) {
                changed = changed and 0xe000.inv()
            }
            if ((defaultFlags and 0x20) != 0) {
                changed = changed and 0x70000.inv()
            }
            if ((defaultFlags and 0x40) != 0) {
                changed = changed and 0x380000.inv()
            }
        } else {
            restarted.n()
            modifierValue = if (modifierDefault != 0) r0.g_2.a_2.c else modifierValue
            if ((defaultFlags and 2) != 0) {
                restarted.e(690738113)
                // A defaulted state comes from o0.d_2.a with LazyListState.Saver and
                // LazyListStateInitializer(0, 0), and its slot is then zeroed.
                stateValue = o0.d_2.a(
                    arrayOfNulls<Any>(0),
                    LazyListState.Saver,
                    null,
                    LazyListStateInitializer(0, 0),
                    restarted,
                    4
                ) as LazyListState
                restarted.K()
                changed = changed and 0x70.inv()
            }
            if (paddingDefault != 0) {
                paddingValue = androidx.appcompat.widget.m_2.f(0)
            }
            if (reverseDefault != 0) {
                reverse = false
            }
            // reverse is resolved just above, so a defaulted orientation follows it: y.d_2.d when
            // not reversed, y.d_2.e when reversed.
            if ((defaultFlags and 0x10) != 0) {
                orientationValue = if (!reverse) y.d_2.d else y.d_2.e
                changed = changed and 0xe000.inv()
            }
            if ((defaultFlags and 0x20) != 0) {
                alignmentValue = r0.a_2.a_3.i
                changed = changed and 0x70000.inv()
            }
            if ((defaultFlags and 0x40) != 0) {
                // The default fling is built in two cached steps. decay is rebuilt from the
                // density only when O reports that the density value changed or f returned
                // g_2.a_2.b. fling is then rebuilt from decay under the same rule, and each new
                // value is handed to G.
                restarted.e(400127669)
                restarted.e(-903108490)
                val density: a2.b_2 = restarted.A(androidx.compose.ui.platform.h0_2.e_4)
                val densityValue: Float = density.density
                restarted.e(-3686930)
                val densityChanged = restarted.O(densityValue)
                var decay = restarted.f()
                if (densityChanged || decay === g_2.a_2.b) {
                    decay = u.s_2(t.n_2(density))
                    restarted.G(decay)
                }
                restarted.K()
                val decaySpec = decay as u.r_2
                restarted.K()
                restarted.e(-3686930)
                val specChanged = restarted.O(decaySpec)
                var fling = restarted.f()
                if (specChanged || fling === g_2.a_2.b) {
                    fling = w.b_2(decaySpec)
                    restarted.G(fling)
                }
                restarted.K()
                flingValue = fling as w.b_2
                restarted.K()
                changed = changed and 0x380000.inv()
            } else {
                flingValue = flingBehavior
            }
            restarted.M()
        }
        restarted.e(-1542792672)
        // contentState is refreshed on every run, while the items state is created only when f
        // returns g_2.a_2.b. ContentLambda reads contentState.value on each invoke, so the stored
        // items state sees new content without being rebuilt.
        val contentState: a2_2<LazyListScope.() -> Unit> = y1_2.d(content, restarted)
        restarted.e(-3687241)
        var itemsState = restarted.f()
        if (itemsState === g_2.a_2.b) {
            val calculation = ContentLambda(contentState)
            val derivedState = f0.y_2(calculation)
            restarted.G(derivedState)
            itemsState = derivedState
        }
        restarted.K()
        val items = itemsState as a2_2<*>
        restarted.K()
        // Slots are moved to LazyList's argument order. Modifier, state, padding and reverse move
        // up one slot (shl 3), e.g. modifier 0xe becomes 0x70. 0x30000 fills the slot of the
        // constant true, and fling stays at 0x380000. Alignment moves to 0x1c00000 (shl 6) and
        // orientation to 0xe000000 (shl 12). The items slot stays 0.
        val shifted = changed shl 3
        LazyList(
            items,
            modifierValue,
            stateValue,
            paddingValue,
            reverse,
            true,
            flingValue,
            alignmentValue,
            orientationValue,
            null,
            null,
            restarted,
            0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                (changed and 0x380000) or ((changed shl 6) and 0x1c00000) or (0xe000000 and (changed shl 12)),
            0,
            1536
        )
    }
    // The lambda passes commitStates or 1 with defaultFlags unchanged. A re-run with E false
    // therefore takes the m branch, keeps these resolved values and zeroes the defaulted slots
    // again. With a null scope no lambda is registered.
    val scope = restarted.w()
    if (scope != null) {
        // recomposition calls this function again with the resolved arguments
        scope.a { nested: g_2, _: Int ->
            LazyListSemantics(
                modifierValue,
                stateValue,
                paddingValue,
                reverse,
                orientationValue,
                alignmentValue,
                flingValue,
                content,
                nested,
                commitStates or 1,
                defaultFlags
            )
        }
    }
}
