/*
 * Frame layout that clips itself and its children to a rectangle with its own radius in pixels for
 * each corner. Radii come from XML attributes or from the setters. The clip path is first built in
 * onSizeChanged, once the size is known, and each setter rebuilds it after that. draw applies the
 * path around the normal drawing.
 */
package it.bravetro.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import it.bravetro.app.R;

public class RoundedCornerLayout extends FrameLayout {
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    private Path path;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerLayout);

            // attribute indices: 0 bottom left, 1 bottom right, 2 all corners, 3 top left, 4 top right
            int radius = a.getDimensionPixelSize(2, 0);
            // A positive all-corners radius overrides the four per-corner attributes, which are
            // then not read at all.
            if (radius > 0) {
                topLeftRadius = radius;
                topRightRadius = radius;
                bottomLeftRadius = radius;
                bottomRightRadius = radius;
            } else {
                bottomLeftRadius = a.getDimensionPixelSize(0, 0);
                bottomRightRadius = a.getDimensionPixelSize(1, 0);
                topLeftRadius = a.getDimensionPixelSize(3, 0);
                topRightRadius = a.getDimensionPixelSize(4, 0);
            }

            a.recycle();
        }
        // Without this, a frame layout with no background is drawn through dispatchDraw alone, and
        // the overridden draw with its clip would be skipped.
        setWillNotDraw(false);
    }

    public void setRadius(int radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        updatePathAndInvalidate();
    }

    /**
     * The arguments follow the attribute order: bottom left, bottom right, top left, top right.
     */
    public void setRadius(int bottomLeftRadius, int bottomRightRadius, int topLeftRadius, int topRightRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        updatePathAndInvalidate();
    }

    public int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        updatePathAndInvalidate();
    }

    public int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        updatePathAndInvalidate();
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public void setTopLeftRadius(int topLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        updatePathAndInvalidate();
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public void setTopRightRadius(int topRightRadius) {
        this.topRightRadius = topRightRadius;
        updatePathAndInvalidate();
    }

    private void updatePathAndInvalidate() {
        // Before the first size change there is no path yet, and onSizeChanged later builds it
        // from the radii stored here.
        if (path != null) {
            path = roundRectPath(getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path = roundRectPath(w, h);
    }

    private Path roundRectPath(int w, int h) {
        // addRoundRect takes x and y radius pairs clockwise from the top left: top left, top
        // right, bottom right, bottom left. For example, all radii set to 16 on a 200 by 100 view
        // give four 16 pixel quarter circles.
        float[] radii = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
        path.close();
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving first lets restore remove the clip, so drawing done after this view is not cut to
        // its corners.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
