package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

class m extends ImageView implements e_2 {

    private Runnable e;
    private int c;
    private float b;
    private boolean d;

    public m(Context context) {
        super(context);
        f();
    }

    private void f() {
        setImageResource(i_2.a);
        c = 83;
        // Turns the image by 30 degrees per frame and reschedules itself while attached
        e = new Runnable() {
            @Override
            public void run() {
                b += 30f;
                b = b < 360 ? b : b - 360;

                invalidate();

                if (d) {
                    postDelayed(this, c);
                }
            }
        };
    }

    @Override
    public void a(float scale) {
        c = (int) (83f / scale);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        d = true;

        post(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        d = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(b, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
}
