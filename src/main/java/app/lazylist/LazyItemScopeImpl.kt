/*
 * A value object that pairs a density with Long constraints: equality compares the density with !=
 * and the constraints through a2.a_2.b, and hashCode mixes the density's hash with a2.a_2.l of the
 * constraints.
 */
package app.lazylist

class LazyItemScopeImpl(val density: a2.b_2, val constraints: Long): LazyItemScope {
	init {
		density.G(a2.a_2.i(constraints))
		density.G(a2.a_2.h(constraints))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LazyItemScopeImpl) return false
		if (density != other.density) return false
		return a2.a_2.b(constraints, other.constraints)
	}

	override fun hashCode(): Int {
		var result = density.hashCode()
		result = 31 * result + a2.a_2.l(constraints)
		return result
	}

	override fun toString(): String =
        "LazyItemScopeImpl(density=" + density + ", constraints=" + a2.a_2.m(constraints) + ')'
}
