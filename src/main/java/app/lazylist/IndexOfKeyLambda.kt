/*
 * Linear search that returns the first index whose key equals needle by ==, or -1 when the key is
 * absent or the source is empty.
 */
package app.lazylist

import androidx.compose.runtime.State

class IndexOfKeyLambda(val itemsState: State<out ItemSource>): (Any)->Any? {
	override fun invoke(needle: Any): Any? {
		val keyAccessor = ItemKeyAccessor(itemsState.value)
		val count = itemsState.value.itemCount()
		var i: Int
		if (count > 0) {
			i = 0
			while (true) {
				val i1 = i + 1
				if (keyAccessor(i) == needle) return i
				if (i1 >= count) break
				i = i1
			}
		}
		i = -1
		return i
	}
}
