/*
 * Lays a CoordinatorLayout child out and then shifts it by a stored offset. onLayoutChild runs
 * layoutChild, records the laid-out position in a ViewOffsetHelper that it creates on the first
 * layout, and then reapplies the helper's offsets, so a relayout keeps the child shifted.
 */
package app.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper viewOffsetHelper;

    public int tempTopBottomOffset = 0;

    public ViewOffsetBehavior() {
        super();
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // First let lay the child out
        layoutChild(parent, child, layoutDirection);

        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper helper = viewOffsetHelper;
        // Recording lastTop and lastLeft after layoutChild and before applyOffsets makes the
        // offsets count from the new layout position.
        helper.lastTop = helper.view.getTop();
        helper.lastLeft = helper.view.getLeft();

        viewOffsetHelper.applyOffsets();

        // An offset stored in tempTopBottomOffset is applied once and then reset to 0.
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper.setTopAndBottomOffset(tempTopBottomOffset);
            tempTopBottomOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public int getTopAndBottomOffset() {
        // Reports 0 until the first layout creates the helper.
        return viewOffsetHelper != null ? viewOffsetHelper.topAndBottomOffset : 0;
    }
}
