package views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerModel

/**
 * The label of a pickup or destination marker: the address, after the ETA when the marker's chip
 * shows one. It is laid out (invisibly) in the activity's marker container and, once measured,
 * drawn into a bitmap that [onRendered] turns into the map marker's icon.
 */
@SuppressLint("ViewConstructor")
class MarkerView(
    context: Context,
    val model: MapMarkerModel,
    private val onRendered: (Bitmap) -> Unit
) : FrameLayout(context) {

    private var rendered = false

    init {
        visibility = View.INVISIBLE
        val density = resources.displayMetrics.density
        addView(TextView(context).apply {
            text = labelOf(model)
            setTextColor(Color.BLACK)
            val horizontal = (12 * density).toInt()
            val vertical = (6 * density).toInt()
            setPadding(horizontal, vertical, horizontal, vertical)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 16 * density
            }
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!rendered && width > 0 && height > 0) {
            rendered = true
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            onRendered(bitmap)
        }
    }

    companion object {
        fun labelOf(model: MapMarkerModel): String {
            val eta = (model.chip as? MapMarkerChipEtaModel)?.takeIf { it.canShow }?.eta
            return if (eta != null) "$eta min · ${model.description}" else model.description
        }
    }
}
