/*
 * Sends every request through one Volley queue shared by all instances. The public load methods
 * differ only in HTTP method, form parameters, JSON body and version header, and all of them
 * funnel into load. load builds a StringRequest whose headers, parameters and body are read when
 * Volley sends it. Responses go to the task's onPostExecut. Failures go first to TokenOver with
 * this instance's context, then to onError.
 */
package com.pj.myregistermain.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.TokenOver;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley 网络请求。路径相对于服务器地址（系统属性 myregister.url，默认 Constants.url）；
 * 已登录时带上 token（请求头 authorization），*ByHeader 的最后一个参数放在请求头 version 中。
 * 表单参数用于 loadPost*，JSON 请求体用于 loadJson*。结果在主线程回调。
 */
public class HttpUtils {
    /**
     * Created once from the application context and kept for the life of the process, so it does
     * not hold on to an activity.
     */
    private static RequestQueue queue;
    private Context context;

    public HttpUtils(Context context) {
        this.context = context;
        // Locking on the class keeps two threads constructing at once from each creating a queue.
        synchronized (HttpUtils.class) {
            if (queue == null) {
                queue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
    }

    public static HttpUtils getInstance(Context context) {
        // Each call returns a new wrapper around the same shared queue.
        return new HttpUtils(context);
    }

    static String url(String path) {
        // A "myregister.url" system property overrides the base address. The path is appended
        // unchanged, so it must carry any separator itself. OkHttpFile builds its addresses the
        // same way.
        return System.getProperty("myregister.url", Constants.url) + path;
    }

    //token 和接口版本请求头
    static Map<String, String> headers(String version) {
        Map<String, String> headers = new HashMap<>();
        String token = SharedPreferencesUtils.getInstance().getString("token", "");
        // An empty or missing token sends no authorization header at all rather than an empty one.
        if (!TextUtils.isEmpty(token)) {
            headers.put("authorization", token);
        }
        if (version != null) {
            headers.put("version", version);
        }
        return headers;
    }

    public void loadGet(String path, StringAsyncTask task) {
        load(Request.Method.GET, path, null, null, null, task);
    }

    public void loadGetByHeader(String path, StringAsyncTask task) {
        // Sends the same request as loadGet: the token header is added to every request, whether
        // or not a ByHeader method is used.
        load(Request.Method.GET, path, null, null, null, task);
    }

    public void loadGetByHeader(String path, StringAsyncTask task, String version) {
        load(Request.Method.GET, path, null, null, version, task);
    }

    public void loadPost(String path, Map<String, String> params, StringAsyncTask task) {
        load(Request.Method.POST, path, params, null, null, task);
    }

    public void loadPostByHeader(String path, Map<String, String> params, StringAsyncTask task) {
        load(Request.Method.POST, path, params, null, null, task);
    }

    public void loadPostByHeader(String path, Map<String, String> params, StringAsyncTask task, String version) {
        load(Request.Method.POST, path, params, null, version, task);
    }

    public void loadByPut(String path, StringAsyncTask task) {
        load(Request.Method.PUT, path, null, null, null, task);
    }

    public void loadJson(String path, JSONObject json, StringAsyncTask task) {
        load(Request.Method.POST, path, null, json, null, task);
    }

    public void loadJsonByHeader(String path, JSONObject json, StringAsyncTask task) {
        load(Request.Method.POST, path, null, json, null, task);
    }

    public void loadJsonByPut(String path, JSONObject json, StringAsyncTask task) {
        load(Request.Method.PUT, path, null, json, null, task);
    }

    //加载网络图片
    public void myImageloader(String url, final ImageView imageView) {
        // Max width and height of 0 make Volley decode the image at full size, and RGB_565 uses
        // two bytes per pixel. With a null error listener, a failed load leaves the ImageView
        // unchanged.
        queue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, null));
    }

    private void load(int method, String path, final Map<String, String> params, final JSONObject json,
                      final String version, final StringAsyncTask task) {
        StringRequest request = new StringRequest(method, url(path), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                task.onPostExecut(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //401：token 过期
                TokenOver.over(error, context);
                task.onError(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers(version);
            }

            @Override
            protected Map<String, String> getParams() {
                // Null for GETs, parameterless PUTs and JSON requests.
                return params;
            }

            @Override
            public String getBodyContentType() {
                // A JSON body replaces form encoding. Otherwise Volley's default form content type
                // is kept.
                return json == null ? super.getBodyContentType() : "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Without JSON, Volley's default encodes getParams as a URL-encoded form, or sends
                // no body when they are null.
                return json == null ? super.getBody() : json.toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        //不重试，避免重复提交
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        queue.add(request);
    }
}
