/*
 * Brings customfielddata's CustomFields into app.model under the same name.
 */
package app.model

typealias CustomFields = customfielddata.CustomFields
