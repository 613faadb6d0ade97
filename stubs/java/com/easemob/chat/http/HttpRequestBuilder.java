/*
 * Stand-in for the Easemob IM SDK's com.easemob.chat.http.HttpRequestBuilder (not served): one
 * request on an HttpURLConnection, its headers and body, sent by execute().
 */
package com.easemob.chat.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class HttpRequestBuilder {

    private final HttpURLConnection connection;
    private byte[] content;

    HttpRequestBuilder(HttpURLConnection connection) {
        this.connection = connection;
    }

    public HttpRequestBuilder header(String name, String value) {
        connection.setRequestProperty(name, value);
        return this;
    }

    public HttpRequestBuilder content(byte[] content, String contentType) {
        this.content = content;
        connection.setRequestProperty("Content-Type", contentType);
        return this;
    }

    public HttpResponse execute() throws IOException {
        if (content != null) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(content);
            } finally {
                out.close();
            }
        }
        return new HttpResponse(connection);
    }
}
