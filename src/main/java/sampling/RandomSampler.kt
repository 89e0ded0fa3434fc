/*
 * Returns true with the configured probability.
 */
package sampling

import java.security.SecureRandom

internal class RandomSampler(
    private val probability: Float
) : Sampler {
    private val random: SecureRandom by lazy { SecureRandom() }

    override fun sample(): Boolean {
        // Exactly 0 and 1 skip the draw; otherwise 0.25 passes when nextFloat is at most 0.25.
        return when (probability) {
            0f -> false
            1f -> true
            else -> random.nextFloat() <= probability
        }
    }
}
