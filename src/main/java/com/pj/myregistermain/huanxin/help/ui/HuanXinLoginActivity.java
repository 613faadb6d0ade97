/*
 * Opens a customer-service chat. If login saved a chat account, it signs in with it, shows the
 * conversation with KEFU_IM and sends typed questions there. If no account was saved, it sends the
 * user to LoginActivity. After login, one static listener receives new messages and reads the
 * static shown field to choose between redrawing the open screen and posting a red-point event.
 * onCreate sets shown before login and onDestroy clears it, so the listener only targets a screen
 * between those two calls. The message list is always rebuilt from the library's stored
 * conversation, never kept here.
 */
package com.pj.myregistermain.huanxin.help.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.KefuChatManager;
import com.easemob.chat.TextMessageBody;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线咨询：用登录时保存的环信账号(hx_name、hx_psd)登录客服；"message_to"为咨询类别
 */
public class HuanXinLoginActivity extends BaseActivity {
    /** 客服的IM服务号：问题发给它，回答由它发来 */
    public static final String KEFU_IM = "pjhealth_kefu";
    /** 打开着的咨询界面 */
    private static HuanXinLoginActivity shown;
    /** 新的回答：界面打开着就显示，否则首页咨询入口显示红点 */
    private static final EMEventListener newMessage = new EMEventListener() {
        @Override
        public void onEvent(EMNotifierEvent event) {
            // Reads the static field once, so the check and the runOnUiThread call use the same
            // screen even if shown changes in between.
            final HuanXinLoginActivity chat = shown;
            // A screen that is finishing counts as closed, so the answer is flagged by the red
            // point instead.
            if (chat != null && !chat.isFinishing()) {
                // The list is rebuilt through runOnUiThread because the event may come on another
                // thread.
                chat.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chat.showMessages();
                    }
                });
            } else {
                // With no open screen, this posts ShowRedPoint with showIcon set on the default
                // EventBus, for whichever subscriber draws the home-page dot.
                Event.ShowRedPoint show = new Event.ShowRedPoint();
                show.showIcon = true;
                EventBus.getDefault().post(show);
            }
        }
    };
    private Dialog loadingDialog;
    private TextView tvStatus;
    private ListView lvMessages;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanxin_login);
        ((TextView) findViewById(R.id.title)).setText("在线咨询");
        tvStatus = getViewById(R.id.tv_status);
        lvMessages = getViewById(R.id.lv_messages);
        etMessage = getViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(this);
        // Both values default to empty, so a missing hx_name or hx_psd is treated as not logged
        // in.
        String name = SharedPreferencesUtils.getInstance().getString("hx_name", "");
        String psd = SharedPreferencesUtils.getInstance().getString("hx_psd", "");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psd)) {
            ToastUtils.showShort("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            // Returns before shown is set, so a screen closed here never becomes the listener's
            // target.
            finish();
            return;
        }
        // Set before login starts, so an answer that arrives right after the listener is
        // registered finds this screen.
        shown = this;
        // The dialog stays up until login succeeds or fails, and both callbacks dismiss it on the
        // main thread.
        loadingDialog = DialogUtil.getLoadingDialog(this);
        loadingDialog.show();
        KefuChatManager.getInstance().login(name, psd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // 登录时保存的会话在另一线程载入，这里等它载入完再显示
                KefuChatManager.getInstance().loadAllConversations();
                // The listener is static and holds no activity; it only reads shown when an event
                // arrives.
                KefuChatManager.getInstance().registerEventListener(newMessage,
                        new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
                KefuChatManager.getInstance().bindChatUI(KEFU_IM);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        tvStatus.setText("已接入客服，请稍候");
                        showMessages();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        // An empty error text falls back to a generic message, and the screen
                        // closes because there is no chat to show.
                        ToastUtils.showShort(TextUtils.isEmpty(error) ? "连接客服失败，请稍后再试" : error);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears shown only if it still points here, so a newer screen created before this one is
        // destroyed keeps receiving answers.
        if (shown == this) {
            shown = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send) {
            // trim makes input of only spaces count as empty.
            String content = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入您的问题");
                return;
            }
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.addBody(new TextMessageBody(content));
            message.setReceipt(KEFU_IM);
            // No send callback is passed; the list is redrawn right away from the stored
            // conversation.
            KefuChatManager.getInstance().sendMessage(message, null);
            etMessage.setText("");
            showMessages();
        }
    }

    /** 会话中的消息，自己的问题和客服的回答 */
    private void showMessages() {
        List<String> lines = new ArrayList<>();
        // Rebuilds the whole list on every call from every message in the KEFU_IM conversation, in
        // the order getAllMessages returns them.
        for (EMMessage m : KefuChatManager.getInstance().getConversation(KEFU_IM).getAllMessages()) {
            // Bodies that are not text show a placeholder instead of their content.
            String text = m.getBody() instanceof TextMessageBody ? ((TextMessageBody) m.getBody()).getMessage() : "[暂不支持显示此类消息]";
            // A message counts as the service's when its sender is KEFU_IM; every other message is
            // labelled as the user's.
            lines.add((KEFU_IM.equals(m.getFrom()) ? "客服：" : "我：") + text);
        }
        lvMessages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
