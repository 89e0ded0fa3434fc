/*
 * Carries a booking reference, a fleet id and an optional driver and vehicle through a Parcel.
 * writeToParcel writes the two strings first. Each optional then gets an int flag, followed by
 * that object's own parcel data when present. PairingInfoCreator reads the fields back in this
 * same order.
 */
package com.belronex.core.domain.model.pairing

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import trip.Driver
import trip.Vehicle

@Keep
data class DomainPairingInfo(
    val bookingReferenceId: String,
    val fleetId: String,
    val driver: Driver? = null,
    val vehicle: Vehicle? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainPairingInfo> = PairingInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bookingReferenceId)
            writeString(fleetId)

            // A 0 flag marks an absent driver. A 1 flag is followed by the driver's fields, so the
            // reader must consume the flag before delegating to Driver.CREATOR.
            if (driver == null) {
                writeInt(0)
            } else {
                writeInt(1)
                driver.writeToParcel(this, flags)
            }

            if (vehicle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                vehicle.writeToParcel(this, flags)
            }
        }
    }
}
