package tips.repository

import app.tips.TipType

/** Answer of GET v1/tips/default. */
data class DefaultTip(val tips: Tip)

/** A tip: its type and its amount (percent or currency units). */
data class Tip(val tipsType: TipType, val tipsAmount: Double)
