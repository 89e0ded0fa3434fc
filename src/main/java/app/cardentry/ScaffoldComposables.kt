/*
 * Builds a screen from composable slots. ToolbarWithContent stacks a spacer, the toolbar's
 * DetailContent and ConstraintContent in a full-size column. ConstraintContent places a
 * horizontally padded top slot directly above AppScaffold, which is pinned to the bottom of the
 * layout. AppScaffold draws a tinted curve image over a padded background box that holds the
 * bottom slot. Sizes come from dimen resources, and colours come from the Material and app themes.
 */
package app.cardentry

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.PassengerTheme
import app.ui.components.DetailContent
import com.m7ride.passengerapp.R
import ui.models.ToolbarModel

/**
 * Column with the curved background image above the padded content.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The curve image and the content area below it both use the theme background colour
    Column(modifier = modifier) {
        // The curve is shifted 1dp down, so it overlaps the top edge of the box below it by one
        // dp.
        Image(
            painter = painterResource(id = R.drawable.ic_background_curve),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().wrapContentHeight().offset(y = 1.dp),
            colorFilter = ColorFilter.tint(PassengerTheme.colors.background),
        )

        // Background comes before padding, so the colour also fills the medium horizontal and
        // large vertical insets around the content.
        Box(
            modifier = Modifier
                .background(PassengerTheme.colors.background)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_medium),
                    vertical = dimensionResource(id = R.dimen.padding_large),
                ).fillMaxWidth(),
        ) { content() }
    }
}

/**
 * Full-screen column with the toolbar followed by the top and bottom content.
 */
@Composable
fun ToolbarWithContent(
    toolbar: ToolbarModel,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        // Leaves a gap of padding_default height above the toolbar.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))

        DetailContent(toolbar)

        // fillMaxSize inside this column takes the height left over after the spacer and toolbar.
        ConstraintContent(
            topContent = topContent,
            bottomContent = bottomContent,
        )
    }
}

/**
 * Scrollable layout that places the top content above the bottom content,
 * which is anchored to the bottom of the parent.
 */
@Composable
fun ConstraintContent(
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    // Scrolling comes after the size modifiers, so the layout's content is measured without a
    // height limit and can grow past the screen when both sections are taller than it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState()),
    ) {
        // One reference per section; the top section is positioned relative to the bottom one
        // rather than to the parent's top.
        val (topContentRef, bottomContentRef) = createRefs()

        // Top Section
        PaddedColumn(
            modifier =
                Modifier
                    .constrainAs(topContentRef) {
                        // With no top link, the top section sits directly on the bottom section's
                        // top edge, and any spare height stays above it.
                        bottom.linkTo(bottomContentRef.top)
                        start.linkTo(parent.start)
                    },
            content = topContent,
        )

        // Bottom Section
        AppScaffold(
            modifier =
                Modifier
                    .constrainAs(bottomContentRef) {
                        // Anchoring to the parent's bottom keeps this section at the end of the
                        // layout.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // Linking both start and end centres the section horizontally.
                        end.linkTo(parent.end)
                    },
            content = bottomContent,
        )
    }
}

/**
 * Box that adds horizontal padding around the content.
 */
@Composable
fun PaddedColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes first, and the medium horizontal padding is added inside it.
    Box(
        modifier = modifier.then(
            Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_medium)),
        ),
    ) { content() }
}
