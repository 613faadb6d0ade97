/*
 * Uploads form fields and files as one multipart/form-data POST over HttpURLConnection, taking the
 * address and the token and version headers from HttpUtils. loadPost runs the upload on a new
 * thread and posts the outcome to the main thread. load runs it on the caller's thread without a
 * version header. Any non-200 status or I/O failure becomes the string "error", which loadPost
 * routes to onError.
 */
package com.pj.myregistermain.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * multipart/form-data 上传：文字参数和文件（都用 partName 作为字段名）。失败时结果为 "error"。
 */
public class OkHttpFile {
    /**
     * A server body equal to this string is also treated as a failure, because results are told
     * apart only by comparing text.
     */
    private static final String ERROR = "error";
    /**
     * Bound to the main looper, so listener calls run on the UI thread whichever thread did the
     * upload.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadListener {
        void onSuccess(String result);

        void onError(String msg);
    }

    public OkHttpFile(Context context) {
    }

    //后台上传，结果在主线程回调
    public void loadPost(final String path, final Map<String, String> params, final Map<String, File> files,
                         final String partName, final UploadListener listener, final String version) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = post(path, params, files, partName, version);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ERROR.equals(result)) {
                            listener.onError(result);
                        } else {
                            listener.onSuccess(result);
                        }
                    }
                });
            }
        }).start();
    }

    //同步上传，需在子线程调用
    public String load(String path, Map<String, String> params, Map<String, File> files, String partName) {
        return post(path, params, files, partName, null);
    }

    private String post(String path, Map<String, String> params, Map<String, File> files, String partName,
                        String version) {
        // A random UUID is the boundary, so field and file content will not contain it by chance.
        String boundary = UUID.randomUUID().toString();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpUtils.url(path)).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            for (Map.Entry<String, String> header : HttpUtils.headers(version).entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // Both maps must be non-null, though either may be empty. With boundary B, field "a"
            // with value "1" is written as "--B", then a Content-Disposition line naming a, then a
            // blank line, then "1", each line ending in CRLF.
            for (Map.Entry<String, String> param : params.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // Map keys are ignored. Every file is sent under partName with its own file name, so
            // several files share one field name.
            for (File file : files.values()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + partName
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                // The whole file is read into memory before it is written, so a file needs that
                // much free heap.
                out.write(readAll(new FileInputStream(file)));
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing boundary adds two dashes after the boundary to mark the end of the body.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            out.close();
            // getResponseCode completes the request and waits for the reply. For any status other
            // than 200, the response body is not read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return ERROR;
            }
            return new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
