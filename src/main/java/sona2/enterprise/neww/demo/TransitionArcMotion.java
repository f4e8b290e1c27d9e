/*
 * Gives transitions a curved path. getPath bends the straight line from start to end through a
 * control point moved curveRadius units off the line's midpoint, at right angles to that line. The
 * radius comes from the curveRadius XML attribute, or 500 when the attribute is absent.
 */
package sona2.enterprise.neww.demo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.os.Build;
import android.transition.PathMotion;
import android.util.AttributeSet;

/**
 * PathMotion implementation which produces a simple arc between start and end by
 * bending an otherwise linear path through a control point offset by the curve radius.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TransitionArcMotion extends PathMotion {
    private static int DEFAULT_RADIUS = 500;
    private float curveRadius;

    /**
     * With this constructor curveRadius stays 0, so the control point is the midpoint and the path
     * is straight.
     */
    public TransitionArcMotion() {
        super();
    }

    public TransitionArcMotion(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.TransitionArcMotion);
        curveRadius = attr.getInteger(R.styleable.TransitionArcMotion_curveRadius, DEFAULT_RADIUS);
        attr.recycle();
    }

    @Override
    public Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        float newX = (startX + (endX - startX) / 2);
        float newY = (startY + (endY - startY) / 2);

        // The line's angle is found in degrees and then turned 90 degrees to give the
        // perpendicular. Example: for start (0,0) and end (200,0), the midpoint is (100,0), the
        // angle is 0, the turned angle is -90, and a radius of 500 moves the control point to
        // (100,-500).
        double anchor = Math.atan2(newY - startY, newX - startX) * (180 / Math.PI);
        double angle = Math.toRadians(anchor - 90);
        newX += curveRadius * Math.cos(angle);
        newY += curveRadius * Math.sin(angle);
        path.moveTo(startX, startY);
        // The first control point equals the start point, so the curve pulls toward the offset
        // point using only the second control point.
        path.cubicTo(startX, startY, newX, newY, endX, endY);

        return path;
    }
}
