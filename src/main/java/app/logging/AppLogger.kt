/*
 * Gives Logger a second name; both refer to one object.
 */
package app.logging

typealias AppLogger = Logger
