/*
 * Stand-in for FlycoAnimation (com.flyco.animation.BaseAnimatorSet), not served: an animator set
 * that a subclass fills for a view and that plays on it.
 */
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected final AnimatorSet animatorSet = new AnimatorSet();
    protected long duration = 500;

    public abstract void setAnimation(View view);

    public void playOn(View view) {
        setAnimation(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
