/*
 * Open base class with no members, declared so that subclasses can extend it.
 */
package app.menu2

open class MenuPlaceholder
