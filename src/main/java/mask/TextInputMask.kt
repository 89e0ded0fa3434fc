package mask

/**
 * Keeps a typed amount well-formed: digits with at most [decimals] decimals (a dot or comma
 * separator), no larger than the maximum. Without decimals a whole value such as "15.0" reads "15".
 */
class TextInputMask(private val decimals: Int) {

    /** The new text, or null when enteredAmount is not accepted (the current text stays). */
    fun applyMask(currentText: String, enteredAmount: String, maxAmount: Int): String? {
        val text = enteredAmount.replace(',', '.')
        if (text.isEmpty()) return text
        val match = Regex("(\\d+)(\\.(\\d*))?").matchEntire(text) ?: return null
        val fraction = match.groupValues[3]
        val masked = if (decimals == 0) match.groupValues[1].takeIf { fraction.all { it == '0' } } else text.takeIf { fraction.length <= decimals }
        return masked?.takeIf { it.toDouble() <= maxAmount }
    }
}
