/*
 * Sends text messages to, and fetches messages from, the customer-service gateway over HTTP, and
 * reports each outcome through an EMValueCallBack. Both operations build their URL from the
 * service host and the app key, which must hold an organisation name and an app name separated by
 * '#'. Both run the request off the caller's thread: fetching starts a fresh thread for each call,
 * while sending is queued on a shared pool of three threads. Sending also writes the outcome back
 * into the message, setting its status and its "em_state" attribute to one of the MSG_STATE
 * constants. Callbacks run on the worker thread, not the caller's.
 */
package com.easemob.chat;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.http.HttpClient;
import com.easemob.chat.http.HttpRequestBuilder;
import com.easemob.chat.http.HttpResponse;
import com.easemob.util.EMLog;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KefuHttpClient {
    private static final String TAG = "httpclient";
    /**
     * Both timeouts are read each time a request is built, so reassigning these public fields
     * changes every later request but none already running.
     */
    public static int DEFAULT_CONNECTION_TIMEOUT = 20000;
    public static int DEFAULT_READ_TIMEOUT = 20000;
    /**
     * At most three sends are in flight at once; further sends wait in the pool's queue, and they
     * may finish in a different order from the one they were submitted in.
     */
    private static ExecutorService sendThreadPool = Executors.newFixedThreadPool(3);
    /**
     * These are the values stored under the message's "em_state" attribute; this class never sets
     * the in-progress value.
     */
    public static final int MSG_STATE_INPROGRESS = 0;
    public static final int MSG_STATE_SUCCESS = 1;
    public static final int MSG_STATE_FAIL = 2;
    
    
    /*
     * 轮询消息
     */
    public static void receiveMessages(String toUserName, EMValueCallBack<String> callback) {
        // Issues one GET for pending messages between toUserName and the current user and hands
        // the raw response body to callback.onSuccess; the method returns as soon as the thread
        // starts, without waiting for the reply.
        final String remoteUrl ;
        String kefuHost = KefuChat.getInstance().getKefuServerAddress();
        String appKey = KefuChat.getInstance().getAppkey();
        // The app key is split on '#': for "org#app", orgName is "org" and appName is "app". A key
        // without '#' throws ArrayIndexOutOfBoundsException here, on the caller's thread, before
        // any request starts.
        String orgName = appKey.split("#")[0];
        String appName = appKey.split("#")[1];
        final String from = toUserName;
        final String visitorEasemobId = EMChatManager.getInstance().getCurrentUser();
        // The format arguments are positional: 1 is the host, 2 the org, 3 the app, 4 the peer
        // user name and 5 the current user. String.format inserts the values as they are, without
        // URL encoding.
        remoteUrl = String.format("%1$s/v1/imgateway/messages?orgName=%2$s&appName=%3$s&easemobId=%4$s&visitorEasemobId=%5$s", 
                kefuHost, orgName, appName, from, visitorEasemobId);
        
        Thread receiveThread = new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    HttpClient httpClient = new HttpClient(KefuChat.getInstance().getAppContext());
                    httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                    httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);
                    
                    HttpRequestBuilder httpRequestBuilder= httpClient.get(remoteUrl);
                    HttpResponse httpResponse = httpRequestBuilder.execute();
                    int status_code = httpResponse.getStatusCode();
                    // Any 2xx code counts as success, for example 200 or 204; a code of 300 or
                    // above goes to onError with that code as the error number.
                    if (status_code >= 200 && status_code < 300) {
                        StringBuffer buffer = new StringBuffer();
                        httpResponse.read(buffer);
                        if(callback != null){
                            callback.onSuccess(buffer.toString());
                        }
                    }else{
                        if(callback != null){
                            callback.onError(status_code, "statusCode is :" + status_code);
                        }
                    }
                } catch (Exception e) {
                    // Network and read failures reach the callback as error code -1 with the
                    // exception message, which may be null.
                    EMLog.d(TAG, "e: " + e.getMessage());
                    if(callback != null){
                        callback.onError(-1, e.getMessage());
                    }
                }
            }
        });
        receiveThread.start();
    }
    
    
    public static void sendMessageByKefuRest(final EMMessage message, 
            final EMValueCallBack<String> callback) {
        // A non-text message is rejected synchronously on the caller's thread with code -1, and
        // its status and attributes are left untouched.
        if (!(message.getBody() instanceof TextMessageBody)) {
            if (callback != null) {
                callback.onError(-1, "only support text message");
            }
            return;
        }
        final TextMessageBody textMessageBody = (TextMessageBody) message.getBody();
        final String remoteUrl ;
        String kefuHost = KefuChat.getInstance().getKefuServerAddress();
        remoteUrl = String.format("%1$s/v1/imgateway/messages", kefuHost);
        EMLog.e(TAG, "sendMessageByKefuRest msgId:" + message.msgId);
        // Everything inside this task runs on the send pool, and every failure here reports code
        // -998.
        sendThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String usermsg = "";
                try {
                    JSONObject bodyJson = new JSONObject();
                    // The message's attributes become the "ext" object of the request body.
                    JSONObject extJson = new JSONObject(message.attributes);
                    bodyJson.put("from", EMChatManager.getInstance().getCurrentUser());
                    bodyJson.put("to", message.to.username);
                    usermsg =  textMessageBody.getMessage();
                    JSONArray jsonMsgBodyArr = new JSONArray();
                    JSONObject jsonMsgBody = new JSONObject();
                    jsonMsgBody.put("type", "txt");
                    jsonMsgBody.put("msg", usermsg);
                    jsonMsgBodyArr.put(jsonMsgBody);
                    // The bodies array always holds exactly one text entry.
                    bodyJson.put("bodies", jsonMsgBodyArr);
                    
                    bodyJson.put("originType", "app");
                    String appKey = KefuChat.getInstance().getAppkey();
                    String orgName = appKey.split("#")[0];
                    String appName = appKey.split("#")[1];
                    bodyJson.put("orgName", orgName);
                    bodyJson.put("appName", appName);
                    bodyJson.put("ext", extJson);
                    
                    HttpClient httpClient = new HttpClient(KefuChat.getInstance().getAppContext());
                    httpClient.setConnectTimeout(DEFAULT_CONNECTION_TIMEOUT);
                    httpClient.setReadTimeout(DEFAULT_READ_TIMEOUT);
                    
                    HttpRequestBuilder requestBuilder = httpClient.post(remoteUrl);
                    requestBuilder.header("Content-Type", "application/json");
                    requestBuilder.content(bodyJson.toString().getBytes(), "application/json");
                    HttpResponse httpResponse = requestBuilder.execute();
                    int status_code = httpResponse.getStatusCode();
                    EMLog.d(TAG, "rest status_code:" + status_code);
                    if (status_code >= 200 && status_code < 300) {
                        StringBuffer buffer = new StringBuffer();
                        httpResponse.read(buffer);
                        String result = buffer.toString();
                        // A 2xx body that is not JSON, or that lacks a "status" string, throws
                        // here; the catch below then handles it as a failure.
                        JSONObject jsonResult = new JSONObject(result);
                        if(jsonResult != null){
                            String statusParam = jsonResult.getString("status");
                            // 发送消息成功后更新message
                            if(statusParam.equalsIgnoreCase("OK")){
                                EMLog.d(TAG, "rest status_code :ok");
                                message.status = Status.SUCCESS;
                                message.attributes.put("em_state", MSG_STATE_SUCCESS);
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            }else if(statusParam.equalsIgnoreCase("FAIL")){
                                // A FAIL reply whose text contains "duplicated message" or the
                                // im_routeway_partner_002 code is still treated as delivered, so
                                // the message is marked successful and onSuccess receives the full
                                // reply.
                                if(result.contains("duplicated message") || result.contains("im_routeway_partner_002")){
                                    EMLog.d(TAG, "rest status_code: duplicated message");
                                    message.status = Status.SUCCESS;
                                    message.attributes.put("em_state", MSG_STATE_SUCCESS);
                                    if (callback != null) {
                                        callback.onSuccess(result);
                                    }
                                    
                                }else if(result.contains("im_routeway_partner_001")){
                                    // The im_routeway_partner_001 and im_routeway_partner_003
                                    // codes map to fixed error texts; any other FAIL reply passes
                                    // the whole response text to the callback.
                                    message.status = Status.FAIL;
                                    message.attributes.put("em_state", MSG_STATE_FAIL);
                                    if (callback != null) {
                                        callback.onError(-998, "Can NOT find channel");
                                    }
                                    
                                }else if(result.contains("im_routeway_partner_003")){
                                    message.status = Status.FAIL;
                                    message.attributes.put("em_state", MSG_STATE_FAIL);
                                    if (callback != null) {
                                        callback.onError(-998, "Server Got an exception");
                                    }
                                }else{
                                    message.status = Status.FAIL;
                                    message.attributes.put("em_state", MSG_STATE_FAIL);
                                    if (callback != null) {
                                        callback.onError(-998, "result is " + result);
                                    }
                                }
                                
                            }else{
                                message.status = Status.FAIL;
                                message.attributes.put("em_state", MSG_STATE_FAIL);
                                if (callback != null) {
                                    callback.onError(-998, result + "");
                                }
                            }
                            // Every parsed 2xx reply has already reported its outcome by this
                            // point, so returning keeps the non-2xx handling below from running a
                            // second time.
                            return;
                        }
                    }
                    // Reached only when the status code is outside 200–299.
                    EMLog.d(TAG, "rest status_code: FAIL :" + status_code);
                    message.status = Status.FAIL;
                    message.attributes.put("em_state", MSG_STATE_FAIL);
                    if (callback != null) {
                        callback.onError(-998, "statuscode is " + status_code);
                    }
                } catch (Exception e) {
                    // Any exception, including JSON parse errors and network errors, marks the
                    // message failed in the same way as a rejected reply.
                    e.printStackTrace();
                    EMLog.e(TAG, "rest status_code: FAIL :" + e.getMessage());
                    message.status = Status.FAIL;
                    message.attributes.put("em_state", MSG_STATE_FAIL);
                    if (callback != null) {
                        callback.onError(-998, e.getMessage());
                    }
                }
            }
        });
    }
    
    
    /**
     * Copies each entry into a new JSONObject. Null or empty input gives an empty object, and an
     * entry that JSONObject rejects is skipped after its stack trace is printed.
     */
    private static JSONObject map2json(Hashtable<String, Object> extAttrs){
        JSONObject jsonObject = new JSONObject();
        if (extAttrs == null || extAttrs.size() == 0) {
            return jsonObject;
        }
        for (String key : extAttrs.keySet()) {
            try {
                jsonObject.put(key, extAttrs.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }
}
