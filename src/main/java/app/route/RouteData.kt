package app.route

import geo.GeoPoint

/** The route of the booking being placed, from its pickup to its destination. */
data class RouteData(val points: List<GeoPoint>)
