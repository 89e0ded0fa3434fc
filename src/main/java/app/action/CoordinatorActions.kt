package app.action

import android.os.Parcel
import android.os.Parcelable
import params.NavigationParams

/** What a coordinator is asked to do; a flow it starts receives it as its navigation params. */
sealed class CoordinatorActions : NavigationParams {

    /** Follow the ride [rideId] on the booking screen. */
    data class NavigateToDestination(val rideId: String?) : CoordinatorActions() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(rideId)

        companion object CREATOR : Parcelable.Creator<NavigateToDestination> {
            override fun createFromParcel(source: Parcel) = NavigateToDestination(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<NavigateToDestination>(size)
        }
    }

    /** The signed-in session has expired. */
    object SessionExpired : CoordinatorActions() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR: Parcelable.Creator<SessionExpired> = object : Parcelable.Creator<SessionExpired> {
            override fun createFromParcel(source: Parcel) = SessionExpired

            override fun newArray(size: Int) = arrayOfNulls<SessionExpired>(size)
        }
    }
}
