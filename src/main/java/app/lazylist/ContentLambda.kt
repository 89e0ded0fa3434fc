package app.lazylist

import f0.a2_2

class ContentLambda(val contentState: a2_2<out LazyListScope.() -> Unit>): ()->Any? {
	/**
	 * Builds a fresh scope on every call, so no items carry over between evaluations.
	 */
	override fun invoke(): Any? {
		val scope = LazyListScopeImpl()
		contentState.value.invoke(scope)
		return scope
	}
}
