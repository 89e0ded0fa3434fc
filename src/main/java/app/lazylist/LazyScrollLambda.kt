package app.lazylist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy as b
import androidx.compose.foundation.lazy.LazyListState

class LazyScrollLambda(val reverseLayout: Boolean, val scope: CoroutineScope, val state: LazyListState): (Float, Float)->Boolean {
	override fun invoke(f1: Float, f2: Float): Boolean {
        // For a vertical list the second argument is used instead of the first.
        val f = if(state.layoutInfo.orientation == Orientation.Vertical) f2 else f1
		// Returns true at once; the scroll itself runs in the launched coroutine.
		scope.launch { state.b(f) }
		return true
	}
}
