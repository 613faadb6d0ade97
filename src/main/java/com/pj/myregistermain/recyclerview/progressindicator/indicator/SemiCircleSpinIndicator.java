/*
 * Draws one open 120-degree arc filling the controller's width and height, and spins the target
 * view a full turn every 600 ms, repeating forever.
 */
package com.pj.myregistermain.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF rect = new RectF(0,0,getWidth(),getHeight());
        // Start -60 with sweep 120 puts the arc from -60 to 60 degrees, centred on the positive x
        // axis; false leaves the centre out.
        canvas.drawArc(rect, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animator = ObjectAnimator.ofFloat(getTarget(),"rotation",0f,180f,360f);
        animator.setDuration(600);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // Started before it is returned, so the animator is already running.
        animator.start();
        animators.add(animator);
        return animators;
    }
}
