/*
 * Tests the customer-service chat by acting as the agent through HTTP calls on the backend's IM
 * gateway. agentInbox reads the messages the visitor has sent, and agentAnswers posts a reply from
 * the KEFU_IM account to a visitor. The main test sends two questions, waits for both to reach the
 * inbox, answers them and checks the transcript. It then leaves the chat and sends one more
 * answer, which must make the home page's red dot appear. The last test opens the chat without an
 * account and expects a toast, the screen finishing and LoginActivity started.
 */
package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.huanxin.help.ui.HuanXinLoginActivity;

import backend.Backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Online consultation: log in to the customer service, ask, read the agent's answers. */
public class ConsultationTest extends JobTest {

    /** The agent's side of the relay: what it has been sent. */
    static JsonArray agentInbox() {
        // The gateway is queried with KEFU_IM as visitorEasemobId, and its JSON reply holds the
        // messages in an entities array. An IOException is rethrown unchecked so the method can be
        // called inside a BooleanSupplier.
        try (InputStream in = new URL(Backend.url() + "v1/imgateway/messages?visitorEasemobId=" + HuanXinLoginActivity.KEFU_IM).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("entities");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void agentAnswers(String visitor, String text) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "v1/imgateway/messages").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body names the service account as sender and the visitor as receiver, with a single
        // txt body holding the text.
        String body = "{\"from\":\"" + HuanXinLoginActivity.KEFU_IM + "\",\"to\":\"" + visitor + "\",\"bodies\":[{\"type\":\"txt\",\"msg\":\"" + text + "\"}]}";
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails at once instead of leaving a later wait to time out.
        assertEquals(200, c.getResponseCode());
    }

    /** waitFor, for longer: a question waits out the IM's 30 s ack before the relay gets it, and answers are polled every 10 s. */
    static void waitLong(BooleanSupplier done) {
        // Each AssertionError from waitFor is swallowed and the wait restarted, up to 13 attempts
        // (i from 0 to 12). The 13th failure is rethrown.
        for (int i = 0; ; i++) {
            try {
                waitFor(done);
                return;
            } catch (AssertionError e) {
                if (i == 12) throw e;
            }
        }
    }

    @Test
    public void askTwoQuestionsReadTheAnswersAndSeeTheDotForALateOne() throws Exception {
        MainActivity main = next(login("13907000801"), MainActivity.class);
        main.findViewById(R.id.rl_consultation).performClick();
        HuanXinLoginActivity chat = next(main, HuanXinLoginActivity.class);
        View screen = chat.getWindow().getDecorView();
        waitFor(() -> screenText(screen).contains("已接入客服，请稍候"));

        chat.findViewById(R.id.tv_send).performClick();
        // Sending with an empty field is refused with a toast before any question goes out.
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        for (String q : new String[]{"你好，我想咨询挂号", "专家号怎么预约？"}) {
            ((EditText) chat.findViewById(R.id.et_message)).setText(q);
            chat.findViewById(R.id.tv_send).performClick();
        }
        // Both questions appear locally in send order, each with its prefix and followed by a
        // newline.
        waitFor(() -> screenText(screen).contains("我：你好，我想咨询挂号\n我：专家号怎么预约？\n"));
        waitLong(() -> agentInbox().size() == 2);
        String visitor = Backend.user("13907000801").get("hxUsername").getAsString();
        // The first inbox message must come from the IM user name that Backend stores for this
        // account.
        assertEquals(visitor, agentInbox().get(0).getAsJsonObject().get("from").getAsString());

        agentAnswers(visitor, "您好，请问有什么可以帮您？");
        agentAnswers(visitor, "在首页选专家号即可预约");
        waitLong(() -> screenText(screen).contains("客服：您好，请问有什么可以帮您？\n客服：在首页选专家号即可预约\n"));

        View dot = main.findViewById(R.id.iv_red_icon);
        // The dot starts hidden while the chat is open. After leaving with back, the late answer
        // is what must show it.
        assertEquals(View.INVISIBLE, dot.getVisibility());
        chat.onBackPressed();
        agentAnswers(visitor, "还有其他问题吗？");
        waitLong(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutAnAccountTheConsultationAsksToLogIn() throws Exception {
        HomePageTest.freshInstall();
        // The chat screen is built directly here rather than reached from the home page.
        HuanXinLoginActivity chat = org.robolectric.Robolectric.buildActivity(HuanXinLoginActivity.class).setup().get();
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        next(chat, com.pj.myregistermain.activity.login.LoginActivity.class);
    }
}
