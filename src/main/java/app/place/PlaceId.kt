package app.place

/** A place as the address search names it ("lat,lng"). */
data class PlaceId(val id: String)
