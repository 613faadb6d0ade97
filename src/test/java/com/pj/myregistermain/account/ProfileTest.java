/*
 * Edits the profile from the personal centre's head image: the avatar through the picker, then the
 * nickname and sex through dialogs, with each change waiting for the same saved toast. The results
 * are checked in three places: the backend record, the application's user and the personal centre.
 * After a fresh login, the head image must show the uploaded picture at the placeholder's size.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.personal.MyInformationActivity;
import com.pj.myregistermain.application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit the profile (avatar through the picker, nickname, sex) from the personal centre. */
public class ProfileTest extends AccountJobTest {

    private static MyInformationActivity profile(MainActivity main) {
        centre(main).findViewById(R.id.head_img).performClick();
        return next(main, MyInformationActivity.class);
    }

    /**
     * Toasts are reset after the saved message, so the next edit's wait cannot be satisfied by
     * this one.
     */
    private static void saved() {
        waitFor(() -> ShadowToast.showedToast("信息修改成功"));
        ShadowToast.reset();
    }

    @Test
    public void avatarNicknameAndSexAreSavedAndShown() throws Exception {
        login("13906000701");
        MainActivity main = personalCentre();
        MyInformationActivity info = profile(main);
        assertEquals("用户0701", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        info.findViewById(R.id.rl_image_container).performClick();
        String chosen = photo("avatar");
        pick(info, chosen);
        saved();
        // the head loads the new avatar with its "@!thumb" suffix: the server answers the chosen picture's bytes
        try (java.io.InputStream in = new java.net.URL(MyApplication.getInstance().getUser_2().getAvatar() + "@!thumb").openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(chosen).toPath()), in.readAllBytes());
        }

        info.findViewById(R.id.rl_name_container).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_content)).setText("小明");
        input.findViewById(R.id.dialog_confirm).performClick();
        saved();

        info.findViewById(R.id.rl_sex_container).performClick();
        // Choosing dialog_woman is stored as sex 1 on the server and shown as 女 (female).
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_woman).performClick();
        saved();

        JsonObject u = Backend.user("13906000701");
        assertEquals("小明", u.get("nickName").getAsString());
        assertEquals(1, u.get("sex").getAsInt());
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("小明", MyApplication.getInstance().getUser_2().getNickName());
        // The personal centre beneath the profile screen shows the new nickname without being
        // rebuilt.
        assertEquals("小明", ((TextView) centre(main).findViewById(R.id.tv_name)).getText().toString());

        // after a new login the head shows the chosen picture at the placeholder's size
        relogin("13906000701");
        ImageView head = centre(personalCentre()).findViewById(R.id.head_img);
        // The head is ready once it has a drawable that is not the placeholder resource and no
        // layout is pending, so its measured size is final.
        waitFor(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.personal_center_head && !head.isLayoutRequested());
        // This converts 96 dp to pixels: 96 at density 1.0, 192 at 2.0. Both width and height must
        // match.
        int size = Math.round(96 * head.getResources().getDisplayMetrics().density);
        assertEquals(size, head.getWidth());
        assertEquals(size, head.getHeight());
    }

    @Test
    public void emptyOrTooLongNicknameIsNotSent() {
        login("13906000702");
        MyInformationActivity info = profile(personalCentre());
        info.findViewById(R.id.rl_name_container).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_content)).setText("  ");
        input.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.dialog_content)).setText("一二三四五六七八九十一二三四五六七八九十一");
        input.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("昵称不能超过20个字", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the server's nickname at its default.
        assertEquals("用户0702", Backend.user("13906000702").get("nickName").getAsString());
    }
}
