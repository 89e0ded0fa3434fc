/*
 * Builds list-cell UI pieces: an upper-cased section label, a row with optional leading, content
 * and trailing slots placed by constraint lambdas, a tinted icon box, and a title/subtitle column.
 * Each function takes composer, changed and defaults integers. Set bits in defaults pick the
 * parameters that fall back to built-in values. The changed bits, together with checks on the
 * composer, fill a dirty mask that gives each parameter a three-bit slot. The body is bypassed
 * through comp.z() only when that mask matches a fixed pattern and comp.r() is true. At the end,
 * each function hands comp.w()'s result a lambda that calls the same function again with the
 * resolved arguments and bit 0 of changed set.
 */
package app.ui.components

import app.ui.cell.HeaderCellModel
import app.ui.cell.IconModel
import app.ui.cell.SimpleCellModel
import com.m7ride.passengerapp.R
import d0.d2_2
import d0.w4_2
import f0.e2_2
import f0.q1_2
import f0.y1_2
import java.util.Locale
import theme.AppTheme
import app.theme.AppTypography
import theme.CellColorDefaults
import theme.Dimensions
import y.i1_2
import y.l1_2

/** Section header showing the model's title in upper case on a single line. */
fun UppercaseLabel(model: HeaderCellModel, color: Long, composer: f0.g_2, changed: Int, defaults: Int) {
    // actualColor starts as the caller's value and is replaced only on the branch where bit 2 of
    // defaults is set. The restart lambda at the end captures whatever value it ends up holding.
    var actualColor = color
    val comp = composer.o(-1565184890)
    var dirty: Int
    // The model slot is bits 1-3 (mask 0xe). It becomes 6 when bit 1 of defaults is set. If the
    // caller left the slot empty it becomes 4 when comp.O(model) is true and 2 otherwise. In every
    // other case the caller's bits are kept.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = changed or (if (comp.O(model)) 4 else 2)
    } else {
        dirty = changed
    }
    // The color slot is bits 4-6 (mask 0x70). It gets 32 only when color is not defaulted and
    // comp.j(color) is true, otherwise 16. For example, defaults = 2 always yields 16 here.
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && comp.j(actualColor)) 32 else 16)
    }
    // 0x5b keeps bits 0, 1, 3, 4 and 6, and 0x12 is bits 1 and 4. The test therefore needs bit 0
    // clear, bits 1 and 4 set and bits 3 and 6 clear, with bits 2 and 5 ignored. Example: changed
    // = 0, defaults = 0 and both checks false give dirty = 0x12, which matches. A defaulted model
    // (6) also matches.
    if (((dirty and 0x5b) xor 0x12) == 0 && comp.r()) {
        comp.z()
    } else {
        // Bit 0 of changed comes from the restart lambda below. When it is set and comp.E() is
        // false, no default is re-applied, so actualColor keeps the value the lambda passed in.
        if ((changed and 1) != 0 && !comp.E()) {
            comp.m()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
        } else {
            comp.n()
            // On both branches a defaulted color has its slot cleared with 0x70.inv(), so its bits
            // are not forwarded to w4_2.c.
            if ((defaults and 2) != 0) {
                actualColor = w0.q_2.h
                dirty = dirty and 0x70.inv()
            }
            comp.M()
        }
        // Locale.ROOT keeps the upper-casing the same on every device locale; under a Turkish
        // locale, for instance, 'i' would otherwise map to a dotted capital.
        val text = model.title.toUpperCase(Locale.ROOT)
        comp.e(-1732438178)
        comp.K()
        val style = AppTheme.primaryTypography.label
        // The text modifier is built from the base modifier and the padding_medium and
        // padding_small dimensions. The argument (dirty shl 3) and 0x380 moves the color slot from
        // bits 4-6 up to bits 7-9, so a color slot of 16 is forwarded as 128.
        w4_2.c(
            text,
            i1_2.h(
                androidx.appcompat.widget.m_2.z(
                    r0.g_2.a_2.c,
                    f.a_2.g(R.dimen.padding_medium, comp),
                    f.a_2.g(R.dimen.padding_small, comp)
                ), 0.0f, 1
            ),
            actualColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, null, style, comp,
            (dirty shl 3) and 0x380, 3136, 22520
        )
    }
    // restartColor snapshots actualColor, so the re-invocation uses the color resolved on this
    // call together with the original model and defaults.
    val endScope = comp.w()
    if (endScope != null) {
        val restartColor = actualColor
        endScope.a { restartComposer: f0.g_2, _: Int ->
            UppercaseLabel(model, restartColor, restartComposer, changed or 1, defaults)
        }
    }
}

/**
 * Row built on a constraint layout: an optional leading slot, the content slot between them
 * and an optional trailing slot. Click handlers are attached only when [onClick] is set.
 */
fun Cell(
    modifier: r0.g_2?,
    leading: ((r0.g_2, f0.g_2, Int) -> Unit)?,
    content: ((r0.g_2, f0.g_2, Int) -> Unit)?,
    trailing: ((r0.g_2, f0.g_2, Int) -> Unit)?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    composer: f0.g_2,
    changed: Int,
    defaults: Int
) {
    // There are six slots: modifier 0xe, leading 0x70, content 0x380, trailing 0xc00/0x1c00,
    // onClick 0xe000 and onLongClick 0x70000. A defaulted parameter fills its slot with the
    // pattern 6, 0x30, 0x180 and so on. An empty, non-defaulted slot takes the high or low code
    // depending on comp.O.
    var dirty = changed
    val comp = composer.o(126783182)
    val modifierDefault = defaults and 1
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (comp.O(modifier)) 4 else 2) or changed
    }
    val leadingDefault = defaults and 2
    var actualLeading = leading
    if (leadingDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (comp.O(leading)) 32 else 16)
    }
    val contentDefault = defaults and 4
    var actualContent = content
    if (contentDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (comp.O(content)) 256 else 128)
    }
    val trailingDefault = defaults and 8
    var actualTrailing = trailing
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (comp.O(trailing)) 2048 else 1024)
    }
    val onClickDefault = defaults and 0x10
    var actualOnClick = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (comp.O(onClick)) 16384 else 8192)
    }
    val onLongClickDefault = defaults and 0x20
    var actualOnLongClick = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (comp.O(onLongClick)) 131072 else 65536)
    }
    // 0x12492 sets bits 1, 4, 7, 10, 13 and 16, which is the low code of each slot. 0x5b6db also
    // keeps bit 0 and the top bit of each slot. The test passes only when bit 0 is clear and every
    // slot holds its low code with its top bit clear. Example: all six parameters defaulted with
    // changed = 0 gives a match.
    if (((dirty and 0x5b6db) xor 0x12492) == 0 && comp.r()) {
        comp.z()
    } else {
        // Defaults are resolved only on the drawing path. A missing modifier becomes r0.g_2.a_2.c,
        // and each missing slot or handler becomes null. This function has no changed-bit-0
        // branch, so the resolution runs on every call.
        if (modifierDefault != 0) {
            actualModifier = r0.g_2.a_2.c
        }
        if (leadingDefault != 0) {
            actualLeading = null
        }
        if (contentDefault != 0) {
            actualContent = null
        }
        if (trailingDefault != 0) {
            actualTrailing = null
        }
        if (onClickDefault != 0) {
            actualOnClick = null
        }
        if (onLongClickDefault != 0) {
            actualOnLongClick = null
        }
        // The presence flags are read after defaults are resolved. They feed the content slot's
        // keys and anchors, so the content's edges follow whichever neighbours exist.
        val hasLeading = actualLeading != null
        val hasTrailing = actualTrailing != null
        // Click handling is added only when onClick is non-null. onLongClick reaches v.q_2 only
        // inside this branch, so a long-click handler on its own attaches nothing.
        var clickModifier = i1_2.h(r0.g_2.a_2.c, 0.0f, 1)
        if (actualOnClick != null) {
            clickModifier = r0.f_2.a(
                clickModifier, androidx.compose.ui.platform.u0_2.a_5,
                v.q_2(true, null, null, null, actualOnLongClick, null, actualOnClick)
            )
        }
        // padding_small fills two of the four edge values and 0.0f fills the other two.
        // actualModifier is joined onto the result through h.
        val rowModifier = androidx.appcompat.widget.m_2.C(
            clickModifier, 0.0f,
            f.a_2.g(R.dimen.padding_small, comp), 0.0f,
            f.a_2.g(R.dimen.padding_small, comp), 5
        ).h(actualModifier)
        comp.e(-270267151)
        comp.e(-3687241)
        // The d2.u_2, the d2.k_2 and the y1_2.b(false, null, 2) value are each created only when
        // comp.f() returns the sentinel f0.g_2.a_2.b, and are then passed to comp.G. Otherwise the
        // value comp.f() returns is cast and reused.
        var measurerState = comp.f()
        val empty = f0.g_2.a_2.b
        if (measurerState === empty) {
            measurerState = d2.u_2()
            comp.G(measurerState)
        }
        comp.K()
        val measurer = measurerState as d2.u_2
        comp.e(-3687241)
        var scopeState = comp.f()
        if (scopeState === empty) {
            scopeState = d2.k_2()
            comp.G(scopeState)
        }
        comp.K()
        val scope = scopeState as d2.k_2
        comp.e(-3687241)
        var remeasureState = comp.f()
        if (remeasureState === empty) {
            remeasureState = y1_2.b(false, null, 2)
            comp.G(remeasureState)
        }
        comp.K()
        // The measure policy is field c of d2.i_2.b's result, which is built from the shared
        // scope, the remeasure value and the measurer. The same scope and measurer also reach the
        // slot lambda and the block given to m1.p_2.b.
        val measurePolicy = d2.i_2.b(257, scope, remeasureState as f0.r0_2, measurer, comp, 4544).c as h1.t_2
        val leadingSlot = actualLeading
        val contentSlot = actualContent
        val trailingSlot = actualTrailing
        // The slots are copied into vals so that the lambda captures fixed references rather than
        // the mutable vars.
        val layoutContent = f.s_2.g(comp, -819890682, true) { inner: f0.g_2, innerChanged: Int ->
            if (((innerChanged and 0xb) xor 2) == 0 && inner.r()) {
                inner.z()
            } else {
                // The references are read after scope.d(). The leading and content references come
                // as a pair from scope.c(), and the trailing reference comes from scope.b().
                scope.d()
                val refs = scope.c()
                val leadingRef = refs.a()
                val contentRef = refs.b()
                val trailingRef = scope.b()
                // All three slots follow the same shape. An absent slot gets only an inner.e call
                // with its own key. A present slot rebuilds its constraint lambda only when a key
                // changed or nothing is stored yet, and is then invoked with scope.a's modifier
                // bound to its reference and that lambda.
                if (leadingSlot == null) {
                    inner.e(-1502903610)
                } else {
                    inner.e(644255899)
                    val base = r0.g_2.a_2.c
                    inner.e(-3686930)
                    // contentRef is the only key because, apart from the constrain argument, the
                    // leading lambda reads only contentRef.
                    val keyChanged = inner.O(contentRef)
                    var constraints = inner.f()
                    if (keyChanged || constraints === f0.g_2.a_2.b) {
                        // Leading slot: pinned to the parent's start, centred on the content.
                        constraints = fun(constrain: d2.b_2) {
                            d2.b_2.j_2.a(constrain.d_4, constrain.c_4.b, 0.0f, 2)
                            d2.b_2.i_2.a(constrain.e_4, contentRef.c, 0.0f, 2)
                            d2.b_2.i_2.a(constrain.g_4, contentRef.e, 0.0f, 2)
                        }
                        inner.G(constraints)
                    }
                    inner.K()
                    leadingSlot.invoke(scope.a(base, leadingRef, constraints as (d2.b_2) -> Unit), inner, 0)
                }
                inner.K()
                if (contentSlot == null) {
                    inner.e(-1502894899)
                } else {
                    inner.e(644256180)
                    val base = r0.g_2.a_2.c
                    // The content lambda reads four outside values, so all four are keys. Example:
                    // adding a trailing slot flips hasTrailing to true, the lambda is rebuilt, and
                    // the end anchor moves from constrain.c_4.d to trailingRef.b.
                    val keys = arrayOf<Any?>(hasLeading, leadingRef, hasTrailing, trailingRef)
                    inner.e(-3685570)
                    var keysChanged = false
                    for (key in keys) {
                        // The loop uses or rather than ||, so inner.O runs for every key even
                        // after one has already reported a change.
                        keysChanged = keysChanged or inner.O(key)
                    }
                    var constraints = inner.f()
                    if (keysChanged || constraints === f0.g_2.a_2.b) {
                        // Content slot: spans between the leading and trailing slots, or the parent edges when absent.
                        constraints = fun(constrain: d2.b_2) {
                            val startAnchor = when (hasLeading) {
                                true -> leadingRef.d
                                false -> constrain.c_4.b
                            }
                            val endAnchor = when (hasTrailing) {
                                true -> trailingRef.b
                                false -> constrain.c_4.d
                            }
                            d2.b_2.j_2.a(constrain.d_4, startAnchor, 0.0f, 2)
                            d2.b_2.j_2.a(constrain.f_4, endAnchor, 0.0f, 2)
                            d2.b_2.i_2.a(constrain.e_4, constrain.c_4.c, 0.0f, 2)
                            d2.b_2.i_2.a(constrain.g_4, constrain.c_4.e, 0.0f, 2)
                            constrain.a(d2.s_2(d2.p_2.c))
                        }
                        inner.G(constraints)
                    }
                    inner.K()
                    contentSlot.invoke(scope.a(base, contentRef, constraints as (d2.b_2) -> Unit), inner, 0)
                }
                inner.K()
                if (trailingSlot == null) {
                    inner.e(-1502872703)
                } else {
                    inner.e(644256896)
                    val base = r0.g_2.a_2.c
                    inner.e(-3686930)
                    // Like the leading slot, the trailing lambda reads only contentRef besides
                    // constrain, so contentRef is its sole key.
                    val keyChanged = inner.O(contentRef)
                    var constraints = inner.f()
                    if (keyChanged || constraints === f0.g_2.a_2.b) {
                        // Trailing slot: pinned to the parent's end, centred on the content.
                        constraints = fun(constrain: d2.b_2) {
                            d2.b_2.j_2.a(constrain.f_4, constrain.c_4.d, 0.0f, 2)
                            d2.b_2.i_2.a(constrain.e_4, contentRef.c, 0.0f, 2)
                            d2.b_2.i_2.a(constrain.g_4, contentRef.e, 0.0f, 2)
                        }
                        inner.G(constraints)
                    }
                    inner.K()
                    trailingSlot.invoke(scope.a(base, trailingRef, constraints as (d2.b_2) -> Unit), inner, 0)
                }
                inner.K()
            }
        }
        // The row is assembled from three pieces. The first is rowModifier passed through m1.p_2.b
        // with a block that hands its receiver and the shared measurer to d2.x_2.a. The other two
        // are the slot lambda and the measure policy built above.
        h1.p_2.a(
            m1.p_2.b(rowModifier, false, fun(receiver: m1.y_2) {
                d2.x_2.a(receiver, measurer)
            }, 1),
            layoutContent as (f0.g_2, Int) -> Unit, measurePolicy, comp, 48, 0
        )
        comp.K()
    }
    val endScope = comp.w()
    if (endScope != null) {
        val restartModifier = actualModifier
        val restartLeading = actualLeading
        val restartContent = actualContent
        val restartTrailing = actualTrailing
        val restartOnClick = actualOnClick
        val restartOnLongClick = actualOnLongClick
        // The lambda reuses the original defaults, so the slots that were defaulted are reset to
        // the same fallbacks on the re-invocation.
        endScope.a { restartComposer: f0.g_2, _: Int ->
            Cell(
                restartModifier, restartLeading, restartContent, restartTrailing, restartOnClick,
                restartOnLongClick, restartComposer, changed or 1, defaults
            )
        }
    }
}

/** Tinted icon in a box; it is clickable only when the icon model carries a click handler. */
fun CellIcon(modifier: r0.g_2?, icon: IconModel?, tint: Long, composer: f0.g_2, changed: Int, defaults: Int) {
    // There are three slots: modifier 0xe, icon 0x70 and tint 0x380. The pattern 0x2db/0x92 needs
    // bit 0 clear, bits 1, 4 and 7 set, and bits 3, 6 and 9 clear.
    var dirty = changed
    val comp = composer.o(-693350921)
    val modifierDefault = defaults and 1
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (comp.O(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (comp.O(icon)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (comp.j(tint)) 256 else 128)
    }
    if (((dirty and 0x2db) xor 0x92) == 0 && comp.r()) {
        comp.z()
    } else {
        if (modifierDefault != 0) {
            actualModifier = r0.g_2.a_2.c
        }
        // A null icon draws nothing. Only comp.e with its own key runs, followed by the closing
        // comp.K.
        if (icon == null) {
            comp.e(-19038691)
        } else {
            comp.e(-693350812)
            val iconClick = icon.onClick
            // Without a model handler, onClick falls back to an empty lambda and clickable is
            // false. v.n_2.c therefore always receives a function, paired with that flag.
            val onClick: () -> Unit = iconClick ?: {}
            val clickable = iconClick != null
            comp.e(-3687241)
            // interactionSource is created and stored in the same way as the layout objects in
            // Cell, and is reused on later calls.
            var interactionSource = comp.f()
            if (interactionSource === f0.g_2.a_2.b) {
                interactionSource = x.j_2()
                comp.G(interactionSource)
            }
            comp.K()
            val clickModifier = v.n_2.c(
                actualModifier, interactionSource as x.i_2, e0.r_2.a(false, 24, 0L, comp, 54, 4),
                clickable, null, m1.h_2(0), onClick, 8
            )
            val alignment = r0.a_2.a_3.e
            comp.e(-1990474327)
            // The box measure policy uses alignment r0.a_2.a_3.e. If comp.l() is true a node is
            // made from nodeFactory, otherwise comp.F() is called. The policy, density and layout
            // direction are then written with e2_2.b in that order before the content runs.
            val measurePolicy = y.f_2.d(alignment, false, comp, 0)
            comp.e(1376089335)
            val density = comp.A(androidx.compose.ui.platform.h0_2.e_4)
            val layoutDirection = comp.A(androidx.compose.ui.platform.h0_2.i_3)
            val nodeFactory = i1.a_2.a_3.b_4
            val skippableContent = h1.p_2.b(clickModifier)
            // When comp.t() is not an f0.d_2, f.a_2.o() is called before anything else proceeds.
            if (comp.t() !is f0.d_2) {
                f.a_2.o()
            }
            comp.q()
            if (comp.l()) {
                comp.B(nodeFactory)
            } else {
                comp.F()
            }
            comp.s()
            e2_2.b(comp, measurePolicy, i1.a_2.a_3.e)
            e2_2.b(comp, density, i1.a_2.a_3.d_4)
            e2_2.b(comp, layoutDirection, i1.a_2.a_3.f)
            comp.h()
            skippableContent.invoke(q1_2(comp), comp, 0)
            comp.e(2058660585)
            comp.e(-1253629305)
            val painter = androidx.appcompat.widget.m_2.D(icon.iconRes, comp, 0)
            val base = r0.g_2.a_2.c
            val iconSize = icon.size
            val size: Float
            // A model without a size uses Dimensions.iconSize; otherwise the size is field c of
            // the model's size, and it sets the square size via i1_2.j.
            if (iconSize == null) {
                size = Dimensions.iconSize
            } else {
                size = iconSize.c
            }
            // The tint slot (bits 7-9) is shifted left by 3 into bits 10-12 and combined with
            // 0x38. Example: a tint slot of 256 is forwarded as 2048 | 0x38 = 0x838.
            d2_2.a(painter, null, i1_2.j(base, size), tint, comp, ((dirty shl 3) and 0x1c00) or 0x38, 0)
            comp.K()
            comp.K()
            comp.L()
            comp.K()
            comp.K()
        }
        comp.K()
    }
    val endScope = comp.w()
    if (endScope != null) {
        // Only the modifier is captured after defaulting; icon and tint are passed back exactly as
        // received.
        val restartModifier = actualModifier
        endScope.a { restartComposer: f0.g_2, _: Int ->
            CellIcon(restartModifier, icon, tint, restartComposer, changed or 1, defaults)
        }
    }
}

/**
 * Title and optional subtitle stacked in a column. When [inverted] is set the two lines swap
 * their colours and text styles.
 */
fun CellText(
    modifier: r0.g_2?,
    model: SimpleCellModel,
    colors: CellColors?,
    verticalArrangement: y.d_2.k_2?,
    horizontalAlignment: r0.a_2.b_2?,
    textAlign: x1.c_2?,
    inverted: Boolean,
    composer: f0.g_2,
    changed: Int,
    defaults: Int
) {
    // The slots are modifier 0xe, model 0x70, colors 0x380, arrangement 0x1c00, alignment 0xe000,
    // textAlign 0x70000 and inverted 0x380000. colors, arrangement and alignment get their high
    // code only when they are not defaulted and comp.O is true. textAlign is never checked against
    // comp; its slot only gains 0x10000 when it is defaulted.
    var dirty = changed
    val comp = composer.o(-683122929)
    val modifierDefault = defaults and 1
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (comp.O(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (comp.O(model)) 32 else 16)
    }
    var actualColors = colors
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && comp.O(colors)) 256 else 128)
    }
    var actualArrangement = verticalArrangement
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && comp.O(verticalArrangement)) 2048 else 1024)
    }
    var actualAlignment = horizontalAlignment
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && comp.O(horizontalAlignment)) 16384 else 8192)
    }
    val textAlignDefault = defaults and 0x20
    if (textAlignDefault != 0) {
        dirty = dirty or 0x10000
    }
    val invertedDefault = defaults and 0x40
    var actualInverted = inverted
    if (invertedDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (comp.c(inverted)) 1048576 else 524288)
    }
    val actualTextAlign: x1.c_2?
    if ((0x20 and defaults.inv()) == 0 && ((0x2db6db and dirty) xor 0x92492) == 0 && comp.r()) {
        comp.z()
        actualTextAlign = textAlign
    } else {
        // This branch mirrors UppercaseLabel: on a restart the passed values are kept, and
        // defaulted slots are only cleared. Unlike the others, the modifier and inverted slots are
        // not cleared on either branch.
        if ((changed and 1) != 0 && !comp.E()) {
            comp.m()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if (textAlignDefault != 0) {
                dirty = dirty and 0x70000.inv()
            }
            actualTextAlign = textAlign
        } else {
            // Defaults are filled in here. colors comes from CellColorDefaults.colors(comp),
            // textAlign becomes x1.c_2(5) and inverted becomes false.
            comp.n()
            if (modifierDefault != 0) {
                actualModifier = r0.g_2.a_2.c
            }
            if ((defaults and 4) != 0) {
                actualColors = CellColorDefaults.colors(comp)
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                actualArrangement = y.d_2.a.d
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaults and 0x10) != 0) {
                actualAlignment = r0.a_2.a_3.i
                dirty = dirty and 0xe000.inv()
            }
            if (textAlignDefault != 0) {
                actualTextAlign = x1.c_2(5)
                dirty = dirty and 0x70000.inv()
            } else {
                actualTextAlign = textAlign
            }
            if (invertedDefault != 0) {
                actualInverted = false
            }
            comp.M()
        }
        // An explicit null alignment falls back to r0.a_2.a_3.i, the same value the default uses.
        // A null arrangement is passed on unchanged.
        val alignment = actualAlignment ?: r0.a_2.a_3.i
        // columnChanged packs the modifier slot (bits 1-3) with the arrangement slot moved down by
        // 6 into bits 4-6. Example: a modifier slot of 2 and an arrangement slot of 1024 give 2 |
        // 16 = 18.
        val columnChanged = ((dirty shr 6) and 0x70) or (dirty and 0xe)
        comp.e(-1113031299)
        // Shifting right by 3 moves the arrangement slot into bits 1-3. Continuing the example, 18
        // becomes 2, and 2 is what y.m_2.a receives.
        val policyChanged = columnChanged shr 3
        val measurePolicy = y.m_2.a(actualArrangement, alignment, comp, (policyChanged and 0x70) or (policyChanged and 0xe))
        comp.e(1376089335)
        val density = comp.A(androidx.compose.ui.platform.h0_2.e_4)
        val layoutDirection = comp.A(androidx.compose.ui.platform.h0_2.i_3)
        val nodeFactory = i1.a_2.a_3.b_4
        val skippableContent = h1.p_2.b(actualModifier)
        val contentChanged = ((((columnChanged shl 3) and 0x70) shl 9) and 0x1c00)
        if (comp.t() !is f0.d_2) {
            f.a_2.o()
        }
        comp.q()
        if (comp.l()) {
            comp.B(nodeFactory)
        } else {
            comp.F()
        }
        comp.s()
        e2_2.b(comp, measurePolicy, i1.a_2.a_3.e)
        e2_2.b(comp, density, i1.a_2.a_3.d_4)
        e2_2.b(comp, layoutDirection, i1.a_2.a_3.f)
        comp.h()
        skippableContent.invoke(q1_2(comp), comp, (contentChanged shr 3) and 0x70)
        comp.e(2058660585)
        comp.e(276693241)
        if (((((contentChanged shr 9) and 0xe) and 0xb) xor 2) == 0 && comp.r()) {
            comp.z()
        } else if ((((((columnChanged shr 6) and 0x70) or 6) and 0x51) xor 0x10) == 0 && comp.r()) {
            comp.z()
        } else {
            // A null colors passed without bit 2 of defaults reaches these !! assertions and
            // throws a NullPointerException. Colour and style cross over: when not inverted, the
            // title pairs the primary colour with the secondary typography's body, and the
            // subtitle pairs the secondary colour with the primary body. Inverted reverses both
            // pairings.
            val titleColor = if (actualInverted) actualColors!!.secondary else actualColors!!.primary
            val subtitleColor = if (actualInverted) actualColors!!.primary else actualColors!!.secondary
            val titleTypography: AppTypography
            if (actualInverted) {
                comp.e(-837452865)
                comp.e(-1732438178)
                comp.K()
                titleTypography = AppTheme.primaryTypography
            } else {
                comp.e(-837452816)
                comp.e(-1732438178)
                comp.K()
                titleTypography = AppTheme.secondaryTypography
            }
            val titleStyle = titleTypography.body
            comp.K()
            val subtitleTypography: AppTypography
            if (actualInverted) {
                comp.e(-837452726)
                comp.e(-1732438178)
                comp.K()
                subtitleTypography = AppTheme.secondaryTypography
            } else {
                comp.e(-837452676)
                comp.e(-1732438178)
                comp.K()
                subtitleTypography = AppTheme.primaryTypography
            }
            val subtitleStyle = subtitleTypography.body
            comp.K()
            // The title and subtitle calls share the same trailing integers and both take
            // actualTextAlign, so the two lines align identically.
            w4_2.c(
                model.title, null, titleColor, 0L, null, null, null, 0L, null, actualTextAlign, 0L, 2, false, 1,
                null, titleStyle, comp, 1073741824, 3136, 22010
            )
            val subtitle = model.subtitle
            // A null subtitle gets only a keyed comp.e call. Otherwise an l1_2.a call, sized
            // through i1_2.i with 2, sits between the title and the subtitle.
            if (subtitle == null) {
                comp.e(-191220282)
            } else {
                comp.e(-837452389)
                l1_2.a(i1_2.i(r0.g_2.a_2.c, 2), comp, 6)
                w4_2.c(
                    subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, actualTextAlign, 0L, 2, false, 1,
                    null, subtitleStyle, comp, 1073741824, 3136, 22010
                )
            }
            comp.K()
        }
        d0.c_2.a(comp)
    }
    val endScope = comp.w()
    if (endScope != null) {
        // The resolved values, including textAlign and inverted, are captured for the
        // re-invocation, while model is passed back as received.
        val restartModifier = actualModifier
        val restartColors = actualColors
        val restartArrangement = actualArrangement
        val restartAlignment = actualAlignment
        val restartTextAlign = actualTextAlign
        val restartInverted = actualInverted
        endScope.a { restartComposer: f0.g_2, _: Int ->
            CellText(
                restartModifier, model, restartColors, restartArrangement, restartAlignment, restartTextAlign,
                restartInverted, restartComposer, changed or 1, defaults
            )
        }
    }
}
