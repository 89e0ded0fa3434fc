package app.net

/** A one-shot value for an observer; the same wrapper as [Resource]. */
typealias Event<T> = Resource<T>
