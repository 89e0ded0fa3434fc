package sheet

/**
 * How the booking bottom sheet shows the current screen: EXPANDED fills the sheet, COLLAPSED
 * peeks at 30% of the display, WRAP fits the screen's content and HIDDEN removes the sheet.
 */
enum class SheetMode { EXPANDED, COLLAPSED, WRAP, HIDDEN }
