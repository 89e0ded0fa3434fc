package trip

import android.os.Parcel
import android.os.Parcelable

/**
 * The driver of a ride offered for pairing. Written to a parcel as the name then the photo URL,
 * each possibly null.
 */
data class Driver(
    val name: String? = null,
    val photoUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Driver> = object : Parcelable.Creator<Driver> {
            override fun createFromParcel(parcel: Parcel): Driver =
                Driver(name = parcel.readString(), photoUrl = parcel.readString())

            override fun newArray(size: Int): Array<Driver?> = arrayOfNulls(size)
        }
    }
}
