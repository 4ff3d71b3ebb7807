/*
 * Image view that turns its spinner drawable in 30-degree steps while attached to a window.
 * Attaching sets spinning and posts the runnable. Each run redraws and reposts itself after
 * frameTime milliseconds. Detaching clears the flag, so the chain ends after the run already
 * queued.
 */
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

class SpinView extends ImageView implements Indeterminate {

    private Runnable e;
    private int frameTime;
    private float degrees;
    private boolean spinning;

    public SpinView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setImageResource(i.kprogresshud_spinner);
        // 83 ms per step gives about 12 steps a second, so a full 12-step turn takes about 996 ms.
        frameTime = 83;
        // Turns the image by 30 degrees per frame and reschedules itself while attached
        e = new Runnable() {
            @Override
            public void run() {
                degrees += 30f;
                // Wraps back below 360, e.g. 330 plus 30 gives 360, which becomes 0.
                degrees = degrees < 360 ? degrees : degrees - 360;

                invalidate();

                if (spinning) {
                    postDelayed(this, frameTime);
                }
            }
        };
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // The delay shrinks as scale grows, e.g. scale 2 gives (int) 41.5 = 41 ms, about twice as
        // fast.
        frameTime = (int) (83f / scale);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spinning = true;

        // Posting queues the first step on the view's message queue instead of running it during
        // attachment.
        post(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag first means the next run draws once more and then does not repost.
        spinning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotates about the view centre; integer division drops half a pixel when the width or
        // height is odd.
        canvas.rotate(degrees, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
}
