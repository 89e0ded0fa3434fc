// Stand-in for the unserved androidx.constraintlayout:constraintlayout-compose: a plain ConstraintLayout that
// places each child from its linked edges (both edges linked: centred between them; one edge: against it;
// none: at the parent's start/top). Children keep their wrapped sizes.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit,
) {
    val scope = ConstraintLayoutScope()
    Layout(content = { scope.content() }, modifier = modifier) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val refs = measurables.map { scope.constraintsOf(it.layoutId) }
        val placeables = measurables.map { it.measure(loose) }
        // When bounded, this stub takes the full maximum width and height, unlike the library's
        // ConstraintLayout, which wraps its content by default; unbounded, the height is the sum
        // of the children's heights.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.width } ?: 0
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else placeables.sumOf { it.height }
        // positions of refs resolved so far: ref -> (x, y)
        val done = HashMap<ConstrainedLayoutReference, IntArray>()
        fun edge(anchor: Anchor?, horizontal: Boolean): Int? {
            if (anchor == null) return null
            val ref = anchor.ref
            if (ref === scope.parent) return if (anchor.far) (if (horizontal) width else height) else 0
            val pos = done[ref] ?: return null
            val i = refs.indexOfFirst { it?.ref === ref }
            val size = if (horizontal) placeables[i].width else placeables[i].height
            return (if (horizontal) pos[0] else pos[1]) + if (anchor.far) size else 0
        }
        fun place(low: Link?, high: Link?, size: Int, horizontal: Boolean): Int? {
            val a = low?.let { edge(it.target, horizontal)?.plus(it.margin.roundToPx()) }
            val b = high?.let { edge(it.target, horizontal)?.minus(it.margin.roundToPx()) }
            if ((low != null && a == null) || (high != null && b == null)) return null
            return when {
                a != null && b != null -> a + (b - a - size) / 2
                a != null -> a
                b != null -> b - size
                else -> 0
            }
        }
        repeat(refs.size + 1) {
            refs.forEachIndexed { i, spec ->
                if (spec == null || done.containsKey(spec.ref)) return@forEachIndexed
                val x = place(spec.start.link, spec.end.link, placeables[i].width, true)
                val y = place(spec.top.link, spec.bottom.link, placeables[i].height, false)
                if (x != null && y != null) done[spec.ref] = intArrayOf(x, y)
            }
        }
        layout(width, height) {
            placeables.forEachIndexed { i, p ->
                val pos = refs[i]?.let { done[it.ref] } ?: intArrayOf(0, 0)
                p.place(pos[0], pos[1])
            }
        }
    }
}

class ConstraintLayoutScope {
    val parent = ConstrainedLayoutReference("parent")
    private val specs = HashMap<Any, ConstrainScope>()
    private var count = 0

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(count++)

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences(this)

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier {
        val spec = ConstrainScope(ref, parent)
        spec.constrainBlock()
        specs[ref.id] = spec
        return this.layoutId(ref.id)
    }

    internal fun constraintsOf(id: Any?): ConstrainScope? = id?.let { specs[it] }
}

/** Destructures into as many new references as asked for. */
class ConstrainedLayoutReferences internal constructor(private val scope: ConstraintLayoutScope) {
    /**
     * Only two references can be destructured here; the library's class offers component1 through
     * component16.
     */
    operator fun component1() = scope.createRef()
    operator fun component2() = scope.createRef()
}

class ConstrainedLayoutReference(val id: Any) {
    val start = Anchor(this, false)
    val end = Anchor(this, true)
    val top = Anchor(this, false)
    val bottom = Anchor(this, true)
}

/** An edge of a reference: far = end/bottom. */
class Anchor internal constructor(internal val ref: ConstrainedLayoutReference, internal val far: Boolean)

internal class Link(val target: Anchor, val margin: Dp)

class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    val start = Edge()
    val end = Edge()
    val top = Edge()
    val bottom = Edge()
    /**
     * Assigning width changes nothing here, because children always keep their wrapped size; the
     * library honours Dimension values such as fillToConstraints, which this stub lacks.
     */
    var width: Dimension = Dimension.wrapContent

    class Edge internal constructor() {
        internal var link: Link? = null

        fun linkTo(anchor: Anchor, margin: Dp = 0.dp) {
            link = Link(anchor, margin)
        }
    }
}

/** Only wrapped sizes are laid out here. */
class Dimension private constructor() {
    companion object {
        val wrapContent = Dimension()
    }
}
