/*
 * Rebuilds DomainPairingInfo from a Parcel by reading exactly the sequence writeToParcel produces:
 * two strings, then a flag int and optional payload for driver and then vehicle.
 */
package com.belronex.core.domain.model.pairing

import android.os.Parcel
import android.os.Parcelable
import trip.Driver
import trip.Vehicle

class PairingInfoCreator : Parcelable.Creator<DomainPairingInfo> {

    override fun createFromParcel(parcel: Parcel): DomainPairingInfo {
        return with(parcel) {
            // Argument evaluation order is the read order and must stay so. The !! throws if
            // either string was written as null.
            DomainPairingInfo(
                bookingReferenceId = readString()!!,
                fleetId = readString()!!,
                driver = if (readInt() == 0) null else Driver.CREATOR.createFromParcel(this),
                vehicle = if (readInt() == 0) null else Vehicle.CREATOR.createFromParcel(this)
            )
        }
    }

    override fun newArray(size: Int): Array<DomainPairingInfo?> {
        return arrayOfNulls(size)
    }
}
