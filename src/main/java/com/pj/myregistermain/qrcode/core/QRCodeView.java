/*
 * Shows the rear camera preview on a SurfaceView child and, once startSpot is called, reads each
 * preview frame's luminance plane with zxing. The camera and the surface can become ready in
 * either order. startCamera and surfaceCreated both call startPreview, which runs only when both
 * are ready. A successful read clears spotting, so the delegate gets one result per startSpot.
 * stopCamera and onDestroy release the camera and clear spotting. dispatchDraw can draw a green
 * square over the preview.
 */
package com.pj.myregistermain.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 二维码扫描控件：显示相机预览，startSpot后用zxing识别相机交来的每一帧(NV21)，识别成功交给Delegate
 */
public class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private final Paint paint = new Paint();
    /**
     * One reader is reused for every frame and reset after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private boolean surfaceReady;
    private boolean spotting;
    private boolean showScanRect;
    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 打开后置相机并开始预览，打不开时回调onScanQRCodeOpenCameraError
     */
    public void startCamera() {
        // A second call while the camera is open does nothing.
        if (camera != null) {
            return;
        }
        try {
            // open() gives null when there is no rear camera and throws when the camera can't be
            // opened; both cases end in the error callback.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        // Frames reach onPreviewFrame from now on but are ignored until startSpot.
        camera.setPreviewCallback(this);
        startPreview();
    }

    private void startPreview() {
        // Both startCamera and surfaceCreated call this; whichever runs second actually starts the
        // preview.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            // The callback is removed before release so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void showScanRect() {
        showScanRect = true;
        invalidate();
    }

    /**
     * 开始识别
     */
    public void startSpot() {
        // Results also need an open camera with a running preview.
        spotting = true;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!spotting || data == null || camera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The luminance plane is width*height bytes at the start of the frame, and the long
        // product avoids int overflow. For example, 640x480 needs 307200 bytes of a 460800-byte
        // NV21 frame; a shorter buffer is skipped.
        if (size == null || (long) size.width * size.height > data.length) {
            return;
        }
        String text = decode(data, size.width, size.height);
        if (text != null) {
            // Cleared before the delegate runs, so the delegate can call startSpot again to scan
            // the next code.
            spotting = false;
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        }
    }

    private String decode(byte[] data, int width, int height) {
        try {
            // The crop spans the whole frame and is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            // No code in this frame returns null, and the next frame is tried.
            return null;
        } finally {
            // Runs after every frame, found or not, so no decoder state carries over into the next
            // frame.
            reader.reset();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showScanRect) {
            // The square's side is two thirds of the shorter dimension, centred. A 1080x1920 view
            // gets a 720 square at left 180, top 600.
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops with the surface but the camera stays open; the next surfaceCreated
        // restarts the preview.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * onScanQRCodeOpenCameraError can come from startCamera or from startPreview, so it may arrive
     * more than once for one open.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
