/*
 * Builds toolbar-topped detail screens in Jetpack Compose from a ToolbarModel. DetailScaffold
 * draws a flat top app bar with an optional circular navigation button and an optional text
 * action, then places caller content below it in one Column. DetailContent and ClickableItem fill
 * that slot with a title line and a subtitle line, and each missing line is replaced by a
 * fixed-height spacer. LiveDataContent observes a LiveData of the model and hands each non-null
 * value to DetailContent. ClickableItem also makes the text block one click target and puts a
 * chevron beside the subtitle.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.Dimens
import app.theme.TypographyHolder
import app.theme.passengerColors
import ui.models.ToolbarModel
import com.m7ride.passengerapp.R

@Composable
fun DetailScaffold(
  model: ToolbarModel,
  content: @Composable () -> Unit
) {
  Column {
    // The title slot is empty, elevation is zero and the background is the theme background, so
    // the bar has no title and no shadow against the screen.
    TopAppBar(
      title = {},
      navigationIcon = {
        model.toolbarNavigationIconModel?.let { action ->
          Column(
            modifier = androidx.compose.ui.Modifier
              .fillMaxWidth()
              .wrapContentSize(Alignment.Center)
              .clip(CircleShape)
          ) {
            // The click lambda is remembered with action as its key, so it is rebuilt only when
            // the action object changes; because action.onClick is nullable, a tap does nothing
            // when it is null.
            IconButton(
              onClick = remember(action) { { action.onClick?.invoke() } },
              modifier = androidx.compose.ui.Modifier
                .size(dimensionResource(R.dimen.min_size))
                .background(passengerColors.highlight)
            ) {
              // A null contentDescription makes the icon decorative, so accessibility services
              // give it no label.
              Icon(
                painterResource(action.resourceId),
                contentDescription = null
              )
            }
          }
        }
      },
      actions = {
        model.toolbarAction?.let { action ->
          TextButton(
            onClick = action.onClick,
            enabled = action.enabled
          ) {
            Text(action.text)
          }
        }
      },
      backgroundColor = MaterialTheme.colors.background,
      elevation = 0.dp
    )
    // Content is the second child of the same Column, so it always stacks directly under the bar.
    content()
  }
}

@Composable
fun DetailContent(model: ToolbarModel) {
  DetailScaffold(model) {
    // The Text call inside let returns Unit, which is not null, so the spacer after ?: is drawn
    // only when title is null and never alongside the text.
    model.title?.let {
      Text(
        it,
        modifier = androidx.compose.ui.Modifier.padding(
          start = Dimens.horizontalPadding,
          top = dimensionResource(R.dimen.padding_xsmall),
          end = Dimens.horizontalPadding
        ),
        color = passengerColors.primary,
        style = TypographyHolder.Default.font
      )
    } ?: Spacer(
      androidx.compose.ui.Modifier
        .height(dimensionResource(R.dimen.padding_default))
        .fillMaxWidth()
    )

    // This uses the same fallback as the title, so a model with neither line shows two spacers of
    // padding_default height.
    model.subtitle?.let {
      Text(
        it,
        modifier = androidx.compose.ui.Modifier.padding(
          start = Dimens.horizontalPadding,
          top = dimensionResource(R.dimen.padding_xsmall),
          end = Dimens.horizontalPadding
        ),
        color = passengerColors.secondary,
        style = TypographyHolder.PrimaryTypography.body
      )
    } ?: Spacer(
      androidx.compose.ui.Modifier
        .height(dimensionResource(R.dimen.padding_default))
        .fillMaxWidth()
    )
  }
}

@Composable
fun LiveDataContent(
  model: LiveData<ToolbarModel>
) {
  // observeAsState starts from the LiveData's current value, so nothing is drawn while it holds no
  // value; each later emission recomposes DetailContent with the new model.
  model.observeAsState().value?.let { value ->
    DetailContent(value)
  }
}

@Composable
fun ClickableItem(model: ToolbarModel, onContentClick: () -> Unit) {
  DetailScaffold(model) {
    // Only the title and subtitle block is clickable, not the toolbar, and the click lambda is
    // remembered with onContentClick as its key.
    Column(
      modifier = androidx.compose.ui.Modifier
        .clickable(onClick = remember(onContentClick) { { onContentClick() } })
    ) {
      model.title?.let {
        Text(
          it,
          modifier = androidx.compose.ui.Modifier.padding(
            start = Dimens.horizontalPadding,
            top = dimensionResource(R.dimen.padding_xsmall),
            end = Dimens.horizontalPadding
          ),
          color = passengerColors.primary,
          style = TypographyHolder.Default.font
        )
      } ?: Spacer(
        androidx.compose.ui.Modifier
          .height(dimensionResource(R.dimen.padding_default))
          .fillMaxWidth()
      )

      model.subtitle?.let {
        Row {
          // weight(1f) gives the subtitle all the row width the chevron does not need, so the
          // chevron stays at the row's end even with long text.
          Text(
            it,
            modifier = androidx.compose.ui.Modifier
              .padding(
                start = Dimens.horizontalPadding,
                top = dimensionResource(R.dimen.padding_xsmall),
                end = Dimens.horizontalPadding
              )
              .weight(1f),
            color = passengerColors.secondary,
            style = TypographyHolder.PrimaryTypography.body
          )
          // The chevron belongs to the subtitle row, so when subtitle is null the spacer is drawn
          // and no chevron appears.
          Icon(
            painterResource(R.drawable.ic_chevron_right_small),
            contentDescription = null,
            modifier = androidx.compose.ui.Modifier.padding(
              top = dimensionResource(R.dimen.padding_xsmall),
              end = Dimens.horizontalPadding
            ),
            tint = passengerColors.iconTint
          )
        }
      } ?: Spacer(
        androidx.compose.ui.Modifier
          .height(dimensionResource(R.dimen.padding_default))
          .fillMaxWidth()
      )
    }
  }
}
