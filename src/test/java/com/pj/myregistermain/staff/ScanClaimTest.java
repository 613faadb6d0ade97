/*
 * Checks claiming a ticket by its QR code and the scan list that results. The camera is replaced
 * by decoding, with ZXing, the ticket QR picture that the customer's order detail points to, and
 * returning that text as the scanner's result. The confirm screen then claims the order, and the
 * stored status becomes 9. A second test opens the confirm screen directly for an order that has
 * no voucher and expects the server's refusal.
 */
package com.pj.myregistermain.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.common.ScanCodeActivity;
import com.pj.myregistermain.activity.personal.ScanCodeListActivity;
import com.pj.myregistermain.activity.personal.accept.ConfirmOrderActivity;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ScanClaimTest extends StaffJob {

    /** J8: scanning the order's code from the home screen claims the ticket; the scan list then shows and finds it. */
    @Test
    public void claimsATicketByScanningAndListsIt() throws Exception {
        String[] c = customer("13901200061");
        JsonObject o = registration(c);
        String serial = o.get("serialNo").getAsString();
        MainActivity main = staffLogin("13901200010");
        // Accepting and then uploading the voucher through the server make the order claimable;
        // the second test leaves out the voucher.
        call(token(), "POST", "order/" + o.get("id").getAsString() + "/accept");
        voucher(token(), o.get("id").getAsString());

        waitFor(() -> main.findViewById(R.id.main_fm_iv_scancode) != null);
        main.findViewById(R.id.main_fm_iv_scancode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the camera is not here: the scanner answers with the text read from the ticket QR picture the patient's detail loads
        String picture = object(call(c[0], "GET", "order/" + serial)).get("getTicketQRCode").getAsString();
        // The scanner's answer is delivered as RESULT_OK, with the decoded text in the result
        // extra.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", read(picture)));
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        waitFor(() -> text(confirm).contains(serial));
        ShadowToast.reset();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "领单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, stored(serial).get("status").getAsInt());

        main.findViewById(R.id.mi_menu_li).performClick();
        waitFor(() -> main.findViewById(R.id.rl_scanorder) != null && main.findViewById(R.id.rl_scanorder).isShown());
        main.findViewById(R.id.rl_scanorder).performClick();
        ScanCodeListActivity list = next(main, ScanCodeListActivity.class);
        waitFor(() -> text(list).contains(serial));
        assertTrue(text(list).contains("普通号"));
        ((EditText) list.findViewById(R.id.search_content)).setText("没有这个号");
        list.findViewById(R.id.search_bt).performClick();
        waitFor(() -> !text(list).contains(serial));
        ((EditText) list.findViewById(R.id.search_content)).setText(serial.substring(2));
        list.findViewById(R.id.search_bt).performClick();
        waitFor(() -> text(list).contains(serial));
    }

    private static String read(String url) throws Exception {
        BufferedImage img = ImageIO.read(new URL(url));
        // getRGB fills one int per pixel, row by row, with scansize equal to the width, which is
        // the layout RGBLuminanceSource takes.
        int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(img.getWidth(), img.getHeight(), pixels);
        // HybridBinarizer reduces luminance to black and white; decode throws if no QR code is
        // found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** J8: a code scanned before the voucher is up can't be claimed, and the server says why. */
    @Test
    public void anOrderWithoutVoucherCannotBeClaimed() {
        JsonObject o = registration(customer("13901200062"));
        String serial = o.get("serialNo").getAsString();
        MainActivity main = staffLogin("13901200013");
        call(token(), "POST", "order/" + o.get("id").getAsString() + "/accept");
        // The confirm screen is built straight from the serial extra, where a scan would lead.
        Intent i = new Intent(main, ConfirmOrderActivity.class).putExtra("serialNo", serial);
        ConfirmOrderActivity confirm = org.robolectric.Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        waitFor(() -> text(confirm).contains(serial));
        ShadowToast.reset();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单当前不能领单", ShadowToast.getTextOfLatestToast());
        // The order must not reach 9, the status the first test sees after a claim.
        assertFalse(stored(serial).get("status").getAsInt() == 9);
    }
}
