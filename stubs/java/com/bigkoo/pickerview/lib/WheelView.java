/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.lib.WheelView (not served).
 * A small working wheel: it draws the item above, the selected item (with its label) and the
 * item below, read from the adapter on every draw. A tap on the upper or lower third, or a
 * vertical drag, moves the selection and tells the OnItemSelectedListener the new index.
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private String label = "";
    private boolean cyclic = true;
    private int currentItem;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    /** Size in dp, as the library takes it. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    /** The selected index, kept inside the adapter's current range (the library clamps on draw). */
    public int getCurrentItem() {
        int count = getItemsCount();
        return count <= 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    private String textAt(int index) {
        int count = getItemsCount();
        if (count <= 0) return "";
        if (cyclic) index = ((index % count) + count) % count;
        if (index < 0 || index >= count) return "";
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private void move(int steps) {
        int count = getItemsCount();
        if (count <= 0 || steps == 0) return;
        int old = getCurrentItem();
        int next = old + steps;
        next = cyclic ? ((next % count) + count) % count : Math.max(0, Math.min(next, count - 1));
        currentItem = next;
        invalidate();
        // The listener hears of the new index at once, inside the touch-up handling; the library's
        // WheelView calls it only once its scroll has settled.
        if (next != old && listener != null) listener.onItemSelected(next);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = paint.measureText("0000" + label);
        for (int i = 0, n = Math.min(getItemsCount(), 100); i < n; i++) {
            width = Math.max(width, paint.measureText(textAt(i) + label));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float top = (getHeight() - row * 3) / 2;
        float x = getWidth() / 2f;
        int current = getCurrentItem();
        for (int i = -1; i <= 1; i++) {
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            String text = textAt(current + i) + (i == 0 && getItemsCount() > 0 ? label : "");
            canvas.drawText(text, x, top + row * (i + 1) + row * 0.65f, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, top + row, getWidth(), top + row, paint);
        canvas.drawLine(0, top + row * 2, getWidth(), top + row * 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            // Only the lift of the finger counts here: the wheel does not follow ACTION_MOVE and
            // has no fling, unlike the library's WheelView, which scrolls with the finger. A drag
            // of 2.4 rows downward rounds to 2 and moves the selection 2 items back; a drag under
            // half a row is taken as a tap.
            if (Math.abs(dy) > rowHeight() / 2) {
                move(-Math.round(dy / rowHeight()));
            } else if (event.getY() < getHeight() / 3f) {
                move(-1);
            } else if (event.getY() > getHeight() * 2 / 3f) {
                move(1);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
