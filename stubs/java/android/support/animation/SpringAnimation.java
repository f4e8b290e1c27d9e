// Stand-in for android.support.animation.SpringAnimation (support-dynamic-animation, not served by
// any registry here); holds only the members the app calls.
package android.support.animation;

import android.view.Choreographer;
import android.view.View;

/** Steps the view's property once per display frame along the spring until it rests at the final position. */
public final class SpringAnimation extends DynamicAnimation implements Choreographer.FrameCallback {
    private final View view;
    private final ViewProperty property;
    private SpringForce spring;
    private float velocity;
    private long lastFrame;
    private boolean running;

    public SpringAnimation(View view, ViewProperty property) {
        this.view = view;
        this.property = property;
    }

    public SpringAnimation setSpring(SpringForce spring) {
        this.spring = spring;
        return this;
    }

    /**
     * Unlike the library, this checks neither for the main thread nor for a missing spring, which
     * fails later in doFrame.
     */
    public void start() {
        if (running) return;
        running = true;
        lastFrame = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void cancel() {
        running = false;
        velocity = 0;
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) return;
        float dt = lastFrame == 0 ? 0 : Math.min((frameTimeNanos - lastFrame) / 1e9f, 0.05f);
        lastFrame = frameTimeNanos;
        float x = property.getValue(view) - spring.finalPosition;
        float damping = 2 * spring.dampingRatio * (float) Math.sqrt(spring.stiffness);
        // Semi-implicit Euler in 1 ms sub-steps: x'' = -k x - c x'.
        int n = (int) Math.ceil(dt / 0.001f);
        for (int i = 0; i < n; i++) {
            velocity += (-spring.stiffness * x - damping * velocity) * (dt / n);
            x += velocity * (dt / n);
        }
        if (dt > 0 && Math.abs(x) < 0.5f && Math.abs(velocity) < 10f) {
            property.setValue(view, spring.finalPosition);
            running = false;
            velocity = 0;
            return;
        }
        property.setValue(view, spring.finalPosition + x);
        Choreographer.getInstance().postFrameCallback(this);
    }
}
