/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.http.HttpResponse (not served): the status
 * and the body of a request made with HttpURLConnection.
 */
package com.easemob.chat.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpResponse {

    private final HttpURLConnection connection;
    private final int statusCode;

    HttpResponse(HttpURLConnection connection) throws IOException {
        this.connection = connection;
        this.statusCode = connection.getResponseCode();
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Appends the body (UTF-8) to buffer and closes the connection. */
    public void read(StringBuffer buffer) throws IOException {
        InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        try {
            if (in == null) return;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            char[] chunk = new char[4096];
            for (int n; (n = reader.read(chunk)) != -1; ) buffer.append(chunk, 0, n);
        } finally {
            if (in != null) in.close();
            connection.disconnect();
        }
    }
}
