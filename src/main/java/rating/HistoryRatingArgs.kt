package rating

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the history rating screen; historyId (the ride's booking id) is required.
 */
data class HistoryRatingArgs(

    val historyId: String

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryRatingArgs {
            bundle.classLoader = HistoryRatingArgs::class.java.classLoader
            val historyId = bundle.getString("historyId")
                ?: throw IllegalArgumentException("Required argument \"historyId\" is missing or null")
            return HistoryRatingArgs(historyId)
        }
    }
}
