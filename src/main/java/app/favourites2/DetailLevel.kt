/*
 * Lists two detail levels, SUMMARY and FULL, in that order.
 */
package app.favourites2

enum class DetailLevel {
    SUMMARY,
    FULL,
}
