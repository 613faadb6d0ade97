/*
 * Checks the share screen of a second user. It covers the invitation code, the QR code read back
 * from its bitmap, copying the code by long press and sharing by WeChat. It also enters the first
 * user's code in the dialog, after which that user's share income and points rise. `child`
 * searches the dialog's views for its input and button. `decode` reads the rendered QR bitmap, and
 * the test repeats the check after switching to the first account.
 */
package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.NewShareActivity;
import com.pj.myregistermain.application.MyApplication;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The QR code is drawn into a real bitmap, so it can be read back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends PayJobTest {

    private static View child(View v, Class<?> type) {
        // A depth-first search in child order that returns the first view of the type, including
        // `v` itself.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = child(((ViewGroup) v).getChildAt(i), type);
                if (c != null) return c;
            }
        return null;
    }

    /**
     * The text that a QR code picture holds. The picture is the code itself, square and unrotated, so its grid is read
     * directly: the logo over its centre hides the alignment pattern that the camera-frame detector looks for, which
     * made that detector miss some links (the backend's port is part of the link).
     */
    private static String decode(ImageView view) throws Exception {
        // Assumes the image view holds a `BitmapDrawable`; any other drawable fails the cast.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies every pixel as ARGB ints, which is the format `RGBLuminanceSource` reads.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void inviteCodeQrCodeSharingAndAFriendsCode() throws Exception {
        login("13901000071");
        // The first user's code is read now, to be entered later from the second user's screen.
        String friendsCode = Backend.user("13901000071").get("selfcode").getAsString();
        String m = "13901000072";
        MainActivity main = RechargeTest.personalTab(m);
        main.findViewById(R.id.share_content).performClick();
        NewShareActivity share = next(main, NewShareActivity.class);
        String mine = Backend.user(m).get("selfcode").getAsString();
        TextView code = share.findViewById(R.id.shares_tv_code);
        waitFor(() -> mine.equals(code.getText().toString()));
        // A new user has invited nobody yet.
        assertEquals("已邀请0人", ((TextView) share.findViewById(R.id.newshare_tv_sharesuccessnum)).getText().toString());
        ImageView qr = share.findViewById(R.id.qr_code);
        waitFor(() -> qr.getDrawable() != null);
        // The expected link is the value of the app's system parameter at index 14, followed by
        // "?type=1;data=" and the user's own code.
        assertEquals(MyApplication.getInstance().getSysParameterList().get(14).getValue() + "?type=1;data=" + mine, decode(qr));

        // A long press on the code copies it to the clipboard, and the first clip item must equal
        // the code.
        code.performLongClick();
        assertEquals(mine, ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.newshare_tv_sharewechat).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        share.findViewById(R.id.title_right).performClick();
        // The title's right button opens the dialog for a friend's code.
        Dialog input = ShadowDialog.getLatestDialog();
        View form = input.getWindow().getDecorView();
        ((EditText) child(form, EditText.class)).setText(friendsCode);
        child(form, android.widget.Button.class).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Entering the code credits its owner with 5 share income and 20 points, and records a
        // referrer on the second user.
        assertEquals(5.0, Backend.user("13901000071").get("shareIncome").getAsDouble(), 0.001);
        assertEquals(20, Backend.user("13901000071").get("point").getAsInt());
        assertNotNull(Backend.user(m).get("referrerCode"));

        MainActivity friend = RechargeTest.personalTab("13901000071"); // another account on the same phone
        friend.findViewById(R.id.share_content).performClick();
        ImageView theirs = next(friend, NewShareActivity.class).findViewById(R.id.qr_code);
        waitFor(() -> theirs.getDrawable() != null);
        // Only the tail is compared, since the link's prefix is already checked above.
        assertTrue(decode(theirs).endsWith("data=" + friendsCode));
    }
}
