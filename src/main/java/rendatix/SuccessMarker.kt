/*
 * Marker posted in navigationEvents after a favourite is saved.
 */
package rendatix

object SuccessMarker
