package common

/** The edit names screen's names are being saved. */
object NamesSaving
