package com.pj.myregistermain.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.KefuChatManager;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pj.myregistermain.JobTest;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.huanxin.help.ui.HuanXinLoginActivity;

import backend.Backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Job 9: online consultation: log in to the customer service, send a message, receive the agent's answer. */
public class ConsultationTest extends JobTest {

    static final String AGENT = "kefu_agent_1";

    /** A text message to someone, as a chat screen would make it (the app has none; the stand-in keeps the maker package-private). */
    static EMMessage textTo(String to, String text) throws Exception {
        Constructor<EMMessage> c = EMMessage.class.getDeclaredConstructor(EMMessage.Type.class);
        c.setAccessible(true);
        EMMessage m = c.newInstance(EMMessage.Type.TXT);
        m.addBody(new TextMessageBody(text));
        Constructor<?> contact = Class.forName("com.easemob.chat.EMContact").getDeclaredConstructor(String.class);
        contact.setAccessible(true);
        Field f = EMMessage.class.getDeclaredField("to");
        f.setAccessible(true);
        f.set(m, contact.newInstance(to));
        return m;
    }

    /** The agent's side of the gateway: what it is sent, and its answer. */
    static JsonArray agentInbox() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "v1/imgateway/messages?visitorEasemobId=" + AGENT).openConnection();
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("entities");
        }
    }

    static void agentAnswers(String visitor, String text) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "v1/imgateway/messages").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        String body = "{\"from\":\"" + AGENT + "\",\"to\":\"" + visitor + "\",\"bodies\":[{\"type\":\"txt\",\"msg\":\"" + text + "\"}]}";
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void logInSendAMessageAndReceiveTheAnswer() throws Exception {
        System.setProperty("easemob.appkey", "pjhealth#kefu");
        MainActivity main = next(login("13907000801"), MainActivity.class);
        main.findViewById(R.id.rl_consultation).performClick();
        HuanXinLoginActivity chat = next(main, HuanXinLoginActivity.class);
        TextView status = chat.findViewById(R.id.tv_status);
        waitFor(() -> "已接入客服，请稍候".equals(status.getText().toString()));
        String visitor = Backend.user("13907000801").get("hxUsername").getAsString();
        assertEquals(visitor, KefuChatManager.getInstance().getCurrentUser());

        List<String> answers = new CopyOnWriteArrayList<>();
        KefuChatManager.getInstance().registerEventListener(e -> answers.add(((TextMessageBody) ((EMMessage) e.getData()).getBody()).getMessage()),
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        KefuChatManager.getInstance().bindChatUI(AGENT);
        try {
            CountDownLatch sent = new CountDownLatch(1);
            KefuChatManager.getInstance().sendMessage(textTo(AGENT, "你好，我想咨询挂号"), new EMCallBack() {
                public void onSuccess() { sent.countDown(); }
                public void onProgress(int progress, String s) { }
                public void onError(int code, String error) { }
            });
            // No IM server acks here, so after its 30 s wait the Kefu code sends over the REST gateway.
            assertTrue(sent.await(45, TimeUnit.SECONDS));
            JsonObject asked = agentInbox().get(0).getAsJsonObject();
            assertEquals(visitor, asked.get("from").getAsString());
            assertEquals("你好，我想咨询挂号", asked.getAsJsonArray("bodies").get(0).getAsJsonObject().get("msg").getAsString());

            agentAnswers(visitor, "您好，请问有什么可以帮您？");
            for (int i = 0; i < 150 && answers.isEmpty(); i++) Thread.sleep(100);
            assertEquals("[您好，请问有什么可以帮您？]", answers.toString());
        } finally {
            KefuChatManager.getInstance().unBind();
        }
    }

    @Test
    public void withoutAnAccountTheConsultationAsksToLogIn() throws Exception {
        HomePageTest.freshInstall();
        HuanXinLoginActivity chat = org.robolectric.Robolectric.buildActivity(HuanXinLoginActivity.class).setup().get();
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        next(chat, com.pj.myregistermain.activity.login.LoginActivity.class);
    }
}
