package content

/**
 * Switches which content a screen shows (by position, e.g. content, error, loading).
 */
interface ContentSelector {
    fun selectTab(selectPosition: Int)
}
