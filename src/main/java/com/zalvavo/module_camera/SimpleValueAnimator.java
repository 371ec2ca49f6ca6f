package com.zalvavo.module_camera;

/**
 * The SimpleValueAnimator interface describes a simple subset of OS
 * {@link android.animation.ValueAnimator} methods.
 */
public interface SimpleValueAnimator {
    /**
     * Starts the animation with the specified duration.
     *
     * @param duration The length of the animation, in milliseconds
     */
    void startAnimation(long duration);

    /**
     * Cancels animation.
     */
    void cancelAnimation();

    /**
     * Determines animation started.
     *
     * @return <b>true</b> if animation has benn started
     */
    boolean isAnimationStarted();

    /**
     * Adds a listener to the set of listeners that are sent events through the life of an animation.
     *
     * @param listener The listener to be informed of events throughout the lifetime of an animation.
     */
    void addAnimatorListener(SimpleValueAnimatorListener listener);
}
