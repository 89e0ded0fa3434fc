package ui.layout

/**
 * Selects width or height intrinsic queries in IntrinsicSizeWrapper.
 */
enum class IntrinsicWidthHeight { Width, Height }
