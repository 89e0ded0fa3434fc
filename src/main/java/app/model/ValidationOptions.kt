package app.model

/**
 * What a FieldValidator checks a value against.
 */
interface ValidationOptions
