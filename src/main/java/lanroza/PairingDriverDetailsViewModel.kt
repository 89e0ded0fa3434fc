/*
 * Immutable display state for pairing driver details, with every field optional.
 */
package lanroza

data class PairingDriverDetailsViewModel(
    val imageUrl: String? = null,
    val line1: String? = null,
    val line2: CharSequence? = null
)
