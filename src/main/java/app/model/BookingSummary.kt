package app.model

import app.recents.RecentAddress

/**
 * The addresses of the user's latest rides, newest first.
 */
data class BookingSummary(val addresses: List<RecentAddress>)
