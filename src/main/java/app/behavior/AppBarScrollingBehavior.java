package app.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.util.MathUtils;
import view.q_2;
import view.t_2;
import view.x_2;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Lays a child out below an AppBarLayout dependency, sized to the space the bar leaves, and pulls
 * it up by an overlap that depends on the bar's scroll state. Subclasses must also be
 * AppBarLayout.ScrollingViewBehavior instances, because both measuring and layout cast this to
 * that type.
 */
public abstract class AppBarScrollingBehavior extends ViewOffsetBehavior<View> {

    /**
     * Scratch rectangles reused on every layout pass so that no allocation happens. Their contents
     * are only meaningful during one layoutChild call.
     */
    public final Rect childRect = new Rect();
    public final Rect outRect = new Rect();
    /**
     * Upper bound in pixels for how far the child is pulled up over the header. A value of 0 turns
     * the overlap off entirely.
     */
    public int maxOverlap;

    public AppBarScrollingBehavior() {
    }

    /**
     * Returns false when the height is a fixed size or no AppBarLayout is found, so
     * CoordinatorLayout measures the child normally. Returns true only after measuring the child
     * itself.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
            int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // If the menu's height is set to match_parent/wrap_content then measure it
            // with the maximum visible height

            final List<View> dependencies = parent.d(child);
            final AppBarLayout appBar = ((AppBarLayout.ScrollingViewBehavior) this).v(dependencies);
            if (appBar != null) {
                final int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                int height;
                if (availableHeight > 0) {
                    // We want to grow to be as high as possible given the bounds of the parent and
                    // AppBarLayout, so we consider the AppBarLayout as an (extra) height consuming view
                    // Touches the view helper's shared state before the window fits are queried
                    WeakHashMap<View, t_2> viewAnimators = q_2.a;
                    if (appBar.getFitsSystemWindows()) {
                        // The AppBarLayout is fitting system windows, so we need to
                        // expand to full height
                        final x_2 thisInsets = parent.getLastWindowInsets();
                        // With no insets recorded yet, the spec size is used unchanged.
                        if (thisInsets != null) {
                            height = availableHeight + thisInsets.e() + thisInsets.b();
                        } else {
                            height = availableHeight;
                        }
                    } else {
                        height = availableHeight;
                    }
                } else {
                    // Otherwise if there isn't a valid available size (probably because we are being
                    // called before the CL has been measured)
                    height = parent.getHeight();
                }

                // The child gets the full height minus the part of the bar that never scrolls
                // away. For example, 1000 + 200 - 300 = 900 when the bar is 300 tall and can
                // scroll 200.
                final int menuAvailableHeight = height
                        + appBar.getTotalScrollRange() - appBar.getMeasuredHeight();
                final int menuHeightSpec;
                switch (childLpHeight) {
                    case ViewGroup.LayoutParams.MATCH_PARENT:
                        menuHeightSpec = View.MeasureSpec.makeMeasureSpec(
                                menuAvailableHeight, View.MeasureSpec.EXACTLY);
                        break;
                    case ViewGroup.LayoutParams.WRAP_CONTENT:
                        menuHeightSpec = View.MeasureSpec.makeMeasureSpec(
                                menuAvailableHeight, View.MeasureSpec.AT_MOST);
                        break;
                    default:
                        // This is unreachable, because the outer check admits only MATCH_PARENT
                        // and WRAP_CONTENT.
                        throw new AssertionError("menu should be MATCH_PARENT or WRAP_CONTENT.");
                }

                // Now measure the menu with our custom spec
                parent.s(
                        child, parentWidthMeasureSpec, widthUsed, menuHeightSpec, heightUsed);
                return true;
            }
        }
        return false;
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child,
            int layoutDirection) {
        final List<View> dependencies = parent.d(child);
        final View dependency = ((AppBarLayout.ScrollingViewBehavior) this).v(dependencies);
        if (dependency != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect availableBounds = childRect;
            // Bottom adds the header's bottom so the box stays the full parent height while
            // starting below the header. For example, a header bottom of 300 in a parent of 1000,
            // with no padding or margins, gives 300..1300.
            availableBounds.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + dependency.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final x_2 parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
                WeakHashMap<View, t_2> viewAnimators = q_2.a;
                if (parent.getFitsSystemWindows()
                        && !child.getFitsSystemWindows()) {
                    // If we're set to handle insets but this child isn't, then it has been measured as
                    // if there are no insets. We need to lay it out to match horizontally.
                    // Top and bottom and already handled in the logic above
                    availableBounds.left += parentInsets.c();
                    availableBounds.right -= parentInsets.d();
                }
            }

            final Rect out = outRect;
            int gravity = lp.c;
            // Gravity 0 means unset and falls back to top-start.
            if (gravity == 0) {
                gravity = Gravity.TOP | Gravity.START;
            }
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                    availableBounds, out, layoutDirection);

            // The overlap is subtracted from both top and bottom, so the child moves up without
            // changing height.
            final int overlap = getOverlapPixelsForOffset(dependency);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // This is the gap between the child's pre-overlap top and the header bottom. It is
            // reset to 0 when there is no header.
            headerOffset = out.top - dependency.getBottom();
        } else {
            super.layoutChild(parent, child, layoutDirection);
            headerOffset = 0;
        }
    }

    public int headerOffset = 0;

    /**
     * Result is always in [0, maxOverlap]. Example: with maxOverlap 40, range 200, no pre-scroll
     * and offset -50, the ratio is 1 - 50/200 = 0.75, giving 30.
     */
    public final int getOverlapPixelsForOffset(final View header) {
        if (maxOverlap == 0) {
            return 0;
        } else {
            final float overlapRatioForOffset;
            if (header instanceof AppBarLayout) {
                final AppBarLayout appBarLayout = (AppBarLayout) header;
                final int totalScrollRange = appBarLayout.getTotalScrollRange();
                final int preScrollDown = appBarLayout.getDownNestedPreScrollRange();
                final int offset = ((CoordinatorLayout.LayoutParams) appBarLayout
                        .getLayoutParams()).a instanceof AppBarLayout.BaseBehavior
                        ? ((AppBarLayout.BaseBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout
                        .getLayoutParams()).a).u() : 0;
                if (preScrollDown != 0 && totalScrollRange + offset <= preScrollDown) {
                    // If we're in a pre-scroll down. Don't use the offset at all.
                    overlapRatioForOffset = 0;
                } else {
                    final int availScrollRange = totalScrollRange - preScrollDown;
                    // This guards the division when the whole scroll range is pre-scroll-down
                    // range.
                    overlapRatioForOffset = availScrollRange != 0
                            ? 1f + ((float) offset / availScrollRange)
                            : 0f;
                }
            } else {
                overlapRatioForOffset = 0f;
            }

            // The ratio can go below 0 or above 1 for large offsets, so the result is clamped.
            return MathUtils.clamp(
                    (int) (overlapRatioForOffset * maxOverlap), 0, maxOverlap);
        }
    }

    /**
     * Constructor used when the behavior is declared in XML layout attributes.
     */
    public AppBarScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
