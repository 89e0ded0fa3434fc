package trip

import android.os.Parcel
import android.os.Parcelable

/**
 * The vehicle of a ride offered for pairing. Written to a parcel as plate, make, model and colour,
 * each possibly null.
 */
data class Vehicle(
    val plate: String? = null,
    val make: String? = null,
    val model: String? = null,
    val color: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plate)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(parcel: Parcel): Vehicle =
                Vehicle(
                    plate = parcel.readString(),
                    make = parcel.readString(),
                    model = parcel.readString(),
                    color = parcel.readString()
                )

            override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
        }
    }
}

/**
 * The vehicle as one line of text, colour first then make and model ("Blue Toyota Prius"), or
 * null when none of them is known.
 */
fun Vehicle.describe(): String? =
    listOfNotNull(color, make, model)
        .filter { it.isNotBlank() }
        .joinToString(" ")
        .ifEmpty { null }
