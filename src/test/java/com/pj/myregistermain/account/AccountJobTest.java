/*
 * Shared steps for the account tests, built on the login, next and waitFor helpers that JobTest
 * provides. Each helper drives real screens under Robolectric by tapping views, and returns the
 * screen the next step needs. The login helpers first clear MyApplication's user, so a freshly
 * built login screen starts logged out; settings and changePassword instead expect a user who is
 * already logged in. photo and pick work as a pair: photo writes a PNG into the cache directory,
 * and pick hands that path to PictureSelectorActivity, then replays the picker's result into the
 * screen that asked for it.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.ForgetPwdActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.login.LoginWithPsdActivity;
import com.pj.myregistermain.activity.personal.setting.SettingActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.fragment.personal.PersonalCenterFragment;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share. */
abstract class AccountJobTest extends JobTest {
    /** Logs out (as the app forgets the user) and logs in again through the login screen with another number. */
    static void relogin(String mobile) {
        // Clearing the user first makes login start from a logged-out application, the same state
        // a real log-out leaves.
        MyApplication.getInstance().setUser(null);
        login(mobile);
    }

    /** Logs in with a password: the login screen's top-right link, then the number and the password. */
    static LoginWithPsdActivity passwordLogin(String mobile, String password) {
        MyApplication.getInstance().setUser(null);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // title_right is the link to the password screen; next is given the expected class, and
        // its result is used as that screen.
        login.findViewById(R.id.title_right).performClick();
        LoginWithPsdActivity screen = next(login, LoginWithPsdActivity.class);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_code)).setText(password);
        // Toasts are reset before the tap, so a caller that reads or waits for a toast sees the
        // one from this login and not an older one.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_login).performClick();
        // The outcome is not awaited here. Callers read the toast at once for the empty-password
        // refusal and wait for server answers, so this helper serves both cases.
        return screen;
    }

    /** Logs in with WeChat: the button, then WeChat (the stand-in) answers with this auth code. */
    static User weChatLogin(String code) {
        MyApplication.getInstance().setUser(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ib_wechat_login).performClick();
        // answerAuth reports whether it answered, and a false result fails the test here instead
        // of later in the wait.
        assertTrue(WXAPIFactory.answerAuth(code));
        // The WeChat login finishes asynchronously, so the user is awaited before MainActivity is
        // expected to have started.
        waitFor(() -> MyApplication.getInstance().getUser_2() != null);
        next(login, MainActivity.class);
        return MyApplication.getInstance().getUser_2();
    }

    /** The main screen on its personal-centre tab (我的). */
    static MainActivity personalCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mi_menu_li switches to the personal-centre tab; idling the main looper lets the fragment
        // change run, so centre() can find the fragment's view.
        main.findViewById(R.id.mi_menu_li).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The personal centre's own views (the home tab holds views with the same ids). */
    static View centre(MainActivity main) {
        // Fragments are searched by type and not by id, because findViewById on the activity could
        // return the home tab's view with the same id. It throws AssertionError when no
        // PersonalCenterFragment has been added yet, for example if the tab was never tapped.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalCenterFragment) return f.getView();
        throw new AssertionError("no personal centre");
    }

    /** The settings screen, opened from the personal centre's gear as a logged-in user. */
    static SettingActivity settings() {
        return settings(personalCentre());
    }

    /**
     * Takes an existing main screen, so a test can keep reading that same personal centre after
     * settings; the no-argument form builds a new one.
     */
    static SettingActivity settings(MainActivity main) {
        centre(main).findViewById(R.id.iv_setting).performClick();
        return next(main, SettingActivity.class);
    }

    /** Taps the visible view (a dialog's button) that shows this text. */
    static void clickText(View root, String text) {
        // findText returns the first match in depth-first order, so when two views show the same
        // text, the earlier one in the tree is tapped.
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    static View findText(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text matches by its
        // characters alone.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The search descends through every ViewGroup child; a leaf that is not a matching
        // TextView yields null.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A small picture file, as a gallery would hold. */
    static String photo(String name) {
        try {
            // The name alone picks the file, so a second call with the same name overwrites the
            // first picture; the front and back ID photos therefore use different names.
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
            // An 8×8 bitmap makes a real PNG at very small cost; PNG is lossless, so the quality
            // argument of 100 does not change the bytes.
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f.getPath();
        } catch (Exception e) {
            // Checked I/O failures are wrapped, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** The user picks these files in the picker the screen opened (the picker stand-in answers at once). */
    static void pick(Activity screen, String... paths) {
        // The paths must be handed over before setup() below, because the picker sets its result
        // as soon as it is created.
        PictureSelectorActivity.handFiles(paths);
        // getNextStartedActivityForResult removes the request from the queue, so each pick must
        // follow exactly one tap that opened the picker.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ActivityController<PictureSelectorActivity> picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup();
        ShadowActivity shadow = shadowOf(picker.get());
        // The picker's result code and data are delivered to the asking screen's onActivityResult,
        // as Android would do when the picker finishes.
        shadowOf(screen).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A person takes a moment between taps (some screens ignore a second tap within 700 ms of wall time). */
    static void pause() {
        // 800 ms clears the 700 ms window with 100 ms to spare.
        pause(800);
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets a new password through Settings → 修改密码, with the SMS code the server sends. */
    static ForgetPwdActivity changePassword(String mobile, String password) {
        SettingActivity settings = settings();
        // The password row opens ForgetPwdActivity for the logged-in number.
        settings.findViewById(R.id.rl_login_psd).performClick();
        ForgetPwdActivity change = next(settings, ForgetPwdActivity.class);
        change.findViewById(R.id.get_verification_code).performClick();
        // Backend.lastCode stays null until a code has been issued for the number, so the code is
        // read only after this wait.
        waitFor(() -> Backend.lastCode(mobile) != null);
        ((EditText) change.findViewById(R.id.code)).setText(Backend.lastCode(mobile));
        ((EditText) change.findViewById(R.id.pwd)).setText(password);
        // The pause keeps the submit tap from landing inside the window that follows the code
        // button's tap.
        pause();
        ShadowToast.reset();
        change.findViewById(R.id.reg_bt).performClick();
        waitFor(() -> ShadowToast.showedToast("密码修改成功"));
        // Checking the backend record, and not only the toast, proves the new password actually
        // reached the server.
        assertEquals(password, Backend.user(mobile).get("password").getAsString());
        return change;
    }
}
