package app.delivery

/** Posted once a delivery request has been accepted by the backend. */
object RequestState
