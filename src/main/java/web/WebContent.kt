package web

/** A page for the web screen to load. */
class WebContent(val url: String)
