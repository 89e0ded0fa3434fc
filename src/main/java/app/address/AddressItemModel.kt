package app.address

/**
 * One row of an address list: a section header or an address (suggestion, favourite, recent or
 * an add-favourite placeholder).
 */
sealed interface AddressItemModel
