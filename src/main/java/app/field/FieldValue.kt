package app.field

/**
 * A value a FieldValidator checks.
 */
interface FieldValue
