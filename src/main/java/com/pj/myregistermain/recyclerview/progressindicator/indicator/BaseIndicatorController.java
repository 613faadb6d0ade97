/*
 * Holds the view an indicator is drawn on. Subclasses paint into a canvas and build the animators,
 * and getWidth and getHeight read the target's current size for them.
 */
package com.pj.myregistermain.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws a loading indicator on a target view and makes the animators that move it.
 */
public abstract class BaseIndicatorController {
    private View target;

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    /**
     * setTarget must run first, since this and getHeight read the target directly and throw while
     * it is still null.
     */
    public int getWidth() {
        return target.getWidth();
    }

    public int getHeight() {
        return target.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}
