/*
 * Adds no members to ContextListener and only gives that contract a name for observers.
 */
package app.observer

import app.startup.ContextListener

interface ObserverHooks : ContextListener
