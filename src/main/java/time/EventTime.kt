/*
 * Names the zoned date-time type used for event timestamps.
 */
package time

typealias EventTime = org.threeten.bp.ZonedDateTime
