package app.booking

import android.content.Context

object VehicleFormatter {
    /** Make and model, then the colour: "Toyota Prius, white"; null when nothing is known. */
    fun format(vehicle: DomainBooking.Vehicle, context: Context): String? {
        val name = listOfNotNull(vehicle.make, vehicle.model).filter { it.isNotBlank() }.joinToString(" ")
        return listOf(name, vehicle.color.orEmpty()).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null }
    }
}
