package fare.model

/**
 * The kind of fare a DomainFare describes.
 */
internal enum class FareType { FIXED, ESTIMATE, RANGE }
