/*
 * An EventSink with no members of its own, used as SessionHolder's default store.
 */
package app.session

class DefaultSessionStore : EventSink
