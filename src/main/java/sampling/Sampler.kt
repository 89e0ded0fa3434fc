/*
 * Contract for a yes-or-no sampling decision, made on each call.
 */
package sampling

internal interface Sampler {
    fun sample(): Boolean
}
