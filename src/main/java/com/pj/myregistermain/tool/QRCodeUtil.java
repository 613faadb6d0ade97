/*
 * Encodes text as a QR code with ZXing, paints the module matrix into a black and white bitmap,
 * optionally draws a logo over its centre, and writes the result to a JPEG file. Encoding and file
 * errors are printed and reported as false.
 */
package com.pj.myregistermain.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * 生成二维码图片（中间可带 logo）并保存到 filePath
     *
     * @return 是否成功
     */
    public static boolean createQRImage(String content, int width, int height, Bitmap logo, String filePath) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text be encoded; level H is the highest error correction, which
            // keeps the code readable while the logo covers its middle.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Keeps the quiet zone around the code down to one module.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major order: pixel (x, y) is at y * width + x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Opaque black for set modules, opaque white for the rest.
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                //logo 占二维码的 1/5
                int w = width / 5;
                int h = height / 5;
                // Centred box one fifth of each side: for a 500x500 code the logo fills 100x100
                // from (200,200) to (300,300).
                Rect dst = new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
                // A null source rectangle draws the whole logo, scaled into dst.
                new Canvas(bitmap).drawBitmap(logo, null, dst, null);
            }
            FileOutputStream out = new FileOutputStream(filePath);
            // Quality 100 JPEG; compress reports false if the image could not be written.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return ok;
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
