package app.history.model

import app.map.MapCoordinates

/** A past ride's route as its details' map shows it: pickup and drop-off points. */
typealias RideHistoryDetails = MapCoordinates
