/*
 * Builds this screen's navigation arguments from a Bundle and requires the bookingId key to be
 * present: a present key with a null value still gives args with a null bookingId, while an absent
 * key throws IllegalArgumentException.
 */
package app.history2

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryConfirmationFragmentArgs constructor(
    val bookingId: String?
) : NavArgs {
    
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryConfirmationFragmentArgs {
            bundle.classLoader = HistoryConfirmationFragmentArgs::class.java.classLoader
            val __bookingId : String?
            if (bundle.containsKey("bookingId")) {
                __bookingId = bundle.getString("bookingId")
            } else {
                throw IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue")
            }
            return HistoryConfirmationFragmentArgs(__bookingId)
        }
    }
}
