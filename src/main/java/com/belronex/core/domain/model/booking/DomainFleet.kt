/*
 * Lets this package use the domainmodel fleet type under its own name.
 */
package com.belronex.core.domain.model.booking

typealias DomainFleet = domainmodel.DomainFleet
