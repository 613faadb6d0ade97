/*
 * Shows a payment QR code for an order and lets the user switch between a WeChat and an Alipay
 * code with a radio group. The constructor posts to the order's qrpay path for the WeChat channel.
 * Every request goes through channelTask, which records the requested channel in resultChannel
 * before handing the reply to onPostExecut. onPostExecut turns the reply's object into a QR bitmap
 * with a centred logo via createCode, caches it in that channel's field and shows it only if that
 * channel is still checked. Cached bitmaps are reused on later switches and recycled in dismiss.
 */
package com.pj.myregistermain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.RadioGroup;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.databinding.DialogShowPaycodeBinding;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class ShowPayCodeDialog extends BaseDialog implements StringAsyncTask {

    //dialog生产二维码的下列字段
    static final String WX_PUB_QR = "wx_pub_qr";

    static final String ALIPAY_QR = "alipay_qr";

    private Context context;

    private String orderId;

    private DialogShowPaycodeBinding binding;

    private Bitmap weChatBitmap;

    private Bitmap aliBitmap;

    private HttpUtils httpUtils;

    private Dialog loadingDialog;

    private Map<String, String> map;

    // Channel of the request whose reply is being handled in onPostExecut.
    private String resultChannel;

    /**
     * ARGB colours written into the pixel array: BLACK for set modules of the QR matrix, WHITE for
     * the rest.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    /**
     * Requested edge length in pixels of the square QR image passed to the encoder.
     */
    private static final int CODE_WIDTH = 500;

    /**
     * createCode picks the smaller size when the source logo is at least CODE_WIDTH in that
     * dimension; 83 is about 500/6.
     */
    private static final int LOGO_WIDTH_MAX = 83;//二维码图片宽度的1/6

    private static final int LOGO_WIDTH_MIN = 50;//二维码图片宽度的1/10

    /**
     * Relative request URL, chosen from the order type in the constructor and reused for every
     * channel request.
     */
    String path;

    public ShowPayCodeDialog(Context context, String orderId, int mOrderType) {
        super(context);

        this.context = context;

        this.orderId = orderId;

        loadingDialog = DialogUtil.getLoadingDialog(context);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_show_paycode, null, false);

        setContentView(binding.getRoot());

        binding.ll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A channel whose bitmap is already cached is shown at once. Otherwise the shared
                // map is reset to hold only the new channel, the loading dialog is shown and a
                // request goes out. map and httpUtils are assigned further down in the
                // constructor, so this listener relies on no check change firing before then.
                switch (checkedId) {
                    case R.id.cb_wechat:
                        if (weChatBitmap != null) {
                            binding.ivCode.setImageBitmap(weChatBitmap);
                        } else {
                            map.clear();
                            map.put("channel", WX_PUB_QR);
                            loadingDialog.show();
                            httpUtils.loadPostByHeader(path, map, channelTask(WX_PUB_QR));
                        }
                        break;

                    case R.id.cb_ali:
                        if (aliBitmap != null) {
                            binding.ivCode.setImageBitmap(aliBitmap);
                        } else {
                            map.clear();
                            map.put("channel", ALIPAY_QR);
                            loadingDialog.show();
                            httpUtils.loadPostByHeader(path, map, channelTask(ALIPAY_QR));
                        }
                        break;

                }
            }
        });

        // Touching outside does not close the dialog, but the back key does.
        setCanceledOnTouchOutside(false);

        setCancelable(true);

        httpUtils = HttpUtils.getInstance(context);

        // Order type 1 uses the "order" prefix and type 2 the "pjOrder" prefix; for example, type
        // 2 with id 15 posts to "pjOrder/15/qrpay".
        if (mOrderType == 1) {
            path = "order/" + orderId + "/qrpay";
        } else if (mOrderType == 2) {
            path = "pjOrder/" + orderId + "/qrpay";
        }
        map = new HashMap<>();
        // The first request is for WeChat, so the layout is expected to start with the WeChat
        // button checked; the response is routed by the channel it was requested for.
        map.put("channel", WX_PUB_QR);

        loadingDialog.show();

        httpUtils.loadPostByHeader(path, map, channelTask(WX_PUB_QR));

    }

    public ShowPayCodeDialog(Context context, int anim) {
        super(context, anim);
    }

    @Override
    public Object onPostExecut(String response) {

        // Every reply closes the loading dialog before it is parsed.
        loadingDialog.dismiss();

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd dd:mm:ss").create();

        ObjectReporse objectReporse = gson.fromJson(response, ObjectReporse.class);

        //生成二维码
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_logo_paycode);

        try {
            // The result goes to the channel it was requested for, and is shown only if that
            // channel is still checked.
            switch (resultChannel) {
                case WX_PUB_QR:

                    // The reply's object is encoded as the QR content through its toString. If the
                    // reply has no object, the NullPointerException is caught below and no bitmap
                    // is cached, so checking this channel again sends a new request.
                    weChatBitmap = createCode(objectReporse.getObject().toString(), logoBitmap);

                    if (binding.ll.getCheckedRadioButtonId() == R.id.cb_wechat)
                        binding.ivCode.setImageBitmap(weChatBitmap);

                    break;

                case ALIPAY_QR:

                    aliBitmap = createCode(objectReporse.getObject().toString(), logoBitmap);

                    if (binding.ll.getCheckedRadioButtonId() == R.id.cb_ali)
                        binding.ivCode.setImageBitmap(aliBitmap);

                    break;

            }
        } catch (WriterException e) {
            // A failed encode also leaves the channel's bitmap null, so the next check of that
            // channel requests again.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A failed request closes the loading dialog and shows a generic error toast; nothing is
        // cached.
        loadingDialog.dismiss();
        ToastUtils.showShort(context.getResources().getString(R.string.error_msg));
    }

    /**
     * Wraps this dialog's callbacks so each reply is tagged with the channel it was requested for.
     * resultChannel is set immediately before onPostExecut reads it, which keeps the two channels'
     * replies apart even if they arrive out of order.
     */
    private StringAsyncTask channelTask(final String channel) {
        return new StringAsyncTask() {
            @Override
            public Object onPostExecut(String response) {
                resultChannel = channel;
                return ShowPayCodeDialog.this.onPostExecut(response);
            }

            @Override
            public void onError(VolleyError volleyError) {
                ShowPayCodeDialog.this.onError(volleyError);
            }
        };
    }

    //白底、中间带logo的二维码
    public Bitmap createCode(String content, Bitmap logoBitmap) throws WriterException, NullPointerException {

        // Scales the logo to a fixed size and encodes content as a 500 by 500 QR matrix with high
        // error correction and a margin of 2. It then paints the matrix black on white and
        // overwrites the centre with the logo's pixels.
        int logoWidth = logoBitmap.getWidth();

        int logoHeight = logoBitmap.getHeight();

        int logoHaleWidth;

        // A source at least CODE_WIDTH wide shrinks to 50, a smaller one goes to 83. For example,
        // a 200-pixel logo gives sx = 83/200 = 0.415 and a scaled width of 83. Width and height
        // are decided separately, so the aspect ratio may change.
        if(logoWidth >= CODE_WIDTH){
            logoHaleWidth = LOGO_WIDTH_MIN;
        }else {
            logoHaleWidth = LOGO_WIDTH_MAX;
        }

        int logoHaleHeight;

        if(logoHeight >= CODE_WIDTH){
            logoHaleHeight = LOGO_WIDTH_MIN;
        }else {
            logoHaleHeight = LOGO_WIDTH_MAX;
        }

        Matrix scaleMatrix = new Matrix();

        float sx = (float) logoHaleWidth / logoWidth;

        float sy = (float) logoHaleHeight / logoHeight;

        scaleMatrix.setScale(sx, sy);

        logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0,
                logoWidth, logoHeight, scaleMatrix, false);

        // The size is read again after scaling because the centre test below uses the scaled
        // dimensions.
        logoWidth = logoBitmap.getWidth();

        logoHeight = logoBitmap.getHeight();

        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();

        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8"); // 设置字符编码

        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 设置纠错等级

        hst.put(EncodeHintType.MAX_SIZE, LOGO_WIDTH_MAX); // 接受的最大值

        hst.put(EncodeHintType.MIN_SIZE, LOGO_WIDTH_MIN);// 接受的最小值

        hst.put(EncodeHintType.MARGIN, 2);

        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, CODE_WIDTH, CODE_WIDTH, hst);

        // The encoder's matrix size is read back instead of assuming CODE_WIDTH.
        int qrWidth = matrix.getWidth();

        int qrHeight = matrix.getHeight();

        int offsetX = qrWidth / 2;

        int offsetY = qrHeight / 2;

        int[] pixels = new int[qrWidth * qrHeight];

        int logoColor;// 临时存储logo的像素点

        for (int y = 0; y < qrHeight; y++) {

            for (int x = 0; x < qrWidth; x++) {

                // 读取缩略图所在二维码中像素点
                if ((x > (offsetX - logoWidth / 2) && x < (logoWidth / 2 + offsetX))
                        && (y > (offsetY - logoHeight / 2) && y < (logoHeight / 2 + offsetY))) {

                    // The centre test is strict at both ends. With a 500-pixel code and an
                    // 83-pixel logo, offsetX is 250 and logoWidth/2 is 41, so x runs from 210 to
                    // 290 and the logo column read is x - 250 + 41, from 1 to 81.
                    logoColor = logoBitmap.getPixel(x - offsetX + logoWidth / 2,
                            y - offsetY + logoHeight / 2);

                    // pixels is row-major, so each row starts at qrWidth * y.
                    pixels[qrWidth * y + x] = logoColor;

                } else if (matrix.get(x, y)) {

                    pixels[qrWidth * y + x] = BLACK;// 黑色

                } else {

                    pixels[qrWidth * y + x] = WHITE;// 白色

                }
            }
        }
        // ARGB_8888 keeps the logo pixels' alpha as written.
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
                Bitmap.Config.ARGB_8888);

        bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);

        return bitmap;
    }

    @Override
    public void dismiss() {
        // Also closes the loading dialog in case a request is still pending, then recycles both
        // cached bitmaps and clears the fields.
        super.dismiss();
        loadingDialog.dismiss();
        if (weChatBitmap != null) {
            weChatBitmap.recycle();
            weChatBitmap = null;
        }

        if (aliBitmap != null) {
            aliBitmap.recycle();
            aliBitmap = null;
        }
    }
}
