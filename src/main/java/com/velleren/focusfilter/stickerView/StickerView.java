/*
 * Draws a stack of bitmaps, each at its own position, through one shared paint, and lets the user
 * drag any of them with a finger. The two lists run in parallel and addSticker keeps them in step;
 * later entries draw on top. A colour filter set on the paint tints every sticker at once.
 */
package com.velleren.focusfilter.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class StickerView extends View {

    ArrayList<Bitmap> stickers = new ArrayList<>();
    ArrayList<PointF> positions = new ArrayList<>();
    Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    int dragged = -1;
    float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        stickers.add(bitmap);
        // Centres the sticker using the view's current size; a view 400 wide with a 100-wide
        // bitmap gives x = 150, and before layout both sizes are 0, so the offset goes negative.
        positions.add(new PointF((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f));
        invalidate();
    }

    public void setColorFilter(int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < stickers.size(); i++) {
            canvas.drawBitmap(stickers.get(i), positions.get(i).x, positions.get(i).y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = -1;
            // Walks from the last entry, the one drawn on top, and stops at the first hit.
            for (int i = stickers.size() - 1; i >= 0 && dragged < 0; i--) {
                PointF p = positions.get(i);
                if (x >= p.x && y >= p.y && x < p.x + stickers.get(i).getWidth() && y < p.y + stickers.get(i).getHeight()) {
                    dragged = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            positions.get(dragged).offset(x - lastX, y - lastY);
            invalidate();
        }
        // Stored on every event, including the down, so the first move's offset is measured from
        // the touch-down point.
        lastX = x;
        lastY = y;
        // Returning false on a miss declines the gesture, so later moves are not delivered to this
        // view.
        return dragged >= 0;
    }
}
