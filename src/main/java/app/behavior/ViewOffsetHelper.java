/*
 * Keeps a view's wanted offsets relative to the position stored in lastTop and lastLeft, and moves
 * the view only by the difference still missing.
 */
package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    public final View view;

    public int lastTop;
    public int lastLeft;

    public int topAndBottomOffset;
    public int leftAndRightOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        // Example: with lastTop 100, an offset of 30 and top at 100, the view moves by 30; a
        // second call moves it by 0.
        final int topOffset = topAndBottomOffset - (view.getTop() - lastTop);
        ViewCompat.offsetTopAndBottom(view, topOffset);

        view.offsetLeftAndRight(leftAndRightOffset - (view.getLeft() - lastLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (topAndBottomOffset != offset) {
            topAndBottomOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
