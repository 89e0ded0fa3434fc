// Stand-in for Compose foundation's lazy-list item provider (outside code; the vendored lazy-list pieces name
// it): how many items a lazy list has and each one's key.
package app.lazylist

interface ItemSource {
    fun itemCount(): Int
    fun getKey(index: Int): Any
}
