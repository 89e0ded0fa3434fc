/*
 * Rating bar that swaps its progress drawable for tiled, rounded copies of its star images, so
 * vector stars repeat across the bar as bitmap stars do. The init block runs toRatingDrawable on
 * the inherited layer drawable. That step rasterizes vector layers through rasterize and paints
 * each bitmap with a repeating BitmapShader. It also clips the progress layers so they fill in
 * proportion to the rating. The first bitmap seen is kept so onMeasure can size the width as one
 * star per numStars.
 */
package com.belronex.core.presentation.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.drawable.shapes.Shape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class VectorRatingBar(context: Context, attrs: AttributeSet) :
    AppCompatRatingBar(context, attrs, android.R.attr.ratingBarStyle) {

    /**
     * Set once, by the first BitmapDrawable toRatingDrawable reaches. While it stays null,
     * onMeasure keeps the superclass size.
     */
    @JvmField
    var firstBitmap: Bitmap? = null

    init {
        // The cast requires the progress drawable to be a LayerDrawable, since only that branch of
        // toRatingDrawable returns one.
        progressDrawable = toRatingDrawable(progressDrawable, false) as LayerDrawable
    }

    private fun getDrawableShape(): Shape {
        // The same 5 px radius fills all eight values, an x and y radius for each of the four
        // corners.
        val radius = 5f
        val outerRadius = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        return RoundRectShape(outerRadius, null, null)
    }

    // Turns vector and bitmap layers into tiled shape drawables, clipping the progress layers
    @SuppressLint("RestrictedApi")
    fun toRatingDrawable(drawable: Drawable, isClip: Boolean): Drawable = when (drawable) {
        is DrawableWrapperCompat -> drawable.apply {
            // The wrapper is kept and changed in place. Only its inner drawable is converted and
            // set back.
            this.drawable?.let { this.drawable = toRatingDrawable(it, isClip) }
        }
        is LayerDrawable -> {
            LayerDrawable(
                Array(drawable.numberOfLayers) {
                    // Only progress and secondaryProgress layers are clipped. The background layer
                    // stays whole, so every empty star shows behind the fill.
                    val drawableId = drawable.getId(it)

                    toRatingDrawable(
                        drawable.getDrawable(it),
                        drawableId == android.R.id.progress || drawableId == android.R.id.secondaryProgress
                    )
                }
            ).apply {
                // The new LayerDrawable starts without ids. ProgressBar locates its progress
                // layers by these ids, so they are copied across.
                for (i in 0 until drawable.numberOfLayers) {
                    setId(i, drawable.getId(i))
                }
            }
        }
        is BitmapDrawable -> {
            val bitmap = drawable.bitmap

            if (firstBitmap == null) {
                firstBitmap = bitmap
            }

            ShapeDrawable(getDrawableShape()).apply {
                // REPEAT on x tiles one star across the full width. CLAMP on y repeats the edge
                // row if the bounds are taller than the bitmap.
                val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                paint.shader = bitmapShader
                // Copying the colour filter keeps any tint the original bitmap layer had.
                paint.colorFilter = drawable.paint.colorFilter
            }.let {
                if (isClip) {
                    // ClipDrawable reveals a share of the width from the start edge, following its
                    // level. For example, a rating of 3 of 5 shows the left 60%.
                    ClipDrawable(it, Gravity.START, ClipDrawable.HORIZONTAL)
                } else {
                    it
                }
            }
        }
        is VectorDrawable -> toRatingDrawable(rasterize(drawable), isClip)
        is VectorDrawableCompat -> toRatingDrawable(rasterize(drawable), isClip)
        else -> drawable
    }

    fun rasterize(drawable: Drawable): BitmapDrawable {
        // The bitmap takes the drawable's intrinsic size. A drawable reporting no intrinsic size
        // (-1) makes createBitmap throw.
        val canvasBitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(canvasBitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return BitmapDrawable(resources, canvasBitmap)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        firstBitmap?.let {
            // Width asks for one bitmap width per star, so a 24 px star with 5 stars requests 120
            // px. resolveSizeAndState then fits that to the parent's spec, and the height stays as
            // the superclass measured it.
            setMeasuredDimension(resolveSizeAndState(it.width * numStars, widthMeasureSpec, 0), measuredHeight)
        }
    }
}
