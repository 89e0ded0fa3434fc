/*
 * Builds a Compose login screen with a logo above a bottom panel that slides open once content is
 * ready. LoginScreen reads the view model's LiveData values and passes them as plain arguments to
 * LoginContent. LoginContent uses a ConstraintLayout to place ClientLogo above
 * AnimatedLoginContent. AnimatedLoginContent keeps the panel at zero height while isContent is
 * false.
 */
package app.cardentry

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.login.LoginViewModel
import com.m7ride.passengerapp.R
import app.ui.components.PrimaryButton
import ui.models.PrimaryButtonModel

@Composable
internal fun LoginScreen(viewModel: LoginViewModel) {
    // Each observeAsState default is used until its LiveData emits. With false here, the panel
    // starts collapsed. The blank button models let PrimaryButton render with empty labels and
    // clicks that do nothing.
    val isContent by viewModel.isContent.observeAsState(false)
    val title by viewModel.welcomeTitle.observeAsState("")
    val subtitle by viewModel.welcomeSubtitle.observeAsState("")
    val copyright by viewModel.copyright.observeAsState("")
    val personalLogin by viewModel.personalButtons.observeAsState(
        PrimaryButtonModel("") {}
    )
    val businessLogin by viewModel.businessButtons.observeAsState(
        PrimaryButtonModel("") {}
    )

    // LoginContent takes plain values instead of the view model, so its layout depends only on
    // these six arguments.
    LoginContent(isContent, title, subtitle, personalLogin, businessLogin, copyright)
}

@Composable
internal fun LoginContent(
    isContent: Boolean,
    title: String,
    subtitle: String,
    personalLogin: PrimaryButtonModel,
    businessLogin: PrimaryButtonModel,
    copyright: String
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(MaterialTheme.colors.background)
    ) {
        // The logo's bottom is linked to the content's top, so the logo's area shrinks as the
        // panel grows and grows back as it collapses.
        val (logo, content) = createRefs()

        // The logo fills the space above the content panel
        ClientLogo(
            Modifier.constrainAs(logo) {
                top.linkTo(parent.top)
                bottom.linkTo(content.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        AnimatedLoginContent(
            Modifier.constrainAs(content) {
                // Only the bottom edge is linked vertically, which anchors the panel to the screen
                // bottom so height changes move its top edge upward.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            isContent, title, subtitle, personalLogin, businessLogin, copyright
        )
    }
}

@Composable
internal fun AnimatedLoginContent(
    modifier: Modifier,
    isContent: Boolean,
    title: String,
    subtitle: String,
    personalLogin: PrimaryButtonModel,
    businessLogin: PrimaryButtonModel,
    copyright: String
) {
    // Collapsed to zero height until there is content; the size change is animated
    val sizeModifier = if (isContent) {
        modifier.wrapContentHeight()
    } else {
        modifier.height(0.dp)
    }

    // When isContent flips, the height changes between 0 and the wrapped content height. The tween
    // animates that change over 1000 ms at constant speed.
    LoginContainer(
        sizeModifier.animateContentSize(tween(durationMillis = 1000, easing = LinearEasing))
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = title)
            Text(text = subtitle)
            PrimaryButton(model = personalLogin)
            PrimaryButton(model = businessLogin)
            Text(text = copyright)
        }
    }
}

@Composable
internal fun ClientLogo(modifier: Modifier) {
    // The Box spans the full width and centres the logo inside whatever height the constraints
    // leave above the panel.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.img_client_logo),
            contentDescription = "",
            alignment = Alignment.Center
        )
    }
}
