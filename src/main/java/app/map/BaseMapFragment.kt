/*
 * Another name for MapBaseFragment, interchangeable with it in code.
 */
package app.map

typealias BaseMapFragment = MapBaseFragment
