/*
 * Callback pair for a Volley request: the response text on success, or the VolleyError.
 */
package com.pj.myregistermain.http.inf;

import com.android.volley.VolleyError;

/**
 * HttpUtils 请求结果回调
 */
public interface StringAsyncTask {
    Object onPostExecut(String result);

    void onError(VolleyError error);
}
