package com.pj.myregistermain.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.NewShareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends PayJobTest {

    private static View child(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = child(((ViewGroup) v).getChildAt(i), type);
                if (c != null) return c;
            }
        return null;
    }

    @Test
    public void inviteCodeQrCodeSharingAndAFriendsCode() {
        login("13901000071");
        String friendsCode = Backend.user("13901000071").get("selfcode").getAsString();
        String m = "13901000072";
        MainActivity main = RechargeTest.personalTab(m);
        main.findViewById(R.id.share_content).performClick();
        NewShareActivity share = next(main, NewShareActivity.class);
        String mine = Backend.user(m).get("selfcode").getAsString();
        TextView code = share.findViewById(R.id.shares_tv_code);
        waitFor(() -> mine.equals(code.getText().toString()));
        assertEquals("已邀请0人", ((TextView) share.findViewById(R.id.newshare_tv_sharesuccessnum)).getText().toString());
        waitFor(() -> ((ImageView) share.findViewById(R.id.qr_code)).getDrawable() != null);

        code.performLongClick();
        assertEquals(mine, ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.newshare_tv_sharewechat).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        share.findViewById(R.id.title_right).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        View form = input.getWindow().getDecorView();
        ((EditText) child(form, EditText.class)).setText(friendsCode);
        child(form, android.widget.Button.class).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5.0, Backend.user("13901000071").get("shareIncome").getAsDouble(), 0.001);
        assertEquals(20, Backend.user("13901000071").get("point").getAsInt());
        assertNotNull(Backend.user(m).get("referrerCode"));
    }
}
