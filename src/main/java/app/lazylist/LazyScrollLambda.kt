package app.lazylist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

class LazyScrollLambda(val reverseLayout: Boolean, val scope: CoroutineScope, val state: LazyListState): (Float, Float)->Boolean {
	override fun invoke(x: Float, y: Float): Boolean {
        // For a vertical list the second argument is used instead of the first.
        val delta = if(state.layoutInfo.orientation == Orientation.Vertical) y else x
		// Returns true at once; the scroll itself runs in the launched coroutine.
		scope.launch { state.scrollBy(delta) }
		return true
	}
}
