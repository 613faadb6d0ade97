/*
 * Shows one article and its comments: the article page loads in a WebView inside the list header,
 * and a paged comment list below it supports commenting, replying, praising and sharing. onCreate
 * reads the article id, builds the list and its header, then initData requests the article;
 * onPostExecut stores the response in ndb and list and loads the article link, and once the page
 * commits, the comment list goes to the adapter. Later pages come from onLoadMore, while
 * CirclePresenter sends new comments and reports back through update2AddComment and
 * update2AddComment2. A global layout listener measures the soft keyboard and scrolls the list so
 * the targeted item sits above the edit box, using heights stored by
 * measureCircleItemHighAndCommentItemOffset. The commentConfig field links the edit box, sending
 * and scrolling; null means a top-level comment.
 */
package com.pj.myregistermain.activity.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.adapter.NewsDetailAdapter;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.CommentConfig;
import com.pj.myregistermain.bean.CommentListBean;
import com.pj.myregistermain.bean.NewsDetailBean;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.huanxin.help.utils.CommonUtils;
import com.pj.myregistermain.mvp.contract.CircleContract;
import com.pj.myregistermain.mvp.presenter.CirclePresenter;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.recyclerview.header.CustomRefreshHeader;
import com.pj.myregistermain.tool.CallPhone;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.CommentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for the first article request (StringAsyncTask), for load-more paging
 * (LoadingListener) and for presenter results (CircleContract.View); clicks registered with this
 * are routed to onClick.
 */
public class NewsDetailActivity extends BaseActivity implements StringAsyncTask, XRecyclerView.LoadingListener, CircleContract.View {


    private Context mContext;
    /**
     * Article id taken from the "id" intent extra, or -1 when absent; it is used in every request
     * path.
     */
    private long id;
    private WebView webview;
    private TextView tvCommentCount;
    private TextView tvCount;
    private TextView tvSend;
    private ImageView ivShare;
    private TextView tvWriteComment;
    private LinearLayout ll;
    private XRecyclerView mRecyclerView;
    private View header;
    /**
     * Page number of the last requested comment page; initData asks for page 1, and onLoadMore
     * increments it first, then rolls it back if the request fails.
     */
    private int pageNo = 1;
    private View titleBar;
    private NewsDetailAdapter myAdapter;

    private RelativeLayout bodyLayout;
    private LinearLayout edittextbody;
    private EditText editText;
    /**
     * 屏幕高度
     */
    private int screenHeight;
    /**
     * 软件盘弹起后所占高度
     */
    private int currentKeyboardH;
    /**
     * 编辑框的高度
     */
    private int editTextBodyHeight;
    /**
     * First-page comments from the article response, replaced by an empty list when there are
     * none, so the later size() and setList calls always get a list.
     */
    private List<NewsDetailBean.ObjectBean.CommentsBean> list;
    private CirclePresenter presenter;
    private Dialog loadingDialog;
    /**
     * Null until the first article response arrives; the share, praise and send paths read the
     * article data from here.
     */
    private NewsDetailBean ndb;
    private ImageView ivZan;
    /**
     * Time of the last accepted praise tap, used to ignore taps that come within 700 ms of it.
     */
    private long mLasttime;
    /**
     * Added to a comment's position to get its position in the layout manager, because the views
     * placed before the comments also take positions.
     */
    public static int HEADVIEW_SIZE = 2;

    /**
     * Height of the item being commented on and, for replies, the distance from the chosen reply
     * row down to the item's bottom; both are measured when the edit box opens and read by
     * getListviewOffset.
     */
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    /**
     * Target of the next comment; null means a new top-level comment, which sendComment builds on
     * demand. It is reset to null whenever the edit box is hidden.
     */
    private CommentConfig commentConfig;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        mContext = this;
        presenter = new CirclePresenter(this, mContext);
        id = getIntent().getLongExtra("id", -1);
        initView();
    }

    /**
     * The order matters: the dialog must exist before initData shows it, and initRecyclerView
     * inflates the header that initHeader looks views up in.
     */
    private void initView() {
        loadingDialog = DialogUtil.getLoadingDialog(mContext);
        initTitle();
        initRecyclerView();
        initHeader();
        initEditComment();
        initData();
    }

    /**
     * 初始化编辑框
     */
    private void initEditComment() {
        ll = (LinearLayout) findViewById(R.id.ll);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvWriteComment = (TextView) findViewById(R.id.tv_write_comment);
        tvWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening with a null config makes the next send a top-level comment on the
                // article.
                updateEditTextBodyVisible(View.VISIBLE, null);
            }
        });
        edittextbody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        editText = (EditText) findViewById(R.id.circleEt);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 180, e.g. 12 characters gives "12/180", and
                // enables send only for non-empty text; tvSend is assigned just below, before any
                // edit can fire this watcher.
                int length = s.length();
                tvCount.setText(length + "/180");
                if (length > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });
        tvSend = (TextView) findViewById(R.id.tv_send);

        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);

        ivZan = (ImageView) findViewById(R.id.iv_zan);
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User user = MyApplication.getInstance().getUser_2();
                if (needLogin(user)) return;
                // Only taps that pass this check update mLasttime, so a burst of quick taps sends
                // at most one request per 700 ms.
                if (System.currentTimeMillis() - mLasttime < 700) {
                    return;
                }
                mLasttime = System.currentTimeMillis();
                // Sends a praise only after the article has loaded and while it is not yet
                // praised; on success the local flag is set, so later taps do nothing.
                if (ndb != null && ndb.getObject() != null && !ndb.getObject().isPraised()) {
                    // For example, id 42 gives "article/42/praise".
                    String path = "article/" + id + "/praise";
                    HttpUtils.getInstance(mContext).loadPostByHeader(path, null, new StringAsyncTask() {
                        @Override
                        public Object onPostExecut(String result) {
                            ObjectReporse or = new GsonBuilder().setDateFormat("yyyy-mm-dd hh:mm:ss").create().fromJson(result, ObjectReporse.class);
                            if (or.getCode() == Constants.CODE_OK) {
                                ToastUtils.showShort(mContext, "点赞成功");
                                ivZan.setImageResource(R.drawable.icon_zan_checked);
                                ndb.getObject().setPraised(true);
                            }
                            return null;
                        }

                        @Override
                        public void onError(VolleyError volleyError) {
                            ToastUtils.showShort("点赞失败，请稍后重试");
                        }
                    }, "1");
                }
            }
        });
        tvSend.setOnClickListener(this);
        setViewTreeObserver();
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // Sending requires a logged-in user with a token and non-blank trimmed text; on either
        // failure it returns early and the edit box stays open.
        if (presenter != null) {
            User user = MyApplication.getInstance().getUser_2();
            if (needLogin(user)) {
                return;
            }
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("评论内容不能为空...");
                return;
            }
            // With no reply target, this builds a top-level comment config whose ids are -1 and
            // whose article id comes from the loaded response.
            if (commentConfig == null) {
                commentConfig = new CommentConfig();
                commentConfig.commentType = CommentConfig.Type.COMMENT;
                commentConfig.topCommentId = -1l;
                commentConfig.replyUserId = -1l;
                commentConfig.articalId = ndb.getObject().getId();
                commentConfig.creatorName = MyApplication.getInstance().getUser_2().getNickName();
            }
            presenter.addComment(content, commentConfig);
        }
        // Hiding passes a null config, which clears commentConfig, so a reply target never carries
        // over to the next comment.
        updateEditTextBodyVisible(View.GONE, null);
    }

    /**
     * 设置title
     */
    private void initTitle() {
        titleBar = findViewById(R.id.layout_title);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText("资讯详情");
        // The title bar's right icon is a second share button; onClick sends both ids to
        // showShare.
        ImageView ivShare = (ImageView) findViewById(R.id.image_right);
        ivShare.setImageResource(R.drawable.icon_share);
        ivShare.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // For example, id 42 on page 1 requests "article/42?pageSize=10&pageNo=1"; the dialog
        // shown here is dismissed by the error paths or by the WebView callbacks once the page
        // loads.
        String path = "article/" + id + "?pageSize=10&pageNo=" + pageNo;
        loadingDialog.show();
        HttpUtils.getInstance(mContext).loadGetByHeader(path, this, "1");
    }

    /**
     * 初始化头部
     */
    private void initHeader() {
        // header is inflated and attached in initRecyclerView, which must run first.
        tvCommentCount = (TextView) header.findViewById(R.id.tv_comments_count);
        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        webview = (WebView) header.findViewById(R.id.webview);
        final WebSettings setting = webview.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(false);
        setting.setAllowFileAccess(true);// 可以读取文件缓存(manifest生效)
        setting.setDatabaseEnabled(true);
        setting.setAppCacheEnabled(true);
        setting.setLoadWithOverviewMode(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setUseWideViewPort(true);
        // Network images stay blocked until onPageFinished unblocks them, so the page text renders
        // first.
        setting.setBlockNetworkImage(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setting.setBlockNetworkImage(false);
                loadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is consumed by returning true, so links never replace the
                // article; only "tel:" followed by digits dials, e.g. "tel:123" passes "123" to
                // CallPhone.
                if (url.matches("^tel:\\d*$"))
                    CallPhone.call(NewsDetailActivity.this, url.substring("tel:".length()));
                return true;
            }

            // The comment list is handed to the adapter only once the article page is visible; the
            // count shown is the size of the first page's list.
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                loadingDialog.dismiss();
                tvCommentCount.setText("回复 " + list.size());
                myAdapter.setList(list);
            }
        });
        //点击webview空白区域，隐藏编辑框
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the edit box is open, a touch closes it and is consumed; otherwise the
                // event goes on to the WebView.
                boolean flag = false;
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        // Inflated with the list's parent only for layout params and not attached; addHeaderView
        // puts it at the top of the list.
        header = getLayoutInflater().inflate(R.layout.header_news_detail, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(header);
        myAdapter = new NewsDetailAdapter(mContext);
        myAdapter.setCirclePresenter(presenter);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        CustomRefreshHeader refreshHeader = new CustomRefreshHeader(this);
        mRecyclerView.setRefreshHeader(refreshHeader);
        mRecyclerView.setLoadingMoreProgressStyle(3);
        // Pull-to-refresh is off, which is why onRefresh is empty; load-more stays on and drives
        // onLoadMore.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setAdapter(myAdapter);

        //点击列表空白区域，隐藏编辑框
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean flag = false;
                // Same rule as on the WebView: a touch while the edit box is open closes it
                // instead of scrolling the list.
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    flag = true;
                }
                return flag;
            }
        });

    }

    @Override
    public Object onPostExecut(String result) {
        // Success needs both a non-null object and CODE_OK; otherwise the dialog is closed and the
        // server message, or a generic error when the message is null, is shown.
        ndb = new GsonBuilder().setDateFormat("yyyy-mm-dd hh:mm:ss").create().fromJson(result, NewsDetailBean.class);
        if (ndb.getObject() != null && ndb.getCode() == Constants.CODE_OK) {
            if (ndb.getObject().getComments() != null && ndb.getObject().getComments().size() > 0) {
                list = ndb.getObject().getComments();
            } else {
                list = new ArrayList<>();
            }
            myAdapter.setArticalId(ndb.getObject().getId());
            // An already-praised article shows the checked icon and disables further praise taps.
            if (ndb.getObject().isPraised()) {
                ivZan.setImageResource(R.drawable.icon_zan_checked);
                ivZan.setClickable(false);
            }
            SharedPreferencesUtils spUtil = SharedPreferencesUtils.getInstance();
            // The article link is loaded with the stored token appended as a query parameter; the
            // loading dialog stays up until the WebView callbacks dismiss it.
            String url = ndb.getObject().getLinkUrl() + "?token=" + spUtil.getString("token", null);
            webview.loadUrl(url);
        } else if (ndb.getMsg() == null) {
            loadingDialog.dismiss();
            ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
        } else {
            loadingDialog.dismiss();
            ToastUtils.showShort(ndb.getMsg());
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        loadingDialog.dismiss();
        ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
    }

    @Override
    public void onClick(View view) {
        // Both share icons open the share sheet, and the send button posts the comment.
        switch (view.getId()) {
            case R.id.image_right:
            case R.id.iv_share:
                showShare();
                break;
            case R.id.tv_send:
                sendComment();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // Nothing can be shared until the article response has been stored.
        if (ndb == null || ndb.getObject() == null) {
            return;
        }
        // The share sheet uses the article title, with the article link as both the text and the
        // URL for the targets below.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle(ndb.getObject().getTitle());
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl(ndb.getObject().getLinkUrl());
        // text是分享文本，所有平台都需要这个字段
        oks.setText(ndb.getObject().getLinkUrl());
        oks.setImageUrl("http://share-images.example/deba975f-058b-4cd7-9a31-405d626d10b1.jpg");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(ndb.getObject().getLinkUrl());
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("医约通");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(ndb.getObject().getLinkUrl());
        // For the one platform whose name matches here, the URL and text are set again to the
        // article link right before sharing.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setUrl(ndb.getObject().getLinkUrl());
                    paramsToShare.setText(ndb.getObject().getLinkUrl());
                }
            }
        });
        oks.show(NewsDetailActivity.this);

    }

    /**
     * Left empty because pull-to-refresh is disabled in initRecyclerView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the request, e.g. from 1 to 2 for "pageNo=2"; onError moves
        // it back so the next scroll asks for the same page again, while a reply that carries an
        // error keeps the new number.
        pageNo++;
        String path = "article/comment/list?articleId=" + id + "&pageSize=10&pageNo=" + pageNo;
        HttpUtils.getInstance(mContext).loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String result) {
                CommentListBean clb = new GsonBuilder().setDateFormat("yyyy-mm-dd hh:mm:ss").create().fromJson(result, CommentListBean.class);
                // A non-empty page is appended, an empty one shows "no more data", and a null
                // object shows the server message or a generic error; loadMoreComplete runs on
                // every path, including onError, so the footer always resets.
                if (clb.getObject() != null) {
                    if (clb.getObject() != null && clb.getObject().size() > 0) {
                        myAdapter.getList();
                        myAdapter.appendList(clb.getObject());
                    } else {
                        ToastUtils.showShort("暂无更多数据");
                    }
                } else if (clb.getMsg() == null) {
                    ToastUtils.showShort(mContext.getResources().getString(R.string.error_msg));
                } else {
                    ToastUtils.showShort(clb.getMsg());
                }
                mRecyclerView.loadMoreComplete();
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                mRecyclerView.loadMoreComplete();
                pageNo--;
            }
        }, "1");
    }


    /**
     * 更新评论数据
     *
     * @param circlePosition
     * @param addItem
     */
    @Override
    public void update2AddComment(int circlePosition, NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean addItem) {
        // Adds a reply under the comment at circlePosition, creating its child list when it is
        // null; the input is cleared even when addItem is null.
        if (addItem != null) {
            List<NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean> list = myAdapter.getList().get(circlePosition).getChildComments();
            if (list == null) {
                myAdapter.getList().get(circlePosition).setChildComments(new ArrayList<NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean>());
                myAdapter.getList().get(circlePosition).getChildComments().add(addItem);
            } else {
                list.add(addItem);
            }
            myAdapter.notifyDataSetChanged();
        }
        editText.setText("");
    }

    @Override
    public void update2AddComment2(NewsDetailBean.ObjectBean.CommentsBean addItem) {
        // A new top-level comment goes at the end of the adapter's list.
        if (addItem != null) {
            myAdapter.getList().add(addItem);
            myAdapter.getList().size();
            myAdapter.notifyDataSetChanged();
        }
        editText.setText("");
    }

    /**
     * 更新编辑框状态
     *
     * @param visibility
     * @param commentConfig
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // The config is stored and the target item measured before the keyboard appears, so the
        // layout listener can scroll with these heights; visibilities other than VISIBLE and GONE
        // only change the edit box.
        this.commentConfig = commentConfig;
        edittextbody.setVisibility(visibility);
        measureCircleItemHighAndCommentItemOffset(commentConfig);

        if (View.VISIBLE == visibility) {
            ll.setVisibility(View.GONE);
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);

        } else if (View.GONE == visibility) {
            ll.setVisibility(View.VISIBLE);
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
        }
    }

    /**
     * 测量偏移量
     *
     * @param commentConfig
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;

        // getChildAt indexes only attached children, so the first visible position is subtracted,
        // e.g. circlePosition 3 with first visible 4 gives child index 3 + 2 - 4 = 1; an
        // off-screen item gives null and keeps the previous height.
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = mLayoutManager.getChildAt(commentConfig.circlePosition + HEADVIEW_SIZE - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        // For a reply, the chosen row is found inside the item's CommentListView using
        // commentPosition.
        if (commentConfig.commentType == CommentConfig.Type.REPLY && selectCircleItem != null) {
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要响应评论的View
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的view的bottom到CircleItem的距离，就是要偏移的
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    // Walks up from the row, adding at each level the gap between the child's
                    // bottom and its parent's height, e.g. row bottom 120 in a list of height 200
                    // adds 80, then list bottom 300 in an item of height 340 adds 40, for 120 in
                    // total.
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    /**
     * 监听Activity的布局心愿变化处理软件盘的显示和隐藏
     * 弹写评论
     */
    private void setViewTreeObserver() {
        bodyLayout = (RelativeLayout) findViewById(R.id.bodyLayout);
        final ViewTreeObserver swipeRefreshLayoutVTO = bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible top is always counted from the status bar height, so keyboardH =
                // screenH - visible height; e.g. screenH 1920, top 60 and bottom 1100 give 1920 -
                // 1040 = 880.
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();
                int screenH = bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //统一按状态栏高度计算可见区域的顶部
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                Log.d("TAG", "screenH＝ " + screenH + " &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top + " &statusBarH=" + statusBarH);
                // Hiding or showing the edit box changes the layout and calls this listener again,
                // so only a change in height is acted on.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                // Edit box height is captured while it is shown, for use in getListviewOffset.
                editTextBodyHeight = edittextbody.getHeight();
                // Below 150 px counts as no keyboard, e.g. bottom 1920 and top 60 give 1920 - 1860
                // = 60, so the edit box closes and the reply target is cleared.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (mLayoutManager != null && commentConfig != null) {
                    // Puts the target item's top at the computed distance below the list's top, so
                    // its bottom, or the reply row, sits just above the edit box.
                    mLayoutManager.scrollToPositionWithOffset(commentConfig.circlePosition + HEADVIEW_SIZE, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        // Reads the system "status_bar_height" dimension and returns 0 when that resource is not
        // found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 计算listview需要偏移的量。
     *
     * @param commentConfig
     * @return
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        // Example: screen 1920 - item 300 - keyboard 880 - edit box 120 = 620, minus a 150 title
        // bar gives 470; a reply then adds its row offset, e.g. 120, for 590.
        if (commentConfig == null)
            return 0;

        //偏移量 ＝ 屏幕高度 － 选中项高度 － 键盘高度 － 编辑框高度 － 标题栏高度
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;

        if (titleBar != null) {
            listviewOffset -= titleBar.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            listviewOffset += selectCommentItemOffset;

        }
        Log.i("TAG", "listviewOffset : " + listviewOffset);
        return listviewOffset;
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        boolean flag = false;
        // Back with the edit box open closes it and consumes the key; the zero repeat count keeps
        // a held key from also leaving the screen.
        if ((keyCoder == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (edittextbody != null) && (edittextbody.getVisibility() == View.VISIBLE)) {

            updateEditTextBodyVisible(View.GONE, null);
            flag = true;
            return flag;
        } else {
            flag = super.onKeyDown(keyCoder, event);
            return flag;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter, created in onCreate with this activity as its view, is recycled before
        // the activity is torn down.
        if (presenter != null) {
            presenter.recycle();
        }
        super.onDestroy();
    }

    /**
     * 是否需要登录
     *
     * @param user
     * @return
     */
    private boolean needLogin(User user) {
        // No user means not logged in, and an empty token means the login expired; both open
        // LoginActivity and return true, so the caller stops.
        if (user == null) {
            isToLogin("您尚未登录，是否前去登录？");
            return true;
        } else {
            if (TextUtils.isEmpty(user.getToken())) {
                isToLogin("登录已过期，是否重新登录？");
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Starts LoginActivity from this screen.
     */
    private void isToLogin(String message) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
    }

}
