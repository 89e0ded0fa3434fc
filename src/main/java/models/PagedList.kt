package models

/**
 * One page of a list as the cache keeps it: its items and the cursor of the page after it (null on
 * the last page).
 */
data class PagedList<T>(val items: List<T>, val cursor: String?)
