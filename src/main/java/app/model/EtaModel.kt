/*
 * Brings models.EtaModel into app.model under the same name.
 */
package app.model

typealias EtaModel = models.EtaModel
