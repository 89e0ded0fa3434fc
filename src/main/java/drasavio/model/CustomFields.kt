/*
 * Lets this package use customfielddata's CustomFields type under its own name.
 */
package drasavio.model

typealias CustomFields = customfielddata.CustomFields
