/*
 * Declares an empty singleton object that has no members.
 */
package app.favourites2

object SharedInstance
