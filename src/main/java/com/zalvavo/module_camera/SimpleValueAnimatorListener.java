package com.zalvavo.module_camera;

/**
 * The SimpleValueAnimatorListener interface describes a simple subset of OS
 * {@link android.animation.ValueAnimator.AnimatorUpdateListener}
 * and {@link android.animation.ValueAnimator.AnimatorListener} listeners.
 */
public interface SimpleValueAnimatorListener {
    /**
     * Notifies the start of the animation.
     */
    void onAnimationStarted();
    /**
     * Notifies the update of the animation.
     *
     * @param value The current animation value
     */
    void onAnimationUpdated(float value);

    /**
     * Notifies the finish of the animation.
     */
    void onAnimationFinished();
}
