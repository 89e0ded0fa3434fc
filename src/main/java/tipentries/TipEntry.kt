package tipentries

import tips.repository.Tip

/**
 * One tip the user can pick for a ride: a percentage of the fare or a fixed amount.
 */
data class TipEntry(val tip: Tip)
