/*
 * Posts a comment or reply for an article and hands the parsed new item to the view. addComment
 * builds the form from a CommentConfig, posts it through HttpUtils, reads code and object from the
 * JSON reply, and picks the view method by commentType. recycle can set view to null, and every
 * use checks for that. A reply that arrives after the screen is gone therefore only shows its
 * toast.
 */
package com.pj.myregistermain.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.CommentConfig;
import com.pj.myregistermain.bean.NewsDetailBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.mvp.contract.CircleContract;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 文章评论：发表评论或回复，成功后交给界面显示
 */
public class CirclePresenter {
    private static final String ADD_COMMENT = "article/comment";
    private CircleContract.View view;
    private Context context;

    public CirclePresenter(CircleContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 发表评论(COMMENT)或回复(REPLY、PUBLIC，topCommentId为所回复的评论)
     */
    public void addComment(String content, final CommentConfig config) {
        Map<String, String> map = new HashMap<>();
        // content is sent as given; an empty string is not rejected here.
        map.put("articleId", String.valueOf(config.articalId));
        map.put("content", content);
        // Ids of zero or below mean absent. A plain comment sends neither field; a reply sends the
        // comment it goes under and, when set, the user it answers.
        if (config.topCommentId > 0) {
            map.put("topCommentId", String.valueOf(config.topCommentId));
        }
        if (config.replyUserId > 0) {
            map.put("replyUserId", String.valueOf(config.replyUserId));
        }
        HttpUtils.getInstance(context).loadPostByHeader(ADD_COMMENT, map, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                JsonObject json = new JsonParser().parse(s).getAsJsonObject();
                // A reply without a code field is read as -1.
                int code = json.has("code") ? json.get("code").getAsInt() : -1;
                JsonElement object = json.get("object");
                if (code == Constants.CODE_OK) {
                    ToastUtils.showShort("评论成功");
                    // The success toast appears even when there is no view or no object to add.
                    if (view == null || object == null || object.isJsonNull()) {
                        return null;
                    }
                    // Date fields in the returned item are parsed with this pattern.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    // COMMENT adds a top-level comment; any other type adds a child under the
                    // comment at circlePosition.
                    if (config.commentType == CommentConfig.Type.COMMENT) {
                        view.update2AddComment2(gson.fromJson(object, NewsDetailBean.ObjectBean.CommentsBean.class));
                    } else {
                        view.update2AddComment(config.circlePosition,
                                gson.fromJson(object, NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean.class));
                    }
                } else {
                    // A missing, JSON-null or empty msg falls back to the error_msg string
                    // resource.
                    String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? context.getResources().getString(R.string.error_msg) : msg);
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Network failures show the same generic message and leave the view unchanged.
                ToastUtils.showShort(context.getResources().getString(R.string.error_msg));
            }
        }, "1");
    }

    /**
     * 显示输入框，按config回复
     */
    public void showEditTextBody(CommentConfig config) {
        if (view != null) {
            view.updateEditTextBodyVisible(View.VISIBLE, config);
        }
    }

    /**
     * Drops only the view, so later responses and showEditTextBody calls skip it; context stays
     * for toasts and resources.
     */
    public void recycle() {
        view = null;
    }
}
