/*
 * Reads the required bookingId navigation argument from a Bundle into a NavArgs data class.
 * fromBundle throws IllegalArgumentException if the key is absent or holds null, so a caller gets
 * either a non-null id or an exception.
 */
package app.history.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryDetailsFragmentArgs(

    val bookingId: String

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryDetailsFragmentArgs {
            bundle.classLoader = HistoryDetailsFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
                // A key that is present but holds null is rejected separately from a missing key.
                if (__bookingId == null) {
                    throw IllegalArgumentException("Argument \"bookingId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryDetailsFragmentArgs(__bookingId)
        }
    }
}
