/*
 * Keeps a single SharedInstanceHolder in its companion object's instance field.
 */
package app.delivery

private class SharedInstanceHolder {
    companion object {
        val instance = SharedInstanceHolder()
    }
}
