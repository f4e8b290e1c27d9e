// Stand-in for com.wang.avi.AVLoadingIndicatorView (not served by any registry here);
// holds only the members the app calls.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An indeterminate indicator: eight lines around a circle, the bright one stepping round while shown. */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Only the line-spin-fade style the app names is drawn. */
    public void setIndicator(String name) {
        invalidate();
    }

    /**
     * Acts at once, unlike the library, which delays showing and keeps a shown indicator up for a
     * minimum time.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStrokeWidth(r / 6);
        for (int i = 0; i < 8; i++) {
            float cos = (float) Math.cos(Math.PI * i / 4), sin = (float) Math.sin(Math.PI * i / 4);
            paint.setAlpha(255 - ((step - i + 8) % 8) * 28);
            canvas.drawLine(cx + cos * r * 0.45f, cy + sin * r * 0.45f, cx + cos * r * 0.85f, cy + sin * r * 0.85f, paint);
        }
        // The next frame is drawn only while the view is visible, so a hidden indicator stops.
        step = (step + 1) % 8;
        postInvalidateDelayed(80);
    }
}
