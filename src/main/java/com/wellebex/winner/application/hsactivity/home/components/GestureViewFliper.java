/*
 * Turns horizontal flings into page changes and pauses automatic flipping while a finger is down.
 * Each touch goes through onTouchEvent. On a press it stops flipping, and on a release it restarts
 * flipping and calls releaseListener. It then hands the event to gestureDetector, which calls
 * onDown and onFling back on this view. flipEnabled gates fling handling, switching auto start on,
 * and startFlipping, while switching auto start off always goes through. pageListener must be set
 * before any page change, because showNext and showPrevious call it without a null check.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 手势操作ViewFliper
 */
public class GestureViewFliper
extends ViewFlipper
implements GestureDetector.OnGestureListener {

    /**
     * Built in the constructor with this view as its listener, so flings it detects arrive in
     * onFling below.
     */
    GestureDetector gestureDetector = null;

    private Context context = null;

    IndexListener pageListener = null;
    Refreshable releaseListener = null;

    private boolean flipEnabled = false;

    public GestureViewFliper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
        this.setLongClickable(true);
        this.setOnTouchListener(new FliperTouchListener(this));
    }

    /**
     * Returning true keeps the detector tracking the gesture. On a press, onTouchEvent returns
     * this value, and a view that declines the press gets no later events to fling with.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        this.stopFlipping();
        this.setAutoStart(false);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // The threshold is 120 pixels of horizontal travel. Moving from x=300 to x=450 gives +150
        // and shows the previous child, and moving from 450 to 300 gives -150 and shows the next.
        // A move of 100 either way does nothing and returns false.
        if (flipEnabled) {
            if (e2.getX() - e1.getX() > 120) {
                this.setInAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.push_left_out));
                this.setOutAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.push_left_in));
                this.showPrevious();

                // Restarting keeps auto flipping after a fling, and startFlipping then replaces
                // the animations just set.
                this.setAutoStart(true);
                this.startFlipping();

                return true;
            } else if (e2.getX() - e1.getX() < -120) {
                this.setOutAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.push_right_out));
                this.setInAnimation(AnimationUtils.loadAnimation(context,
                        R.anim.push_right_in));
                this.showNext();

                this.setAutoStart(true);
                this.startFlipping();

                return true;
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.stopFlipping();
            this.setAutoStart(false);
            break;
        case MotionEvent.ACTION_UP:
            this.startFlipping();
            this.setAutoStart(true);

            if (releaseListener != null) {
                releaseListener.refresh();
            }
            break;
        }
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Enabling is dropped unless flipEnabled is set, while disabling always passes through, so
     * onDown can stop auto start in any state.
     */
    @Override
    public void setAutoStart(boolean autoStart) {
        if (autoStart) {
            if (flipEnabled) {
                super.setAutoStart(autoStart);
            }
        } else {
            super.setAutoStart(autoStart);
        }
    }

    @Override
    public void showNext() {
        super.showNext();
        pageListener.onIndexSelected(this.getDisplayedChild());
    }

    @Override
    public void showPrevious() {
        super.showPrevious();
        pageListener.onIndexSelected(this.getDisplayedChild());
    }

    /**
     * After starting, the right-push animations are put back, so automatic flips move in the
     * showNext direction whatever the last fling set.
     */
    @Override
    public void startFlipping() {
        if (flipEnabled) {
            super.startFlipping();
            this.setInAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_right_in));
            this.setOutAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_right_out));
        }
    }

}
