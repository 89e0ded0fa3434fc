package images

import android.widget.ImageView
import app.net.ImageTransformation
import com.m7ride.passengerapp.booking.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 *
 * This Singleton load the images from string url to image view using Picasso Library.
 */
object ImageLoader {

    /**
     * Load the image to image view from string url.
     * @param imageView ImageView to show the images.
     * @param url String image url.
     */
    @JvmStatic
    fun load(imageView: ImageView, url: String?) {
        // A null or empty url loads the placeholder drawable instead.
        var requestCreator: RequestCreator
        url?.let {
            requestCreator = if (it.isNotEmpty()) {
                Picasso.get().load(it)
            } else {
                Picasso.get().load(R.drawable.ic_driver_placeholder)
            }
        } ?: kotlin.run {
            requestCreator = Picasso.get().load(R.drawable.ic_driver_placeholder)
        }

        // A new transformation is made for every call.
        val transformation = ImageTransformation()
        // The placeholder shows while loading and again if the load fails; the transformation
        // applies to the loaded image.
        requestCreator
            .placeholder(R.drawable.ic_driver_placeholder)
            .error(R.drawable.ic_driver_placeholder)
            .transform(transformation)
            .into(imageView)
    }
}
