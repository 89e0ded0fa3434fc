/*
 * Builds a fresh LazyListScopeImpl on each call and runs the current content on it.
 */
package app.lazylist

import androidx.compose.runtime.State

class ContentLambda(val contentState: State<out LazyListScope.() -> Unit>): ()->Any? {
	override fun invoke(): Any? {
		val scope = LazyListScopeImpl()
		contentState.value.invoke(scope)
		return scope
	}
}
