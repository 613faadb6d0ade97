/*
 * Callback pair for a file upload: the response text on success, or the thrown error.
 */
package com.pj.myregistermain.http.inf;

/**
 * HttpFiles 上传结果回调
 */
public interface FilesAsyncTask {
    Object onPostExecut(String result);

    void onError(Throwable throwable);
}
