package customer

import android.os.Parcel
import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import java.io.Serializable

/**
 * The user the stored session belongs to, and what a flow hands back about them (a ride booked,
 * a flow failed, an action taken). Travels in a Bundle as EXTRA_NAVIGATION_PARAMS.
 */
sealed class Customer : Parcelable, Serializable {
    object Verified : Customer()
    data class Business(val loginParams: String?) : Customer()
    object SessionExpired : Customer()
    data class CreateFavourite(val type: DomainFavouriteType) : Customer()
    object RideBooked : Customer()
    object Failed : Customer()
    data class Action(val name: String) : Customer()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as Customer
            override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
        }
    }
}
