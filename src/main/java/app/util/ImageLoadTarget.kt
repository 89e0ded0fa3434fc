package app.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * A Picasso target that hands on the image it gets as a drawable: the loaded picture, or the
 * error image when loading failed. It keeps the last one as [drawable]. Picasso holds its targets
 * weakly, so whoever loads into one keeps it.
 */
abstract class ImageLoadTarget : Target {

    var drawable: Drawable? = null
        private set

    abstract fun onDrawableReady(drawable: Drawable)

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) = ready(BitmapDrawable(Resources.getSystem(), bitmap))

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        errorDrawable?.let(::ready)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

    private fun ready(image: Drawable) {
        drawable = image
        onDrawableReady(image)
    }
}
