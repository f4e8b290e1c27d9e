// Stand-in for android.support.animation.SpringForce (support-dynamic-animation, not served by any
// registry here); holds only the members the app calls.
package android.support.animation;

/** A damped spring of unit mass pulling toward finalPosition. */
public final class SpringForce {
    final float finalPosition;
    float stiffness = 1500f;
    float dampingRatio = 0.5f;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Non-positive stiffness: the library throws, this stub accepts it.
     */
    public SpringForce setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }
}
