/*
 * Re-exports appinfo.ApplicationInfoRepository in this package, so both names denote one type.
 */
package app.appinfo

typealias ApplicationInfoRepository = appinfo.ApplicationInfoRepository
