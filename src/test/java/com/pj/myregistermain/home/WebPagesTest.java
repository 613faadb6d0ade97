/*
 * Opens the app's web pages from the home page, the login screen and a direct intent. It checks
 * which address each page loads, whether the login token is appended, and how each page's
 * WebViewClient treats taps on links. A tap is simulated by calling the page's own WebViewClient.
 * Its return value and the WebView's last loaded address together show whether the page handled
 * the link, loaded it, or started another activity.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.main.VideoActivity;
import com.pj.myregistermain.activity.main.banner.RedBagActivity;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The web pages: agreement/banner pages with the token, the lottery, video, red packet, simple page. */
@Config(qualifiers = "w360dp-h3000dp")
public class WebPagesTest extends JobTest {

    static String loaded(Activity a, int webId) {
        // Reads the address last recorded by Robolectric's WebView shadow.
        return shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
    }

    /** A tap on a link in the page, as the WebView engine reports it. */
    static boolean tapLink(Activity a, int webId, String url) {
        WebView web = a.findViewById(webId);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A true result means the activity took over the link instead of letting the WebView
        // navigate to it.
        return client.shouldOverrideUrlLoading(web, url);
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void pagesFromTheHomePageOpenWithTheTokenWhereAsked() {
        next(login("13907000901"), MainActivity.class);
        String token = SharedPreferencesUtils.getInstance().getString("token", "");
        MainActivity home = HomePageTest.home();

        // Banner 7 opens the guide page, whose address carries the token as a query.
        HomePageTest.tapBanner(home, 7);
        AgreementActivity guide = next(home, AgreementActivity.class);
        assertEquals("就医指南", title(guide));
        assertEquals(Backend.url() + "htmldoc/guide.html?token=" + token, loaded(guide, R.id.fullWebView));
        // A link to another backend page returns true, and the activity loads that page itself.
        assertTrue(tapLink(guide, R.id.fullWebView, Backend.url() + "htmldoc/more.html"));
        assertEquals(Backend.url() + "htmldoc/more.html", loaded(guide, R.id.fullWebView));
        // A link asking for the normal order screen opens registration and closes the page.
        assertTrue(tapLink(guide, R.id.fullWebView, "http://www.health-app.example/app?go=normalOrder"));
        next(guide, NomalRegisterActivity.class);
        assertTrue(guide.isFinishing());

        home.findViewById(R.id.frg).performClick();
        AgreementActivity lottery = next(home, AgreementActivity.class);
        assertEquals("拼手气红包", title(lottery));
        assertTrue(loaded(lottery, R.id.fullWebView).endsWith("/LotteryTurntable/app/index.html?token=" + token));
        // A share action link opens a dialog listing share targets, and the fifth entry must be
        // the Weibo one.
        tapLink(lottery, R.id.fullWebView, "http://www.health-app.example/drawShareAction?shareURL=http://www.health-app.example/s/1");
        AlertDialog share = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新浪微博", share.getListView().getAdapter().getItem(4));

        // Banner 0 plays a video from a fixed address.
        HomePageTest.tapBanner(home, 0);
        VideoActivity video = next(home, VideoActivity.class);
        assertEquals("http://www.clinic-app.example/video/training.mp4",
                shadowOf((android.widget.VideoView) video.findViewById(R.id.video)).getVideoURIString());

        // Banner 6 opens the red packet page. Sharing opens a new dialog, and the go button closes
        // the page.
        HomePageTest.tapBanner(home, 6);
        RedBagActivity redBag = next(home, RedBagActivity.class);
        assertTrue(loaded(redBag, R.id.webview).endsWith("/orderCpltCoupons/page4App.html"));
        redBag.findViewById(R.id.tv_share).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != share);
        redBag.findViewById(R.id.tv_go).performClick();
        assertTrue(redBag.isFinishing());
    }

    @Test
    public void theAgreementHasNoTokenAndTheSimplePageKeepsItsLinks() {
        // The agreement is opened from the login screen with no login, so its address has no
        // token.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        AgreementActivity agreement = next(login, AgreementActivity.class);
        assertEquals("http://www.registry.example/htmldoc/userAgreement.html", loaded(agreement, R.id.fullWebView));
        // A tel link is handed to another activity as its data, so no page loads in the WebView.
        assertTrue(tapLink(agreement, R.id.fullWebView, "tel:4008001234")); // the dialer, not an error page
        assertEquals("tel:4008001234", shadowOf(agreement).getNextStartedActivity().getDataString());

        Intent intent = new Intent().setClassName("com.pj.myregistermain", SimpleWebViewActivity.class.getName())
                .putExtra("title", "会员规则").putExtra("url", Backend.url() + "htmldoc/vip.html");
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
        assertEquals("会员规则", title(page));
        assertEquals(Backend.url() + "htmldoc/vip.html", loaded(page, R.id.webview));
        // The simple page also claims backend links, but it keeps its own page: the last loaded
        // address is unchanged.
        assertTrue(tapLink(page, R.id.webview, Backend.url() + "htmldoc/other.html"));
        assertEquals(Backend.url() + "htmldoc/vip.html", loaded(page, R.id.webview));
        tapLink(page, R.id.webview, "tel:4008001234");
        assertEquals("tel:4008001234", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
