package com.belronex.core.domain.model.booking

import java.io.Serializable

/**
 * A fleet (taxi company) the user can book with, known by its id; passed between screens in a
 * bundle.
 */
data class DomainFleet(@JvmField val id: String) : Serializable
