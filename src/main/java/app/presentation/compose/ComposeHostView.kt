/*
 * Renders a map marker model with Compose inside a ComposeView and hands a bitmap of it to the
 * callback. The host adds the view, sets its themed content, then waits for a global layout pass
 * before capturing, since the view has no size until it has been laid out.
 */
package app.presentation.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.net.captureBitmap
import app.theme.PassengerAppTheme
import app.ui.components.renderModel
import mapmodels.MapMarkerModel

@SuppressLint("ViewConstructor")
class ComposeHostView(
    context: Context,
    private val model: MapMarkerModel,
    private val onBitmapCaptured: (Bitmap) -> Unit
) : FrameLayout(context) {

    init {
        val composeView = ComposeView(context).apply {
            // Hidden, so the marker is never shown on screen, only captured.
            visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        this.addView(composeView)

        composeView.setContent {
            PassengerAppTheme {
                model.renderModel()
            }
        }

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onBitmapCaptured(composeView.captureBitmap())
                // Removing the listener inside its own callback limits the capture to the first
                // layout pass; later layouts send no further bitmaps.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
