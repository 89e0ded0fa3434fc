package tips

/**
 * What the tips strip asks its host to do.
 */
sealed class TipsStripEvent {
    /** Open the screen for entering a tip of the user's own. */
    object EnterOtherTip : TipsStripEvent()
}
