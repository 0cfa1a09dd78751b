/*
 * Draws a themed list divider below each visible RecyclerView child, or to the right of it, and
 * reserves space for it. The constructor reads android:attr/listDivider into divider and fixes the
 * orientation. getItemOffsets then grows each item's bottom edge by the divider's intrinsic
 * height, or its right edge by the intrinsic width, and onDraw paints the divider into that space.
 * In vertical mode the divider is inset on the left by the thumb_width and default_margin
 * dimensions, so it starts after a thumbnail column. The bounds field is scratch space, refilled
 * for each child during drawing.
 */
package app.library.localsplits;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.github.beltetec.R;

import java.util.Objects;

public class InsetDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds a single attribute, which is why the constructor reads index 0.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * Reused for every child on each draw, so drawing allocates no rectangle per child.
     */
    public final Rect bounds = new Rect();
    public Drawable divider;
    // orientation of the layout.
    public int orientation;


    /**
     * Default divider will be used
     */
    public InsetDividerItemDecoration(Context context, int orientation) {
        final TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        divider = attributes.getDrawable(0);
        // When the theme has no listDivider, the decoration draws nothing and reserves no space,
        // because onDraw() and getItemOffsets() both check for null.
        if (divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this " +
                    "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // Recycled only after getDrawable has returned, because the TypedArray cannot be read once
        // it is recycled.
        attributes.recycle();
        // Validated after the attributes are read, so a missing divider is still logged before an
        // invalid orientation throws.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        // Any value other than VERTICAL means HORIZONTAL here, because the constructor rejects
        // every other orientation.
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // The save() and restore() pair keeps the clipRect below from applying to later drawing on
        // the same canvas.
        canvas.save();
        final int left;
        final int right;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY makes dividers follow items that are being animated. The divider
            // takes the last intrinsicHeight pixels of the decorated bounds, which is the space
            // getItemOffsets reserved. Example: bottom 200, translation 0 and intrinsic height 2
            // give top 198 and bottom 200.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            Resources resources = parent.getContext().getResources();
            // Example of the left inset: thumb_width 48px, default_margin 16px and left 0 start
            // the divider at x = 64, while the right end stays at the content edge.
            int thumbWidth = resources
                    .getDimensionPixelOffset(R.dimen.thumb_width);
            // Divider starts after the thumbnail and its margin
            divider.setBounds(thumbWidth
                    + resources.getDimensionPixelOffset(R.dimen.default_margin) + left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Uses the layout manager's getDecoratedBoundsWithMargins, whereas drawVertical uses
            // the RecyclerView's. onDraw has already returned when the manager is null, so
            // requireNonNull is not expected to throw here.
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            // The divider fills the rightmost intrinsicWidth pixels. Example: right 300 and width
            // 2 give left 298.
            final int right = bounds.right + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sets all four sides to zero explicitly rather than leaving outRect as it was passed in.
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            // Only the bottom edge grows, matching where drawVertical paints. The left inset
            // affects drawing only, not the reserved space.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

}
