/*
 * Lets a user drag a view with one finger and pinch-scale and twist-rotate it with two, by adding
 * the change since the previous event to the view's translation, scale and rotation. Each event is
 * copied and mapped through the view's own matrix, so positions stay comparable while the view
 * itself moves. The fields hold the baseline for the next move: the down events set them, and each
 * move uses them and then updates them.
 */
package com.velleren.focusfilter.multiTouchLib;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {

    float lastX, lastY, lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());

        try {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = e.getX();
                    lastY = e.getY();
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    lastDistance = distance(e);
                    lastAngle = angle(e);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // When a finger lifts, the one that stays becomes the drag baseline: if index
                    // 0 lifts, index 1 remains, otherwise index 0; with three or more fingers only
                    // the first two are ever measured.
                    int left = e.getActionIndex() == 0 ? 1 : 0;
                    lastX = e.getX(left);
                    lastY = e.getY(left);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (e.getPointerCount() == 1) {
                        view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
                        view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
                        lastX = e.getX();
                        lastY = e.getY();
                    } else {
                        float distance = distance(e), angle = angle(e);
                        // Scale grows by the ratio of the new finger gap to the old one; a gap
                        // going from 100 to 150 pixels multiplies both scales by 1.5.
                        view.setScaleX(view.getScaleX() * distance / lastDistance);
                        view.setScaleY(view.getScaleY() * distance / lastDistance);
                        view.setRotation(view.getRotation() + angle - lastAngle);
                        lastDistance = distance;
                        lastAngle = angle;
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The copy from obtain is returned to the pool even when handling throws.
            e.recycle();
        }
        return true;
    }

    private float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    private float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
