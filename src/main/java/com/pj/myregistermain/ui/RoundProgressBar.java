/*
 * Circular progress view that draws everything with one shared Paint: centered text with a
 * watermark image below it, two concentric rings, a progress arc starting at twelve o'clock, and a
 * point image riding the end of the arc. setProgress, setMax and setText store a value and
 * invalidate. onDraw derives every geometry value from the view size on each pass.
 */
package com.pj.myregistermain.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.tool.AppUtils;

public class RoundProgressBar extends View {
    /**
     * Ring stroke width and inset unit, set in init from AppUtils.dip2px(5).
     */
    private int offset = 0;

    private int max = 100;
    private int progress = 0;
    private Paint paint;
    private String content;
    private Bitmap bitmap;
    private int pointRadius = 0;
    private Bitmap mBitmapBack;

    public RoundProgressBar(Context context) {
        super(context);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        offset = AppUtils.dip2px(5);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_progress_point);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Half the larger side of the point image, used to center that image on its target spot.
        pointRadius = Math.max(width, height) / 2;
        mBitmapBack = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_water);
    }

    /**
     * 设置进度
     *
     * @param process 进度值
     */
    public void setProgress(int process) {
        // Values above max are capped at the max in force when this is called; with max 100,
        // passing 130 stores 100.
        this.progress = process >= max ? max : process;
        invalidate();
    }

    /**
     * 设置最大值
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        // Zero or negative falls back to 100, which keeps the division in onDraw from being by
        // zero.
        this.max = max <= 0 ? 100 : max;
        invalidate();
    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    public void setText(String text) {
        this.content = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // 设置文本内容
        if (!TextUtils.isEmpty(content)) {
            paint.setTextSize(AppUtils.dip2px(14));
            paint.setColor(getResources().getColor(R.color.title_color));
            paint.setStrokeWidth(AppUtils.dip2px(0.5f));
            // The paint is shared, so it is switched to FILL for the text here and back to STROKE
            // before the rings.
            paint.setStyle(Paint.Style.FILL);
            float textLength = paint.measureText(content);
            canvas.drawText(content, centerX - textLength / 2, centerY, paint);
        }
        // 画水印
        canvas.drawBitmap(mBitmapBack, centerX - mBitmapBack.getWidth() / 2, centerY, paint);

        // The outer ring sits three strokes inside the shorter half-side, and the inner ring one
        // stroke further in; the progress arc is drawn on the inner ring.
        int radius = Math.min(centerX, centerY) - offset * 3;
        // 画灰色底圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.default_background));
        paint.setStrokeWidth(offset);
        canvas.drawCircle(centerX, centerY, radius, paint);
        radius = radius - offset;
        // 画浅颜色底圈
        paint.setColor(getResources().getColor(R.color.divider_color));
        canvas.drawCircle(centerX, centerY, radius, paint);
        // 画进度
        paint.setColor(getResources().getColor(R.color.title_color));
        RectF ovel = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Integer math truncates: progress 25 of 100 gives 90 degrees and 1 of 7 gives 51. The arc
        // starts at -90, so it grows clockwise from the top.
        int sweep360 = progress * 360 / max;
        canvas.drawArc(ovel, -90, sweep360, false, paint);
        // 画进度点
        Matrix matrix = new Matrix();
        // Places the point's center on the vertical axis at offset*7/2 below the top edge, then
        // rotates it about the view center by the same sweep so it follows the end of the arc.
        matrix.postTranslate(centerX - pointRadius, offset * 7 / 2 - pointRadius);
        matrix.postRotate((float) (sweep360), (float) (centerX), (float) (centerY));
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
