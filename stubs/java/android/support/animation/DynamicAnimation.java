// Stand-in for android.support.animation.DynamicAnimation (support-dynamic-animation, not served by
// any registry here); holds only the members the app calls.
package android.support.animation;

import android.view.View;

public abstract class DynamicAnimation {
    /** A float property of a view that an animation drives. */
    public abstract static class ViewProperty {
        abstract float getValue(View view);

        abstract void setValue(View view, float value);
    }

    public static final ViewProperty X = new ViewProperty() {
        float getValue(View view) {
            return view.getX();
        }

        void setValue(View view, float value) {
            view.setX(value);
        }
    };

    public static final ViewProperty Y = new ViewProperty() {
        float getValue(View view) {
            return view.getY();
        }

        void setValue(View view, float value) {
            view.setY(value);
        }
    };
}
