/*
 * Gives RecyclerView item-touch listeners empty touch and disallow-intercept callbacks, so
 * subclasses implement only onInterceptTouchEvent.
 */
package app.net

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

abstract class TouchEventAdapter : RecyclerView.OnItemTouchListener {

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {
        // Empty implementation
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Empty implementation
    }
}
