/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.http.HttpClient (not served): makes real
 * HTTP requests with HttpURLConnection against the URL given, with the set timeouts.
 */
package com.easemob.chat.http;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    private int connectTimeout = 20000;
    private int readTimeout = 20000;

    public HttpClient(Context context) {
    }

    public void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }

    public HttpRequestBuilder get(String url) throws IOException {
        return open(url, "GET");
    }

    public HttpRequestBuilder post(String url) throws IOException {
        return open(url, "POST");
    }

    private HttpRequestBuilder open(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        return new HttpRequestBuilder(connection);
    }
}
