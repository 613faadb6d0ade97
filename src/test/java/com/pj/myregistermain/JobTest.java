package com.pj.myregistermain;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.tool.JpushUtil;
import com.pj.myregistermain.tool.MapLocationUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.main.common.RegionActivity;
import com.pj.myregistermain.fragment.news.NewsInformationFragment;
import com.pj.myregistermain.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.update.UmengUpdateAgent;
import com.pj.myregistermain.application.MyApplication;

import cn.jpush.android.api.JPushInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app under Robolectric against the backend replacement started on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void freshBackendAndPermissions() throws Exception {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { opened.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        Backend.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        unanswered.clear();
        HttpUtils.getInstance(RuntimeEnvironment.getApplication()); // the app's request queue, counted from here on
        ((RequestQueue) getStatic(HttpUtils.class, "queue")).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) unanswered.add(request);
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) unanswered.remove(request);
        });
    }

    protected static final Set<Request<?>> unanswered = ConcurrentHashMap.newKeySet();

    /** Runs the main looper until every request the app has sent in this test has been answered. */
    protected static void waitForAnswers() {
        waitFor(unanswered::isEmpty);
    }

    /** Runs what sends requests while the backend does not answer (a port on this machine that takes connections and
     *  answers none, then closes), then waits for their errors. */
    protected static void offline(Runnable sends) {
        String url = System.getProperty("myregister.url");
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("myregister.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            sends.run();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        } finally {
            System.setProperty("myregister.url", url);
        }
        waitForAnswers();
    }

    /** Each test starts clean: no answer of a former test's requests lands in it, no former screen hears its events. */
    @After
    public void forgetFormerScreens() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // what this test's screens still have queued runs now, not in the next test
        // Background work the screens started (countdowns) goes on; with their windows down it asks for no frames.
        for (Activity a : opened)
            if (a.getWindow().getDecorView().isAttachedToWindow())
                a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
        RequestQueue queue = (RequestQueue) setStatic(HttpUtils.class, "queue", null);
        if (queue != null) queue.cancelAll(request -> true);
        setStatic(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        // The app posts on com.ypy.eventbus, whose stand-in keeps the bus it first got: hand it the fresh one.
        Field bus = com.ypy.eventbus.EventBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(com.ypy.eventbus.EventBus.getDefault(), de.greenrobot.event.EventBus.getDefault());
        setStatic(MapLocationUtil.class, "util", null);
        setStatic(SharedPreferencesUtils.class, "instance", null);
        for (Object[] fresh : FRESH_STATICS) setStatic((Class<?>) fresh[0], (String) fresh[1], fresh[2]);
    }

    /** Statics of the app and its stand-ins that a test sets, with the values a new process starts with. */
    private static final Object[][] FRESH_STATICS = {
            {MainActivity.class, "width", 0}, {MainActivity.class, "UNREADMSG", 0},
            {NewsInformationFragment.class, "isFirstPage", false},
            {RegionActivity.class, "mPosition", 0}, {RegionActivity.class, "totalHeight", 0},
            {JpushUtil.class, "aliasResult", -1}, {JPushInterface.class, "stopped", false},
            {WXPayEntryActivity.class, "succeedNext", false}, {WXAPIFactory.class, "pendingContext", null},
            {UmengUpdateAgent.class, "listener", null},
    };

    private static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static Object setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, value);
        return old;
    }

    /** Calls the backend replacement as another phone would, with a token and form parameters (name, value, ...);
     *  returns the envelope. Method MULTIPART posts them as a multipart form, a "files" entry as a picture. */
    protected static JsonObject envelope(String token, String method, String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            boolean get = method.equals("GET");
            URL url = new URL(Backend.url() + path + (get && form.length() > 0 ? "?" + form : ""));
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod(method.equals("MULTIPART") ? "POST" : method);
            if (token != null) c.setRequestProperty("authorization", token);
            if (method.equals("MULTIPART")) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xyz");
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < kv.length; i += 2)
                    b.append("--xyz\r\nContent-Disposition: form-data; name=\"").append(kv[i]).append('"')
                            .append(kv[i].equals("files") ? "; filename=\"p.png\"" : "").append("\r\n\r\n").append(kv[i + 1]).append("\r\n");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(b.append("--xyz--\r\n").toString().getBytes(StandardCharsets.UTF_8));
                }
            } else if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            }
            JsonObject env = JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
            if (env.get("code").getAsInt() != 0) throw new AssertionError(path + ": " + env);
            return env;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs in through the login screen with an SMS code, as a person would; a new number becomes an account. */
    protected static LoginActivity login(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.get_verification_code).performClick();
        waitFor(() -> Backend.lastCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(Backend.lastCode(mobile));
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> MyApplication.getInstance().getUser_2() != null);
        return login;
    }

    /** Runs the main looper, including delayed posts, until the condition holds (Volley answers on other threads). */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Taps a picker wheel above or below its middle row until it shows the item at this index. */
    protected static void tapTo(WheelView w, int index) {
        while (w.getCurrentItem() != index) {
            float y = w.getCurrentItem() < index ? w.getHeight() * 0.9f : w.getHeight() * 0.1f;
            long t = SystemClock.uptimeMillis();
            w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        }
    }

    /** Starts the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text that the visible views of a screen show, one line each. */
    protected static String screenText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
