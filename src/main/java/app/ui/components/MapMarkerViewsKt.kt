/*
 * Draws a map marker in Jetpack Compose from a MapMarkerModel. observeModel reads a LiveData and
 * passes each non-null value to renderModel. renderModel stacks an optional stop icon, a button
 * shaped by ArrowShape and another optional stop icon, and hands the button content to
 * renderSheet. The other functions draw chip content, icons, address rows and a chevron. Every
 * function builds a `dirty` bitmask from its arguments, may replace its body with z(), and finally
 * gives w()'s non-null scope a lambda that repeats the same call with `changed or 1`.
 */
package app.ui.components

import androidx.lifecycle.LiveData
import app.shape.ArrowShape
import app.theme.Dimens
import app.theme.LocalPassengerColors
import app.theme.PassengerTypography
import com.m7ride.passengerapp.R
import d0.d2_2
import d0.r2_2
import d0.w4_2
import f0.e2_2
import f0.q1_2
import f0.y1_2
import mapmodels.MapMarkerChip
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel
import mapmodels.MapMarkerModel
import mapmodels.MarkerDirection
import mapmodels.MarkerType
import y.d1_2
import y.i1_2

/**
 * Renders only when the LiveData value read through n0.c_2.a is non-null. A null value takes the
 * e(1131043878) branch and draws no marker.
 */
fun observeModel(liveData: LiveData<MapMarkerModel>, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(729221841)
  val model = n0.c_2.a(liveData, restartComposer).value
  if (model == null) {
    restartComposer.e(1131043878)
  } else {
    restartComposer.e(729221947)
    // Passing 8 as changed sets a bit inside 0xe, so renderModel skips its own O(model) test. Its
    // dirty is 8, and (8 and 0xb) xor 2 = 10, so its skip test never matches on this call.
    renderModel(model, restartComposer, 8)
  }
  restartComposer.K()
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      observeModel(
        liveData,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Draws one marker only when model.isVisible. The direction decides where the stop icon goes, and
 * the chip's canShow decides the shape of the two start corners.
 */
fun renderModel(model: MapMarkerModel, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(729222028)
  var dirty = changed
  // The 0xe bits of changed tell whether model still needs testing; if none are set, O(model)
  // picks 4 or 2.
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(model)) 4 else 2) or changed
  }
  // Example: changed = 0 and O(model) false gives dirty = 2, then (2 and 0xb) xor 2 = 0, so z()
  // replaces the body whenever r() is true.
  if (((dirty and 0xb) xor 2) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else if (model.isVisible) {
    restartComposer.e(729222092)
    val horizontalAlignment = r0.a_2.a_3.j
    restartComposer.e(-1113031299)
    val modifier = r0.g_2.a_2.c
    val measurePolicy = y.m_2.a(y.d_2.d, horizontalAlignment, restartComposer, 0)
    restartComposer.e(1376089335)
    val localDensity = androidx.compose.ui.platform.h0_2.e_4
    val density = restartComposer.A(localDensity)
    val layoutDirection = restartComposer.A(androidx.compose.ui.platform.h0_2.i_3)
    val nodeFactory = i1.a_2.a_3.b_4
    val materializer = h1.p_2.b(modifier)
    // f.a_2.o() is called when t() is not an f0.d_2, before the node is created. l() then chooses
    // between B(nodeFactory) and F().
    if (restartComposer.t() !is f0.d_2<*>) {
      f.a_2.o()
    }
    restartComposer.q()
    if (restartComposer.l()) {
      restartComposer.B(nodeFactory)
    } else {
      restartComposer.F()
    }
    restartComposer.s()
    // measurePolicy, density and layoutDirection are each passed to e2_2.b with their own key from
    // i1.a_2.a_3, always in this order.
    e2_2.b(restartComposer, measurePolicy, i1.a_2.a_3.e)
    e2_2.b(restartComposer, density, i1.a_2.a_3.d_4)
    e2_2.b(restartComposer, layoutDirection, i1.a_2.a_3.f)
    restartComposer.h()
    val updater = q1_2<i1.a_2>(restartComposer)
    materializer.invoke(updater, restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(276693241)
    // TOP draws the stop icon before the button, and the BOTTOM check after the button draws it
    // after. Any other direction draws no stop icon.
    val direction: MarkerDirection = model.direction
    val top = MarkerDirection.TOP
    if (direction == top) {
      restartComposer.e(267288948)
      val type = model.type
      renderStopIcon(type, restartComposer, 0)
      restartComposer.K()
    } else {
      restartComposer.e(267289013)
      restartComposer.K()
    }
    // A null onClick becomes EmptyCallback, so the button always gets a non-null handler.
    val onClick = model.onClick ?: EmptyCallback
    val buttonDefaults = d0.n_2.a
    restartComposer.e(1734325770)
    val materialColors = restartComposer.A(d0.u_2.a_5)
    restartComposer.K()
    // Only the first color comes from materialColors.l(); the other three color arguments are 0L.
    val buttonColors = buttonDefaults.a(materialColors.l(), 0L, 0L, 0L, restartComposer, 32768, 14)
    // The same 0f goes to buttonDefaults.b for elevation and to androidx.appcompat.widget.m_2.f
    // for contentPadding.
    val noElevation = 0f
    val elevation = buttonDefaults.b(noElevation, 0f, 0f, restartComposer, 4102, 6)
    val contentPadding = androidx.appcompat.widget.m_2.f(noElevation)
    // isPill affects only topStart and bottomStart. Example: with the chip shown, both become
    // a0.c_2.a(50), and the end corners still come from the small corner shape.
    val isPill = model.chip.canShow
    val markerDirection = model.direction
    restartComposer.e(-1623981413)
    // Pill-shaped corners while the chip is shown, theme corners otherwise
    val topStart: a0.b_2
    val bottomStart: a0.b_2
    if (isPill) {
      restartComposer.e(-1623981288)
      restartComposer.K()
      topStart = a0.c_2.a(50)
    } else {
      restartComposer.e(-1623981237)
      restartComposer.e(-403743309)
      restartComposer.e(2097633665)
      val smallShape = a0.g_2.a(Dimens.cornerSmall)
      val mediumShape = a0.g_2.a(Dimens.cornerMedium)
      val largeShape = a0.g_2.a(Dimens.cornerLarge)
      restartComposer.K()
      restartComposer.K()
      // With the chip hidden, topStart takes smallShape.a, built from Dimens.cornerSmall.
      topStart = smallShape.a
      restartComposer.K()
    }
    if (isPill) {
      restartComposer.e(-1623981189)
      restartComposer.K()
      bottomStart = a0.c_2.a(50)
    } else {
      restartComposer.e(-1623981138)
      restartComposer.e(-403743309)
      restartComposer.e(2097633665)
      val smallShape = a0.g_2.a(Dimens.cornerSmall)
      val mediumShape = a0.g_2.a(Dimens.cornerMedium)
      val largeShape = a0.g_2.a(Dimens.cornerLarge)
      restartComposer.K()
      restartComposer.K()
      // With the chip hidden, bottomStart takes smallShape.d.
      bottomStart = smallShape.d
      restartComposer.K()
    }
    restartComposer.e(-403743309)
    restartComposer.e(2097633665)
    val cornerSmall = Dimens.cornerSmall
    val smallShape = a0.g_2.a(cornerSmall)
    val cornerMedium = Dimens.cornerMedium
    val mediumShape = a0.g_2.a(cornerMedium)
    val cornerLarge = Dimens.cornerLarge
    val largeShape = a0.g_2.a(cornerLarge)
    restartComposer.K()
    restartComposer.K()
    // The end corners never depend on the chip: topEnd is always smallShape.b and bottomEnd is
    // smallShapeAgain.c, both from cornerSmall.
    val topEnd = smallShape.b
    restartComposer.e(-403743309)
    restartComposer.e(2097633665)
    val smallShapeAgain = a0.g_2.a(cornerSmall)
    val mediumShapeAgain = a0.g_2.a(cornerMedium)
    val largeShapeAgain = a0.g_2.a(cornerLarge)
    restartComposer.K()
    restartComposer.K()
    val bottomEnd = smallShapeAgain.c
    // The stem size is read from R.dimen.map_marker_stem_size and passed through the density's Q
    // before it reaches ArrowShape.
    val stemSize = restartComposer.A(localDensity).Q(f.a_2.g(R.dimen.map_marker_stem_size, restartComposer))
    // ArrowShape receives the corners in the order topStart, topEnd, bottomEnd, bottomStart, then
    // stemSize and whether the direction is TOP.
    val shape = ArrowShape(topStart, topEnd, bottomEnd, bottomStart, stemSize, markerDirection == top)
    restartComposer.K()
    // The button gets onClick, the column modifier padded by R.dimen.padding_default through
    // m_2.y, and the shape and colors built above. Its content lambda delegates to renderSheet.
    d0.r_2.a(
      onClick,
      androidx.appcompat.widget.m_2.y(
        modifier,
        f.a_2.g(R.dimen.padding_default, restartComposer)
      ),
      false,
      null,
      elevation,
      shape,
      null,
      buttonColors,
      contentPadding,
      f.s_2.g(
        restartComposer,
        -819893498,
        true
      ) { _: d1_2, contentComposer: f0.g_2, contentChanged: Int ->
        if (((contentChanged and 0x51) xor 0x10) == 0 && contentComposer.r()) {
          // In the content lambda, the body becomes z() only when (contentChanged and 0x51) xor
          // 0x10 is 0 and r() is true.
          contentComposer.z()
        } else {
          // (dirty and 0xe) or 8 carries this call's model bits forward. Example: dirty 4 gives
          // 12, so renderSheet skips O(model), and (12 and 0xb) xor 2 = 10 keeps its body running.
          renderSheet(model, contentComposer, (dirty and 0xe) or 8)
        }
      } as (d1_2, f0.g_2, Int) -> Unit,
      restartComposer,
      905969664,
      76
    )
    // This is the mirror of the TOP check: BOTTOM draws the stop icon after the button.
    if (model.direction == MarkerDirection.BOTTOM) {
      restartComposer.e(267289634)
      val type = model.type
      renderStopIcon(type, restartComposer, 0)
      restartComposer.K()
    } else {
      restartComposer.e(267289699)
      restartComposer.K()
    }
    restartComposer.K()
    restartComposer.K()
    restartComposer.L()
    restartComposer.K()
    restartComposer.K()
    restartComposer.K()
  } else {
    restartComposer.e(729222994)
    restartComposer.K()
  }
  // The repeat lambda uses the original changed, not dirty, and ORs in 1.
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderModel(
        model,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Shows chip.eta as text, followed by the uppercased R.string.generic_min label. A null eta draws
 * no text and shows R.drawable.ic_map_pin through renderIcon instead.
 */
fun renderValue(chip: MapMarkerChipEtaModel, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(-922571194)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(chip)) 4 else 2) or changed
  }
  if (((dirty and 0xb) xor 2) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    val eta = chip.eta
    val canShow: Boolean
    // Here canShow is local and only records whether the ETA text was drawn, so the pin icon
    // appears exactly when eta is null.
    if (eta == null) {
      restartComposer.e(1465066167)
      restartComposer.K()
      canShow = false
    } else {
      restartComposer.e(-922571126)
      // The value is shown through toString() in PassengerTypography.primary.title with the color
      // from valueColors.e().
      val text = eta.toString()
      restartComposer.e(-1732438178)
      restartComposer.K()
      val valueStyle = PassengerTypography.primary.title
      restartComposer.e(1734325770)
      val localColors = d0.u_2.a_5
      val valueColors = restartComposer.A(localColors)
      restartComposer.K()
      w4_2.c(text, null, valueColors.e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, valueStyle, restartComposer, 0, 64, 32762)
      // The unit label is uppercased after lookup, so the case of the string resource does not
      // matter.
      val unit = f.f_2.N(R.string.generic_min, restartComposer).uppercase()
      restartComposer.e(-1732438178)
      restartComposer.K()
      val unitStyle = PassengerTypography.secondary.caption
      restartComposer.e(1734325770)
      val unitColors = restartComposer.A(localColors)
      restartComposer.K()
      w4_2.c(unit, null, unitColors.e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, unitStyle, restartComposer, 0, 64, 32762)
      restartComposer.K()
      canShow = true
    }
    if (!canShow) {
      restartComposer.e(-922570701)
      renderIcon(R.drawable.ic_map_pin, restartComposer, 0)
      restartComposer.K()
    } else {
      restartComposer.e(-922571137)
      restartComposer.K()
    }
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderValue(
        chip,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Paints the drawable iconResId tinted with materialColors.e(), with a modifier from i1_2.j and
 * R.dimen.map_marker_chip_icon_size.
 */
fun renderIcon(iconResId: Int, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(1468071190)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    // The Int argument is tested with i(iconResId) instead of O. Its slot bits, dirty and 0xe, are
    // then passed on to m_2.D.
    dirty = (if (restartComposer.i(iconResId)) 4 else 2) or changed
  }
  if ((2 xor (dirty and 0xb)) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    val painter = androidx.appcompat.widget.m_2.D(iconResId, restartComposer, dirty and 0xe)
    restartComposer.e(1734325770)
    val materialColors = restartComposer.A(d0.u_2.a_5)
    restartComposer.K()
    val tint = materialColors.e()
    val iconModifier = i1_2.j(r0.g_2.a_2.c, f.a_2.g(R.dimen.map_marker_chip_icon_size, restartComposer))
    d2_2.a(painter, null, iconModifier, tint, restartComposer, 56, 0)
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderIcon(
        iconResId,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * This function has no argument other than the composer, so it skips only when changed == 0 and
 * r() is true. Otherwise it draws r2_2.a with the chip icon size, materialColors.e() and
 * Dimens.markerStrokeWidth.
 */
fun renderPinIcon(composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(2026353601)
  if (changed == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    restartComposer.e(1734325770)
    val materialColors = restartComposer.A(d0.u_2.a_5)
    restartComposer.K()
    val color = materialColors.e()
    val iconModifier = i1_2.j(r0.g_2.a_2.c, f.a_2.g(R.dimen.map_marker_chip_icon_size, restartComposer))
    r2_2.a(iconModifier, color, Dimens.markerStrokeWidth, restartComposer, 384, 0)
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderPinIcon(
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * calendar takes part only in the skip test; the drawn content is always R.drawable.ic_calendar
 * through renderIcon.
 */
fun renderCalendar(calendar: MapMarkerChipPrebookingModel, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(899239635)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(calendar)) 4 else 2) or changed
  }
  if (((dirty and 0xb) xor 2) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    renderIcon(R.drawable.ic_calendar, restartComposer, 0)
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderCalendar(
        calendar,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Maps PICKUP to ic_type_pickup and DESTINATION to ic_type_destination, with tint w0.q_2.h.
 */
fun renderStopIcon(type: MarkerType, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(440599388)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(type)) 4 else 2) or changed
  }
  if (((dirty and 0xb) xor 2) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    // The when has no else branch, so each new MarkerType value needs its own branch here before
    // the code compiles.
    val iconResId = when (type) {
      MarkerType.PICKUP -> R.drawable.ic_type_pickup
      MarkerType.DESTINATION -> R.drawable.ic_type_destination
    }
    val painter = androidx.appcompat.widget.m_2.D(iconResId, restartComposer, 0)
    d2_2.a(painter, null, null, w0.q_2.h, restartComposer, 56, 4)
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderStopIcon(
        type,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Stacks an uppercased title, chosen by type, above the address text. The column is sized by
 * Dimens.addressRowSize after m_2.A applies R.dimen.padding_small to modifier.
 */
fun renderAddressRow(
  modifier: r0.g_2,
  text: String,
  type: MarkerType,
  composer: f0.g_2,
  changed: Int
)
{
  val restartComposer = composer.o(1826516009)
  var dirty = changed
  // Each argument has its own slot in dirty: modifier at 0xe (4/2), text at 0x70 (32/16) and type
  // at 0x380 (256/128).
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(modifier)) 4 else 2) or changed
  }
  if ((changed and 0x70) == 0) {
    dirty = dirty or (if (restartComposer.O(text)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    dirty = dirty or (if (restartComposer.O(type)) 256 else 128)
  }
  // Example: all three tests false gives 2 or 16 or 128 = 0x92, and 0x92 and 0x2db = 0x92, so the
  // xor is 0 and r() decides whether z() runs.
  if (((dirty and 0x2db) xor 0x92) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    val paddedModifier = androidx.appcompat.widget.m_2.A(
      modifier,
      f.a_2.g(R.dimen.padding_small, restartComposer),
      0f,
      2
    )
    val rowModifier = i1_2.i(paddedModifier, Dimens.addressRowSize)
    val verticalArrangement = y.d_2.f
    val horizontalAlignment = r0.a_2.a_3.i
    restartComposer.e(-1113031299)
    val measurePolicy = y.m_2.a(verticalArrangement, horizontalAlignment, restartComposer, 0)
    restartComposer.e(1376089335)
    val density = restartComposer.A(androidx.compose.ui.platform.h0_2.e_4)
    val layoutDirection = restartComposer.A(androidx.compose.ui.platform.h0_2.i_3)
    val nodeFactory = i1.a_2.a_3.b_4
    val materializer = h1.p_2.b(rowModifier)
    if (restartComposer.t() !is f0.d_2<*>) {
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
    val updater = q1_2<i1.a_2>(restartComposer)
    materializer.invoke(updater, restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(276693241)
    restartComposer.e(-40191195)
    // Both MarkerType values are covered, so title is always the pickup title string or the
    // destination title string.
    val title = when (type) {
      MarkerType.PICKUP -> {
        restartComposer.e(-40191084)
        val pickupTitle = f.f_2.N(R.string.pickup_address_title, restartComposer)
        restartComposer.K()
        pickupTitle
      }
      MarkerType.DESTINATION -> {
        restartComposer.e(-40190991)
        val destinationTitle = f.f_2.N(R.string.destination_address_title, restartComposer)
        restartComposer.K()
        destinationTitle
      }
    }
    restartComposer.K()
    val upperTitle = title.uppercase()
    restartComposer.e(-1732438178)
    restartComposer.K()
    val typography = PassengerTypography.primary
    val titleStyle = typography.caption
    restartComposer.e(-286962192)
    val localColors = LocalPassengerColors
    val titleColors = restartComposer.A(localColors)
    restartComposer.K()
    val titleColor = titleColors.textSecondary
    val baseModifier = r0.g_2.a_2.c
    // The title line uses the caption style and LocalPassengerColors.textSecondary, with
    // R.dimen.padding_xxsmall passed to m_2.C.
    w4_2.c(
      upperTitle,
      androidx.appcompat.widget.m_2.C(
        baseModifier,
        0f,
        0f,
        0f,
        f.a_2.g(R.dimen.padding_xxsmall, restartComposer),
        7
      ),
      titleColor,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      0,
      false,
      1,
      null,
      titleStyle,
      restartComposer,
      0,
      3136,
      24568
    )
    restartComposer.e(-1732438178)
    restartComposer.K()
    val addressStyle = typography.body
    restartComposer.e(-286962192)
    val addressColors = restartComposer.A(localColors)
    restartComposer.K()
    val addressColor = addressColors.textPrimary
    // The address uses the body style and textPrimary, sized with Dimens.addressLineSize.
    w4_2.c(
      text,
      i1_2.m(baseModifier, Dimens.addressLineSize),
      addressColor,
      0L,
      null,
      null,
      null,
      0L,
      null,
      null,
      0L,
      2,
      false,
      1,
      null,
      addressStyle,
      restartComposer,
      ((dirty shr 3) and 0xe) or 0x30,
      3136,
      22520
    )
    restartComposer.K()
    restartComposer.K()
    restartComposer.L()
    restartComposer.K()
    restartComposer.K()
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderAddressRow(
        modifier,
        text,
        type,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Draws a right chevron tinted with LocalPassengerColors.icon, padded by R.dimen.padding_xxsmall.
 * onClick is only tested for null here and never invoked.
 */
fun renderChevron(modifier: r0.g_2, onClick: (() -> Unit)?, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(-1904792378)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(modifier)) 4 else 2) or changed
  }
  if ((changed and 0x70) == 0) {
    dirty = dirty or (if (restartComposer.O(onClick)) 32 else 16)
  }
  // With two slots, the mask is 0x5b and the pattern that matches is 0x12 (2 or 16), since 0x12
  // and 0x5b = 0x12.
  if (((dirty and 0x5b) xor 0x12) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    if (onClick == null) {
      restartComposer.e(1080981124)
    } else {
      restartComposer.e(-1904792291)
      val painter = androidx.appcompat.widget.m_2.D(
        R.drawable.ic_chevron_right,
        restartComposer,
        0
      )
      restartComposer.e(-286962192)
      val colors = restartComposer.A(LocalPassengerColors)
      restartComposer.K()
      val tint = colors.icon
      d2_2.a(
        painter,
        null,
        androidx.appcompat.widget.m_2.y(modifier, f.a_2.g(R.dimen.padding_xxsmall, restartComposer)),
        tint,
        restartComposer,
        56,
        0
      )
    }
    restartComposer.K()
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderChevron(
        modifier,
        onClick,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Draws nothing unless chip.canShow is true. Otherwise it builds a column from j.g_2.b with
 * materialColors.h() and a0.g_2.a, sized by R.dimen.map_marker_chip_size, which holds one of the
 * content cases below.
 */
fun renderChip(modifier: r0.g_2, chip: MapMarkerChip, isSelected: Boolean, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(-1445761962)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(modifier)) 4 else 2) or changed
  }
  if ((changed and 0x70) == 0) {
    dirty = dirty or (if (restartComposer.O(chip)) 32 else 16)
  }
  if ((changed and 0x380) == 0) {
    // The Boolean isSelected is tested with c() into the 0x380 slot.
    dirty = dirty or (if (restartComposer.c(isSelected)) 256 else 128)
  }
  if (((dirty and 0x2db) xor 0x92) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else if (chip.canShow) {
    restartComposer.e(-1445761840)
    restartComposer.e(1734325770)
    val materialColors = restartComposer.A(d0.u_2.a_5)
    restartComposer.K()
    val background = j.g_2.b(modifier, materialColors.h(), a0.g_2.a)
    val chipModifier = i1_2.j(background, f.a_2.g(R.dimen.map_marker_chip_size, restartComposer))
    val verticalArrangement = y.d_2.f
    val horizontalAlignment = r0.a_2.a_3.j
    restartComposer.e(-1113031299)
    val measurePolicy = y.m_2.a(verticalArrangement, horizontalAlignment, restartComposer, 0)
    restartComposer.e(1376089335)
    val density = restartComposer.A(androidx.compose.ui.platform.h0_2.e_4)
    val layoutDirection = restartComposer.A(androidx.compose.ui.platform.h0_2.i_3)
    val nodeFactory = i1.a_2.a_3.b_4
    val materializer = h1.p_2.b(chipModifier)
    if (restartComposer.t() !is f0.d_2<*>) {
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
    val updater = q1_2<i1.a_2>(restartComposer)
    materializer.invoke(updater, restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(276693241)
    // Selection outranks chip type: a selected ETA chip shows the pin icon, not the minutes.
    if (isSelected) {
      restartComposer.e(-1967757917)
      renderPinIcon(restartComposer, 0)
      restartComposer.K()
    } else {
      restartComposer.e(-1967757857)
      // The is-checks smart-cast chip to the concrete model types. Any other MapMarkerChip subtype
      // leaves the column empty.
      if (chip is MapMarkerChipEtaModel) {
        restartComposer.e(-1967757777)
        renderValue(chip, restartComposer, 0)
        restartComposer.K()
      } else {
        if (chip is MapMarkerChipPrebookingModel) {
          restartComposer.e(-1967757699)
          renderCalendar(chip, restartComposer, 0)
          restartComposer.K()
        } else {
          restartComposer.e(-1967757652)
          restartComposer.K()
        }
      }
      restartComposer.K()
    }
    restartComposer.K()
    restartComposer.K()
    restartComposer.L()
    restartComposer.K()
    restartComposer.K()
    restartComposer.K()
  } else {
    restartComposer.e(-1445761111)
    restartComposer.K()
  }
  val scope = restartComposer.w()
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderChip(
        modifier,
        chip,
        isSelected,
        nextComposer,
        changed or 1
      )
    }
  }
}

/**
 * Builds the button content with three objects kept between calls: a d2.u_2 measurer, a d2.k_2
 * scope and a flag from y1_2.b(false, null, 2). It then lays them out with h1.p_2.a.
 */
fun renderSheet(model: MapMarkerModel, composer: f0.g_2, changed: Int)
{
  val restartComposer = composer.o(1142772341)
  var dirty = changed
  if ((changed and 0xe) == 0) {
    dirty = (if (restartComposer.O(model)) 4 else 2) or changed
  }
  if (((dirty and 0xb) xor 2) == 0 && restartComposer.r()) {
    restartComposer.z()
  } else {
    restartComposer.e(-270267151)
    val modifier = r0.g_2.a_2.c
    restartComposer.e(-3687241)
    var rememberedMeasurer = restartComposer.f()
    val empty = f0.g_2.a_2.b
    // Each of the three blocks creates its object and passes it to G() only when f() returns the
    // sentinel f0.g_2.a_2.b. Otherwise it casts and reuses what f() returned.
    if (rememberedMeasurer === empty) {
      rememberedMeasurer = d2.u_2()
      restartComposer.G(rememberedMeasurer)
    }
    restartComposer.K()
    val measurer = rememberedMeasurer as d2.u_2
    restartComposer.e(-3687241)
    var rememberedScope = restartComposer.f()
    if (rememberedScope === empty) {
      rememberedScope = d2.k_2()
      restartComposer.G(rememberedScope)
    }
    restartComposer.K()
    val layoutScope = rememberedScope as d2.k_2
    restartComposer.e(-3687241)
    var rememberedFlag = restartComposer.f()
    if (rememberedFlag === empty) {
      rememberedFlag = y1_2.b(false, null, 2)
      restartComposer.G(rememberedFlag)
    }
    restartComposer.K()
    // d2.i_2.b takes 257, the scope, the flag and the measurer. Field c of its result becomes the
    // measure policy, and field d is the callback passed to MarkerLayoutContent.
    val measurePolicyAndHelpers = d2.i_2.b(257, layoutScope, rememberedFlag as f0.r0_2<Boolean>, measurer, restartComposer, 4544)
    val measurePolicy = measurePolicyAndHelpers.c as h1.t_2
    val onHelpersChanged = measurePolicyAndHelpers.d as () -> Unit
    // The same measurer instance goes to MarkerLayoutSemantics and into d2.i_2.b above.
    // MarkerLayoutContent also receives the layout scope and model.
    h1.p_2.a(
      m1.p_2.b(modifier, false, MarkerLayoutSemantics(measurer), 1),
      f.s_2.g(
        restartComposer,
        -819890682,
        true,
        MarkerLayoutContent(layoutScope, 0, onHelpersChanged, model)
      ) as (f0.g_2, Int) -> Unit,
      measurePolicy,
      restartComposer,
      48,
      0
    )
    restartComposer.K()
  }
  val scope = restartComposer.w()
  // Like the other functions, this repeats renderSheet with the original changed or 1.
  if (scope != null) {
    scope.a { nextComposer: f0.g_2, _: Int ->
      renderSheet(
        model,
        nextComposer,
        changed or 1
      )
    }
  }
}
