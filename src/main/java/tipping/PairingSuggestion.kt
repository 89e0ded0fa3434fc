package tipping

import tips.repository.Tip

/**
 * The tip suggested for the current ride (none when the user has no default tip) and what to do
 * when the user picks a tip.
 */
data class PairingSuggestion(val tip: Tip?, val onTipSelected: () -> Unit)
