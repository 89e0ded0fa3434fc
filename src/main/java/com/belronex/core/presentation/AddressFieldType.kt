package com.belronex.core.presentation

/**
 * The address field of a booking that a search fills. Passed as a navigation argument.
 */
enum class AddressFieldType { PICKUP, DESTINATION }
