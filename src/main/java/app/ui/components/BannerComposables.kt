/*
 * Turns a banner model into a coloured, rounded card with an optional leading icon, a title, an
 * optional subtitle and an optional trailing icon. observeBanner reads the latest LiveData value
 * and passes it to showBanner. showBanner picks a background colour, a corner shape and text
 * centring for each banner type, then hands the cell model to showBannerCard. showBannerCard
 * paints all text and icons in one theme colour and wraps that with the background into
 * BannerColors. showBannerLayout then draws the shaped box and fills SimpleCell's slots.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LiveData
import ui.models.BannerColors
import ui.models.BannerModel
import ui.models.BannerType
import com.m7ride.passengerapp.R
import app.ui.cell.SimpleCellModel
import app.theme.Dimens
import app.theme.PassengerTheme

@Composable
fun observeBanner(
    modifier: Modifier = Modifier,
    liveData: LiveData<BannerModel>,
    onBannerUpdated: () -> Unit
) {
    // observeAsState starts from the LiveData's current value, so the state is null until the
    // LiveData holds one and nothing is drawn. Each new value recomposes this function and redraws
    // the banner.
    liveData.observeAsState().value?.let {
        showBanner(
            modifier = modifier,
            model = it,
        )
    }
    // Runs on every composition of observeBanner, including compositions where the value is null
    // and no banner was drawn.
    onBannerUpdated()
}

@Composable
fun showBanner(
    modifier: Modifier = Modifier,
    model: BannerModel,
) {
    // The four location, coverage and GPS error types use the primary colour. RatingBanner uses
    // onError. The coupon, networking and surge types also get medium rounded corners. Any other
    // type falls to else and draws nothing.
    when (model.bannerType) {
        BannerType.CoverageErrorBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.primary
            )
        }

        BannerType.GpsErrorBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.primary
            )
        }
        BannerType.LocationPermissionErrorBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.primary
            )
        }

        BannerType.LocationServicesErrorBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.primary
            )
        }

        // RatingBanner keeps showBannerCard's default small corners and start-aligned text, so it
        // differs from the error banners only in its background.
        BannerType.RatingBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.onError
            )
        }

        // Only the medium member of this Shapes object is used, which is
        // RoundedCornerShape(Dimens.medium). Here clickable = false matches the default, so the
        // text stays start-aligned.
        BannerType.RedeemedCouponBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.accent,
                clickable = false,
                shape = Shapes(
                    small = RoundedCornerShape(Dimens.small),
                    medium = RoundedCornerShape(Dimens.medium),
                    large = RoundedCornerShape(Dimens.large)
                ).medium
            )
        }

        // Networking and surge banners share the background colour, medium corners and clickable =
        // true, which only centres their text. The actual click action still comes from the cell
        // model's onClick.
        BannerType.NetworkingBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.background,
                clickable = true,
                shape = Shapes(
                    small = RoundedCornerShape(Dimens.small),
                    medium = RoundedCornerShape(Dimens.medium),
                    large = RoundedCornerShape(Dimens.large)
                ).medium
            )
        }

        BannerType.SurgeBanner -> {
            showBannerCard(
                modifier = modifier,
                model = model.cellModel,
                backgroundColor = PassengerTheme.LocalPassengerColors.current.background,
                clickable = true,
                shape = Shapes(
                    small = RoundedCornerShape(Dimens.small),
                    medium = RoundedCornerShape(Dimens.medium),
                    large = RoundedCornerShape(Dimens.large)
                ).medium
            )
        }

        else -> {}
    }
}

/**
 * Adapts a plain cell model for showBannerLayout by fixing all four cell colours to one value. Its
 * default shape is the small rounded corner, RoundedCornerShape(Dimens.small).
 */
@Composable
fun showBannerCard(
    modifier: Modifier = Modifier,
    model: SimpleCellModel,
    backgroundColor: Color,
    clickable: Boolean = false,
    shape: CornerBasedShape = Shapes(
        small = RoundedCornerShape(Dimens.small),
        medium = RoundedCornerShape(Dimens.medium),
        large = RoundedCornerShape(Dimens.large)
    ).small
) {
    val colors = PassengerTheme.LocalPassengerColors.current
    // The outline colour is used for the title, the subtitle and both icon tints. Every banner
    // drawn through here therefore has a single foreground colour, whatever its background.
    val borderColor = colors.outline
    val simpleCellColors = SimpleCellColors(
        startIconTint = borderColor,
        endIconTint = borderColor,
        titleColor = borderColor,
        subtitleColor = borderColor
    )
    showBannerLayout(
        modifier = modifier,
        colors = BannerColors(
            cellColors = simpleCellColors,
            backgroundColor = backgroundColor
        ),
        cell = model,
        clickable = clickable,
        shape = shape
    )
}

// When clickable is set, the cell content is centred horizontally.
@Composable
fun showBannerLayout(
    modifier: Modifier = Modifier,
    cell: SimpleCellModel,
    colors: BannerColors,
    clickable: Boolean = false,
    shape: CornerBasedShape = Shapes(
        small = RoundedCornerShape(Dimens.small),
        medium = RoundedCornerShape(Dimens.medium),
        large = RoundedCornerShape(Dimens.large)
    ).small
) {
    // The caller's modifier comes before background(color, shape), so any padding it carries
    // shrinks the painted, shape-clipped area.
    Box(modifier = modifier.background(color = colors.backgroundColor, shape = shape)) {
        // Arguments are passed positionally: the modifier, an optional leading lambda, a content
        // lambda and the click action. When startIcon is null, the leading slot is null rather
        // than an empty lambda. The leading icon is tinted with titleColor and adds start padding
        // to the modifier that SimpleCell supplies. A null onClick becomes a no-op lambda.
        SimpleCell(
            Modifier.fillMaxWidth(),
            if (cell.startIcon == null) null else { itemModifier: Modifier ->
                CellIcon(
                    cell.startIcon,
                    colors.cellColors.titleColor,
                    itemModifier.then(Modifier.padding(start = dimensionResource(R.dimen.padding_small)))
                )
            },
            { contentModifier: Modifier ->
                Row(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(contentModifier),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all the width left after the trailing icon,
                    // which pushes the icon to the row's end. When clickable is true, the text is
                    // centred within that remaining width, not across the whole banner.
                    Column(
                        Modifier.weight(1f),
                        horizontalAlignment = if (clickable) Alignment.CenterHorizontally else Alignment.Start
                    ) {
                        Text(
                            cell.title,
                            color = colors.cellColors.titleColor,
                            textAlign = if (clickable) TextAlign.Center else null
                        )
                        // When subtitle is null, no second Text is emitted at all.
                        cell.subtitle?.let {
                            Text(
                                it,
                                color = colors.cellColors.subtitleColor,
                                textAlign = if (clickable) TextAlign.Center else null
                            )
                        }
                    }
                    // Trailing items use subtitleColor.
                    if (cell.endIcon != null) {
                        // Unlike the leading icon, this icon gets a fresh modifier with end
                        // padding only.
                        CellIcon(
                            cell.endIcon,
                            colors.cellColors.subtitleColor,
                            Modifier.padding(end = dimensionResource(R.dimen.padding_small))
                        )
                    }
                }
            },
            cell.onClick ?: {}
        )
    }
}
