package model

/**
 * A view model that a single-view layout binds.
 */
interface SimpleModel
