/*
 * Builds list items: createItem looks up the key for index i, gets that key's content from
 * keyProvider, and asks layoutInfo.U for a list of s_2. It calls J with the shared constraints on
 * each s_2, in list order, and passes the resulting array to itemFactory.
 */
package app.lazylist

import ui.layout.s_2
import ui.layout.z0_2

class LazyItems(
    containerConstraints: Long,
    isVertical: Boolean,
    val layoutInfo: z0_2,
    val itemSource: ItemSource,
    val keyProvider: ItemContentProvider,
    val itemFactory: ItemFactory,
) {
    val constraints = androidx.appcompat.widget.m_2.b(
        0,
        if (isVertical) a2.a_2.i(containerConstraints) else Integer.MAX_VALUE,
        0,
        if (isVertical) Integer.MAX_VALUE else a2.a_2.h(containerConstraints)
    )
	fun createItem(i: Int): LazyItem {
        val key = itemSource.getKey(i)
        val content = keyProvider.getContent(i, key)
        val list: List<s_2> = layoutInfo.U(key, content)
        return itemFactory.createItem(i, key, Array(list.size) { list[it].J(constraints) })
    }
}
