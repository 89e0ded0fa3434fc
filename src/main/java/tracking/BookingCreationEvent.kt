/*
 * Context payload for a new booking: the fare estimate's amount, type and min-max range, the
 * average ETA, the vehicle type and the promo code, keyed for the booking_creation schema.
 */
package tracking

/**
 * Null arguments stay in the map as null values, because mapOf keeps them.
 */
class BookingCreationEvent(
    fareEstimatorAmount: Int?,
    fareEstimatorType: String?,
    unused: String?,
    averageEtaValue: Int?,
    fareEstimatorMin: Int?,
    fareEstimatorMax: Int?,
    promoCode : String?,
    vehicleType : String?
) : SchemaEvent(
    schema = "iglu:com.belronex/booking_creation/jsonschema/1-0-4",
    data = mapOf(
        "fare_estimator_amount" to fareEstimatorAmount,
        "fare_estimator_type" to fareEstimatorType,
        "average_eta_value" to averageEtaValue,
        "fare_estimator_min" to fareEstimatorMin,
        "fare_estimator_max" to fareEstimatorMax,
        "vehicle_type" to vehicleType,
        "promo_code" to promoCode
    )
)
