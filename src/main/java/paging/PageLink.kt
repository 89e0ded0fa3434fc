package paging

/**
 * One entry of a response's Link header: the page's URL, its page size and its relation (next, last...).
 */
data class PageLink(val url: String, val perPage: String, val rel: String)
