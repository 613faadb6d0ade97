/*
 * Tests the home page scanner without a camera. A QR picture is drawn into a raw preview frame and
 * handed to the scanner's view, and the scanner's result goes back to the home page. The home page
 * then reacts: an invitation link records the referrer once, an order serial opens confirmation,
 * and other text is refused.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.common.ScanCodeActivity;
import com.pj.myregistermain.qrcode.core.QRCodeView;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Scan a QR code from the home page: an invitation link, an order serial, anything else. */
@Config(qualifiers = "w360dp-h3000dp")
public class ScanTest extends JobTest {

    /** Opens the scanner from the home page, shows the camera a QR code of the text, and hands the result back. */
    static void scan(MainActivity main, String text) throws Exception {
        // The scan icon starts the scanner for a result. The request intent is kept so the result
        // can be delivered back under that same request.
        main.findViewById(R.id.main_fm_iv_scancode).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        // The host's media player knows the beep (Robolectric plays nothing unless told what a source holds).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, request).setup().get();
        int side = 240;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 frame holds a full luminance plane plus a half-size chroma plane. With side 240
        // that is 57600 + 28800 = 86400 bytes.
        byte[] nv21 = new byte[side * side * 3 / 2];
        // 128 is neutral chroma, so the frame is plain greyscale. The loop below then overwrites
        // only the luminance plane.
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++) nv21[y * side + x] = (byte) (m.get(x, y) ? 0 : 255);
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size must match the frame's side, so the decoder reads the buffer with the
        // same dimensions.
        p.setPreviewSize(side, side);
        camera.setParameters(p);
        ((QRCodeView) scanner.findViewById(R.id.zxingview)).onPreviewFrame(nv21, camera);
        camera.release();
        // The scanner finishes only after it has decoded the frame.
        assertEquals(true, scanner.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void invitationLinkOrderSerialAndInvalidCode() throws Exception {
        // The first user logs in only so the backend issues them an invite code.
        login("13907000301");
        String code = Backend.user("13907000301").get("selfcode").getAsString();
        MainActivity main = next(login("13907000302"), MainActivity.class);

        // Scanning another user's invitation link saves that user's code as the scanning user's
        // referrer.
        scan(main, "http://www.health-app.example/download.html?type=1;code=" + code);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(code, Backend.user("13907000302").get("referrerCode").getAsString());

        // A second scan of the same link is refused, because a referrer is already set.
        scan(main, "http://www.health-app.example/download.html?type=1;code=" + code);
        waitFor(() -> "您已填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));

        // For a serial followed by ";2", confirmation opens with only the part before the
        // semicolon.
        scan(main, "PJ20261214000001;2");
        Intent order = shadowOf(main).getNextStartedActivity();
        // The regex drops everything up to the last dot, leaving the bare class name.
        assertEquals("ConfirmOrderActivity", order.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("PJ20261214000001", order.getStringExtra("serialNo"));

        scan(main, "http://www.example.com/no-query");
        // Text without a usable query is rejected. The toast is checked with no wait, so it is
        // shown while the result is handled.
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
    }
}
