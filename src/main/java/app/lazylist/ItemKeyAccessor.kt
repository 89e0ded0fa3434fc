/*
 * Turns an ItemSource's getKey into an index-to-key function.
 */
package app.lazylist

class ItemKeyAccessor(private val receiver: ItemSource) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return this.receiver.getKey(index)
    }
}
