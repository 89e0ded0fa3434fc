package com.belronex.core.domain.model.favourites

/**
 * The kinds of favourite: one home, one work, and any number of named customs.
 */
enum class DomainFavouriteType { HOME, WORK, CUSTOM }
