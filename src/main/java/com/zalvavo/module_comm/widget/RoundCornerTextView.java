/*
 * Gives a text view a rounded-rectangle background built in code, with a radius for each corner, a
 * fill color and an optional border. Values start at zero radii with transparent fill and border,
 * and XML attributes override them when present. Each setter stores its value and then rebuilds
 * the whole background, replacing any background set elsewhere. Getters exist only for the corner
 * radii.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zalvavo.module_comm.R;

public class RoundCornerTextView extends AppCompatTextView {

    /**
     * Radii in pixels, as returned by getDimension or passed to the setters.
     */
    private float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
    private int solidColor, strokeColor;
    private float strokeWidth;

    /**
     * With no attributes, init keeps the defaults: square corners, a transparent fill and no
     * border.
     */
    public RoundCornerTextView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        topLeftRadius = 0;
        topRightRadius = 0;
        bottomRightRadius = 0;
        bottomLeftRadius = 0;
        solidColor = ContextCompat.getColor(context, android.R.color.transparent);
        strokeColor = ContextCompat.getColor(context, android.R.color.transparent);
        strokeWidth = 0;
        if (attrs != null) {
            // The array is recycled once all values are read, and it must not be read after that.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerTextView);
            topLeftRadius = array.getDimension(R.styleable.RoundCornerTextView_topLeftRadius, 0);
            topRightRadius = array.getDimension(R.styleable.RoundCornerTextView_topRightRadius, 0);
            bottomRightRadius = array.getDimension(R.styleable.RoundCornerTextView_bottomRightRadius, 0);
            bottomLeftRadius = array.getDimension(R.styleable.RoundCornerTextView_bottomLeftRadius, 0);
            solidColor = array.getColor(R.styleable.RoundCornerTextView_solidColor, solidColor);
            // A width of zero, the default, means updateBackground draws no border.
            strokeWidth = array.getDimension(R.styleable.RoundCornerTextView_strokeWidth, 0);
            strokeColor = array.getColor(R.styleable.RoundCornerTextView_strokeColor, strokeColor);
            array.recycle();
        }
        updateBackground();
    }

    private void updateBackground() {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(solidColor);
        // GradientDrawable takes an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left. Each value appears twice so the corners are
        // circular; for example, setCornerRadius(8) yields eight entries of 8.
        float[] radii = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        gd.setCornerRadii(radii);
        if (strokeWidth > 0) {
            // The width is cast to whole pixels, so 1.7 becomes 1 and any width below 1 becomes 0.
            gd.setStroke((int) strokeWidth, strokeColor);
        }
        setBackground(gd);
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeftRadius = topLeft;
        this.topRightRadius = topRight;
        this.bottomRightRadius = bottomRight;
        this.bottomLeftRadius = bottomLeft;
        updateBackground();
    }

    /**
     * Applies the same radius to all four corners.
     */
    public void setCornerRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
        updateBackground();
    }

    /**
     * A width of zero or less removes the border, because the rebuild sets a stroke only for
     * positive widths.
     */
    public void setStroke(float width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        updateBackground();
    }

    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    public float getTopRightRadius() {
        return topRightRadius;
    }

    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }
}
