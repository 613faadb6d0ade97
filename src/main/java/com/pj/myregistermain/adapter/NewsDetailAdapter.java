/*
 * Binds each top-level comment of a news article into a row showing the author, time, content,
 * avatar, reply count and a nested list of child comments. Tapping the reply count or a child
 * comment opens a reply editor through the CirclePresenter. Before that, the current user must be
 * logged in with a non-empty token, otherwise the login screen starts. A child comment written by
 * the current user opens a CommentDialog instead, and any long press also opens that dialog. The
 * article id and presenter are set from outside and read when a tap happens.
 */
package com.pj.myregistermain.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.CommentConfig;
import com.pj.myregistermain.bean.NewsDetailBean;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.dialog.CommentDialog;
import com.pj.myregistermain.mvp.presenter.CirclePresenter;
import com.pj.myregistermain.ui.CommentListView;

public class NewsDetailAdapter extends BaseRecyclerAdapter<NewsDetailBean.ObjectBean.CommentsBean> {
    private Context context;
    private TextView tvName;
    private TextView tvAddTime;
    private TextView tvContent;
    private TextView tvCommentsCount;
    private ImageView civHeader;
    /**
     * While null, reply taps build no config and do nothing; CommentDialog still receives this
     * value as it is.
     */
    private CirclePresenter presenter;

    private CommentListView commentList;

    /**
     * Read when a tap happens, not at bind time; it stays 0 until setArticalId is called.
     */
    private long articalId;

    public void setCirclePresenter(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    public void setArticalId(long articalId) {
        this.articalId = articalId;
    }



    public NewsDetailAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_comments_list;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, final int position, final NewsDetailBean.ObjectBean.CommentsBean entity) {
        // initView must run first, because every later step uses the view fields it fills for this
        // row.
        initView(holder);
        initData(entity);
        initChildCommentList(position, entity);
        initListener(position, entity);
    }

    private void initListener(final int position, final NewsDetailBean.ObjectBean.CommentsBean entity) {

        tvCommentsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is fetched on each tap, so a login that happens after binding is picked
                // up.
                User user = MyApplication.getInstance().getUser_2();
                if (!needLogin(user)) {
                    if (presenter!=null) {
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = position;
                        // A public comment replies to the top-level comment: replyUserId is its
                        // author and topCommentId is its id, while circlePosition is the row's
                        // position.
                        config.commentType = CommentConfig.Type.PUBLIC;
                        config.replyUserId=entity.getCreatorId();
                        config.articalId=articalId;
                        config.topCommentId=entity.getId();
                        config.creatorName=MyApplication.getInstance().getUser_2().getNickName();
                        presenter.showEditTextBody(config);
                    }
                }
            }
        });
    }

    /**
     * 初始化子评论列表
     */
    private void initChildCommentList(final int position, final NewsDetailBean.ObjectBean.CommentsBean entity) {
        // The child list is shown and given handlers only when there is at least one child
        // comment; otherwise it is hidden.
        if (entity.getChildComments() != null && entity.getChildComments().size() > 0) {
            commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(final int commentPosition) {
                    // commentPosition indexes this row's child list, which is the same list given
                    // to setDatas below.
                    final NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean commentItem = entity.getChildComments().get(commentPosition);
                    User user = MyApplication.getInstance().getUser_2();
                    if (!needLogin(user)) {
                        // When the tapped child comment is the user's own, a dialog opens instead
                        // of a reply editor.
                        if (MyApplication.getInstance().getUser_2().getId().longValue() == commentItem.getCreatorId()) {
                            CommentDialog dialog = new CommentDialog(context, presenter, commentItem, position);
                            dialog.show();
                        } else {
                            if (presenter!=null){
                                CommentConfig config = new CommentConfig();
                                config.circlePosition = position;
                                config.commentPosition = commentPosition;
                                // A reply records both the row position and the child index, and
                                // it targets the child's author by name and id under the same
                                // top-level comment.
                                config.commentType = CommentConfig.Type.REPLY;
                                config.replyUserName = commentItem.getCreatorName();
                                config.replyUserId=commentItem.getCreatorId();
                                config.articalId=articalId;
                                config.topCommentId=entity.getId();

                                config.creatorName=MyApplication.getInstance().getUser_2().getNickName();
                                presenter.showEditTextBody(config);
                            }

                        }

                    }
                }
            });

            commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(final int commentPosition) {
                    // A long press opens the dialog for any child comment, with no login or author
                    // check.
                    final NewsDetailBean.ObjectBean.CommentsBean.ChildCommentsBean commentItem = entity.getChildComments().get(commentPosition);
                    CommentDialog dialog = new CommentDialog(context, presenter, commentItem, position);
                    dialog.show();
                }
            });

            commentList.setDatas(entity.getChildComments());
            commentList.setVisibility(View.VISIBLE);
        } else {
            commentList.setVisibility(View.GONE);
        }

    }

    private void initData(NewsDetailBean.ObjectBean.CommentsBean entity) {
        tvName.setText(entity.getCreatorName());
        tvAddTime.setText(entity.getReplyTime());
        tvContent.setText(entity.getContent());
        if (entity.getChildComments() != null) {
            // The count is the number of child comments held in this entity; a null list shows
            // "0".
            tvCommentsCount.setText("" + entity.getChildComments().size());
        } else {
            tvCommentsCount.setText("0");
        }


        Glide.with(context).load(entity.getAvatar()).into(civHeader);
    }

    private void initView(BaseRecyclerViewHolder holder) {
        tvName = (TextView) holder.getView(R.id.tv_name);
        tvAddTime = (TextView) holder.getView(R.id.tv_add_time);
        tvContent = (TextView) holder.getView(R.id.tv_content);
        tvCommentsCount = (TextView) holder.getView(R.id.tv_comments_cocunt);
        civHeader = (ImageView) holder.getView(R.id.civ_header);
        commentList = (CommentListView) holder.getView(R.id.commentList);
    }


    /**
     * 判断登录状态，未登录时跳转登录页
     */
    private boolean needLogin(User user) {
        // Returns true when login is needed: a null user or an empty token starts LoginActivity.
        // It returns false only for a user with a token.
        boolean state = true;
        if (user == null) {
            isToLogin("您尚未登录，是否前去登录？");
        } else if (TextUtils.isEmpty(user.getToken())) {
            isToLogin("登录已过期，是否重新登录？");
        } else {
            state = false;
        }
        return state;
    }

    private void isToLogin(String message) {
        // Starts LoginActivity directly from the adapter's context.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
