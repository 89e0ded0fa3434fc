/*
 * Lets this package use customfielddata.CustomFields without importing it.
 */
package customfields

typealias CustomFields = customfielddata.CustomFields
