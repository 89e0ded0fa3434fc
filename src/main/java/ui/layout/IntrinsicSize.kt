/*
 * Selects whether IntrinsicSizeWrapper measures the minimum or maximum intrinsic dimension.
 */
package ui.layout

enum class IntrinsicSize { Min, Max }
