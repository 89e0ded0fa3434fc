package persistence

/**
 * Data class to prefix, suffix and separate items in output.
 *
 * Use one of the defaults to separate by normal commas and enclose the whole output
 * in brackets as if in a list, or to separate by line breaks with empty prefix and suffix.
 */

data class PayloadDecoration(
    val prefix: CharSequence,
    val suffix: CharSequence,
    val separator: CharSequence
) {

    /**
     * The companion is named defaults, so both forms work: PayloadDecoration.listDecoration and
     * PayloadDecoration.defaults.listDecoration.
     */
    companion object defaults {
        val listDecoration = PayloadDecoration("[", "]", ",")
        val lineDecoration = PayloadDecoration("", "", "\n")
    }
}
