/*
 * Sends a multipart POST with string fields, file fields and an authorization header built from
 * the saved token, and reports the outcome to a FilesAsyncTask callback. The context given to the
 * constructor is used both to read shared preferences and to issue the request.
 */
package com.pj.myregistermain.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pj.myregistermain.http.inf.FilesAsyncTask;
import com.pj.myregistermain.tool.SharedPreferencesUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HttpFiles {

    private Context context;
    public HttpFiles(Context context){
        this.context = context;
    }
    /**
     * Returns the value saved under "token" in the "token" preference file, or an empty string if
     * none was saved, in which case the header is sent empty.
     */
    private String getheader() {
        Map<String, String> strparms = new HashMap<>();
        SharedPreferences sharedPreferences = SharedPreferencesUtils.read(context, "token");
        return sharedPreferences.getString("token", "");
    }

    /**
     *
     * @param path          请求路径
     * @param strings       字符串参数
     * @param files         文件参数
     * @param task          结果回调
     */
    public void load(String path, Map<String, String> strings,
                     Map<String, File> files, final FilesAsyncTask task) {
        String url = HttpUtils.url(path);

        // A new client is made per call, so the header added below applies only to this request.
        AsyncHttpClient client = new AsyncHttpClient();
        //设置请求参数 files
        RequestParams requestParams = new RequestParams();
        client.addHeader("authorization", getheader());
        // Both maps must be non-null because keySet is called on them; empty maps just add no
        // fields.
        Set<String> stringskeys = strings.keySet();
        for (Iterator<String> iterator = stringskeys.iterator(); iterator.hasNext();) {
            String key = iterator.next();
            requestParams.put(key, strings.get(key));
        }
        Set<String> fileskeys = files.keySet();
        for (Iterator<String> iterator = fileskeys.iterator(); iterator.hasNext();) {
            String key = iterator.next();
            try {
                requestParams.put(key, files.get(key));
            } catch (FileNotFoundException e) {
                // A missing file only prints a stack trace; the loop continues and the request is
                // still posted.
                e.printStackTrace();
            }
        }
        client.post(context, url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                // The raw response body goes to the callback before the superclass handler runs.
                task.onPostExecut(response);
                super.onSuccess(statusCode, response);
            }

            @Override
            public void onFailure(Throwable throwable, String response) {
                // Only the throwable reaches the callback; the response text is not passed on.
                task.onError(throwable);
                super.onFailure(throwable, response);
            }
        });
    }

}
