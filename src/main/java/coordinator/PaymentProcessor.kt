package coordinator

import app.result.DataResult
import time.EventTime

/** Authorizes and captures a delivery's payment; the answers carry the time each step took effect. */
interface PaymentProcessor {
    suspend fun authorize(token: EventTime, time: EventTime): DataResult<EventTime>
    suspend fun capture(authorizationToken: EventTime): DataResult<EventTime>
}
