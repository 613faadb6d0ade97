/*
 * Drives NewsDetailActivity, the article screen. The WebView page is marked visible by hand
 * through the shadow's WebViewClient, since nothing renders it in the test. The logged-in test
 * likes the article and posts eleven comments one after another. It then reopens the article with
 * the same intent to check the count, the disabled like, the paging of older comments on scroll
 * and the share list. The logged-out test shows that liking and sending a comment both start
 * LoginActivity, and that after logging in a blank comment is refused with a toast.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.news.NewsDetailActivity;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An article: its page, like, comments, more comments, share. */
public class ArticlesTest extends JobTest {

    /** Ends a scroll at the bottom of a list, as a person's fling would. */
    static void scrollToEnd(RecyclerView rv) {
        // Jumping to the last item and idling the main looper lets layout finish before the idle
        // scroll state is reported. That idle state is the event the list answers by loading the
        // next page, as the 11 + 3 wait below relies on.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The article screen once its page has been shown (the WebView engine reports the page visible). */
    static NewsDetailActivity article(Intent intent) {
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // The URL is loaded asynchronously, so onPageCommitVisible is only sent once a URL has
        // been recorded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        shadowOf(web).getWebViewClient().onPageCommitVisible(web, shadowOf(web).getLastLoadedUrl());
        return a;
    }

    @Test
    public void readLikeCommentAndShareAnArticle() {
        login("13907000501");
        Intent intent = new Intent().putExtra("id", 4L);
        // A copy of the intent gets the explicit class name. That is what lets a.getIntent()
        // reopen the same screen later.
        NewsDetailActivity a = article(new Intent(intent).setClassName("com.pj.myregistermain", NewsDetailActivity.class.getName()));
        WebView web = a.findViewById(R.id.webview);
        // The page URL carries the stored login token as a query parameter after the article's own
        // page name.
        assertEquals(Backend.url() + "htmldoc/article4.html?token=" + SharedPreferencesUtils.getInstance().getString("token", ""),
                shadowOf(web).getLastLoadedUrl());
        assertEquals("回复 0", ((TextView) a.findViewById(R.id.tv_comments_count)).getText().toString());

        a.findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        for (int i = 1; i <= 11; i++) {
            a.findViewById(R.id.tv_write_comment).performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.editTextBodyLl).getVisibility());
            ((EditText) a.findViewById(R.id.circleEt)).setText("第" + i + "条评论");
            a.findViewById(R.id.tv_send).performClick();
            final int n = i;
            // With n comments posted the list holds n + 3 items (compare 11 + 3 below). Exceeding
            // n + 2 therefore shows that comment n arrived even if its row is not on screen; for
            // example, after the 3rd post more than 5 items.
            waitFor(() -> screenText(a.findViewById(R.id.recyclerview)).contains("第" + n + "条评论")
                    || ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > n + 2);
        }
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // Opened again: the first page holds the ten newest comments, more comments brings the first one.
        NewsDetailActivity again = article(a.getIntent());
        RecyclerView comments = again.findViewById(R.id.recyclerview);
        assertEquals("回复 10", ((TextView) again.findViewById(R.id.tv_comments_count)).getText().toString());
        // The like from the first session persists, so the icon is no longer clickable on the
        // reopened screen.
        assertTrue(!again.findViewById(R.id.iv_zan).isClickable());
        // The first scroll to the end loads the next page of comments, giving 11 comments plus 3
        // other items. The second scroll brings the oldest comment into layout so its text can be
        // read.
        scrollToEnd(comments);
        waitFor(() -> comments.getAdapter().getItemCount() == 11 + 3);
        scrollToEnd(comments);
        assertTrue(screenText(comments).contains("第1条评论"));

        again.findViewById(R.id.iv_share).performClick();
        AlertDialog share = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("微信好友", share.getListView().getAdapter().getItem(0));
        // Only the first share choice is checked and tapped.
        shadowOf(share.getListView()).performItemClick(0);
    }

    @Test
    public void aLoggedOutReaderIsSentToLogInAndAnEmptyCommentIsRefused() throws Exception {
        // Clearing the singletons first means no login kept by an earlier test's settings applies
        // here.
        HomePageTest.freshInstall();
        NewsDetailActivity a = article(new Intent().setClassName("com.pj.myregistermain", NewsDetailActivity.class.getName()).putExtra("id", 5L));
        a.findViewById(R.id.iv_zan).performClick();
        // getNextStartedActivity consumes the intent, so the second check after sending a comment
        // sees a freshly started LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.tv_write_comment).performClick();
        ((EditText) a.findViewById(R.id.circleEt)).setText("没登录的评论");
        a.findViewById(R.id.tv_send).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The same screen stays open across the login. The blank-comment check relies on it seeing
        // the new login when tv_send is clicked.
        login("13907000502");
        a.findViewById(R.id.tv_write_comment).performClick();
        ((EditText) a.findViewById(R.id.circleEt)).setText("   ");
        // A comment of spaces only counts as empty.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空...", ShadowToast.getTextOfLatestToast());
    }
}
