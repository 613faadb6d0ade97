/*
 * Static factories hand out four Dialog subclasses: a loading spinner, a horizontal progress bar,
 * a confirm dialog and a hospital search picker. Every constructor calls init(), which sets the
 * content view and looks up the child views, so they exist before any setter runs; most setters
 * return this for chaining. The search picker ties things together: it owns a LoadingDialog shown
 * during requests, fetches pages of nearby hospitals through HttpUtils into a hospitals list that
 * its adapter reads, and on a pick binds the hospital to the user with a second request before
 * notifying its listener.
 */
package com.pj.myregistermain.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.Hospital;
import com.pj.myregistermain.bean.reporse.HospitalsReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogUtil {

    public static LoadingDialog getLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * Null, empty or blank msg hides the tip line instead of showing empty text.
     */
    public static LoadingDialog getLoadingDialog(Context context, String msg) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setLoadingTips(msg);
        return dialog;
    }

    public static ConfirmDialog getConfirmDialog(Context context) {
        return new ConfirmDialog(context);
    }

    public static SearchHospitalDialog getSearchHospitalDialog(Activity context) {
        return new SearchHospitalDialog(context);
    }

    public static PJProgressDialog getProgressDialog(Context context) {
        return new PJProgressDialog(context);
    }

    /**
     * Full-screen, non-cancelable spinner dialog; its frame animation runs only between show and
     * dismiss, which the two overrides below arrange.
     */
    public static class LoadingDialog extends Dialog {

        private ImageView loadingImage;
        private Animation loadingAnimation;
        private TextView tipTextView;

        public LoadingDialog(Context context) {
            this(context, R.style.DialogFullScreen);
        }

        public LoadingDialog(Context context, int theme) {
            super(context, theme);
            init(context);
        }

        /**
         * Uses the platform default theme instead of DialogFullScreen, but builds the same
         * content.
         */
        protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            init(context);
        }

        /**
         * Taken from the ImageView after init sets loading_anim, so the cast holds only while that
         * resource is an animation-list.
         */
        private AnimationDrawable animationDrawable;

        /**
         * Inflates with no parent and hands the view to setContentView; setCancelable(false) means
         * back presses and outside taps cannot close it, so the caller has to call dismiss.
         */
        private void init(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.default_loading_dialog, null);
            loadingImage = (ImageView) view.findViewById(R.id.loading_img);
            loadingImage.setImageResource(R.drawable.loading_anim);
            animationDrawable = (AnimationDrawable) loadingImage.getDrawable();
            tipTextView = (TextView) view.findViewById(R.id.loading_text);
            setCancelable(false);
            setContentView(view);
        }

        public LoadingDialog setLoadingTips(String loadingTips) {
            // trim() makes whitespace-only text like "  " count as blank.
            if (loadingTips == null || loadingTips.trim().length() == 0) {
                tipTextView.setVisibility(View.GONE);
            } else {
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText(loadingTips);
            }
            return this;
        }

        @Override
        public void show() {
            super.show();
            // The animation starts once the window is shown and is stopped in dismiss after
            // closing, so it does not keep running while hidden.
            animationDrawable.start();
        }

        @Override
        public void dismiss() {
            super.dismiss();
            animationDrawable.stop();
        }
    }


    /**
     * Horizontal progress dialog whose percentage label follows the filled end of the bar.
     * progressMax and currentProgress mirror the bar's state: the first feeds the label position,
     * the second filters out repeated updates.
     */
    public static class PJProgressDialog extends Dialog {
        // 进度条
        private ProgressBar mProgress;
        // 进度条左上角的百分比
        private TextView mProgressNumber;
        // title标题
        private TextView mProgressTitle;
        // 按钮
        private TextView mProgressCancel;
        // 进度的最大值
        private int progressMax = 0;
        // 进度条左上角的百分比左边距
        private int defaultLeftMargin = 0;
        // 进度条中的进度
        private int currentProgress = -1;

        /**
         * Every constructor runs init, so the views exist before any setter is called.
         */
        public PJProgressDialog(Context context, int themeResId) {
            super(context, themeResId);
            init();
        }

        protected PJProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            init();
        }

        public PJProgressDialog(Context context) {
            this(context, R.style.DialogFullScreen);

        }

        /**
         * setContentView must come before the lookups; the label's left margin from the layout is
         * saved once as the baseline that changeSize adds to, and the cast requires the label's
         * parent to be a RelativeLayout.
         */
        public void init() {
            setContentView(R.layout.default_horizontal_progress_dialog);
            // 进度条
            mProgress = (ProgressBar) findViewById(R.id.progress);
            // 进度条左上角的百分比
            mProgressNumber = (TextView) findViewById(R.id.progress_number);
            // 进度数字默认的左边距
            defaultLeftMargin = ((RelativeLayout.LayoutParams) mProgressNumber.getLayoutParams()).leftMargin;
            // title标题
            mProgressTitle = (TextView) findViewById(R.id.progress_title);
            // 取消按钮
            mProgressCancel = (TextView) findViewById(R.id.cancel);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        /**
         * Returns the bar's own max, or 0 if the bar was not found.
         */
        public int getMax() {
            if (checkProgressNull()) {
                return 0;
            }
            return mProgress.getMax();
        }

        /**
         * progressMax is kept separately for changeSize: while it is 0 (never set) the label is
         * not moved.
         */
        public PJProgressDialog setMax(int max) {
            if (!checkProgressNull()) {
                progressMax = max;
                mProgress.setMax(max);
            }
            return this;
        }

        public int getProgress() {
            if (checkProgressNull()) {
                return 0;
            }
            return mProgress.getProgress();
        }

        /**
         * currentProgress starts at -1, so the first call applies even with 0, and a repeat of the
         * same value does nothing. The label prints the bar's progress after the bar clamps it to
         * its range, followed by %; a value of exactly 100 also switches the title text.
         */
        public PJProgressDialog setProgress(int progress) {
            if (!checkProgressNull()&&currentProgress!=progress) {
                currentProgress=progress;
                mProgress.setProgress(progress);
                mProgressNumber.setText(mProgress.getProgress() + "%");
                if (mProgress.getProgress() == 100) {
                    setTitle("下载完成");
                }
                changeSize();
            }
            return this;
        }

        /**
         * Places the label so its right edge meets the filled end. Example: bar width 600,
         * progressMax 100, progress 25 gives 25*600/100 = 150; with label width 40 and default
         * margin 16 the margin becomes 16+150-40 = 126. Multiplying before dividing keeps integer
         * precision. Before layout both widths are 0, so the margin stays at its default.
         */
        private void changeSize() {
            if (progressMax != 0) {
                int progressWidth = mProgress.getWidth();
                int inDeedWidth = mProgress.getProgress() * progressWidth / progressMax;
                int numWidth = mProgressNumber.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mProgressNumber.getLayoutParams();
                layoutParams.leftMargin = defaultLeftMargin + inDeedWidth - numWidth;
                mProgressNumber.setLayoutParams(layoutParams);
                mProgressNumber.invalidate();
            }
        }


        /**
         * Overloads Dialog.setTitle for String arguments and writes to the layout's title view,
         * not the window title.
         */
        public PJProgressDialog setTitle(String title) {
            if (mProgressTitle != null) {
                mProgressTitle.setText(title);
            }
            return this;
        }

        /**
         * Empty text hides the button and clears it; a null listener removes any earlier handler.
         * The two arguments are applied independently.
         */
        public PJProgressDialog setCancelButton(String msg, View.OnClickListener listener) {
            if (mProgressCancel != null) {
                if (!TextUtils.isEmpty(msg)) {
                    mProgressCancel.setVisibility(View.VISIBLE);
                    mProgressCancel.setText(msg);
                } else {
                    mProgressCancel.setVisibility(View.GONE);
                    mProgressCancel.setText("");
                }
                if (listener != null) {
                    mProgressCancel.setOnClickListener(listener);
                } else {
                    mProgressCancel.setOnClickListener(null);
                }
            }
            return this;
        }

        private boolean checkProgressNull() {
            if (mProgress == null) {
                return true;
            }
            return false;
        }
    }

    /**
     * Hospital picker: show() runs a page-1 search, results fill hospitals for HospitalAdapter,
     * and a tap either reports the 'all' row or posts the chosen id to bind it to the user.
     */
    public static class SearchHospitalDialog extends Dialog {
        private TextView search;
        private ListView listView;
        private Activity activity;
        private EditText editText;
        private HospitalAdapter adapter;
        /**
         * Added to the query only when both are non-empty, and inserted as given without URL
         * encoding.
         */
        private String latitude, longitude;
        private HttpUtils httpUtils;
        private Dialog loadingDialog;
        /**
         * 医院集合
         */
        private ArrayList<Hospital> hospitals = new ArrayList<>(0);

        /**
         * Sent as pageNo. In this class only doSearch writes it, setting 1; GetHospitalRequest
         * treats 1 as a fresh search that replaces the list and any other value as a page to
         * append.
         */
        private int pageNum = 1;
        /**
         * 监听 选择接口
         */
        private OnHospitalSelectedListener listener;

        public SearchHospitalDialog setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public SearchHospitalDialog setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public SearchHospitalDialog(Context context, int themeResId) {
            super(context, themeResId);
            init();
        }

        protected SearchHospitalDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            init();
        }

        /**
         * activity is assigned after this(...) returns, so it is still null while init runs.
         */
        public SearchHospitalDialog(Activity context) {
            this(context, R.style.DialogFullScreen);
            activity = context;
        }

        /**
         * Full screen width, height fitted to content.
         */
        private void initDialog() {
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
        }

        /**
         * listView must be found before initListView attaches the adapter, and loadingDialog must
         * exist before the search button or show() can call doSearch.
         */
        private void init() {
            setContentView(R.layout.search_hospital_dialog);
            initDialog();
            listView = (ListView) findViewById(R.id.listview);
            initListView();
            httpUtils = HttpUtils.getInstance(getContext());
            loadingDialog = DialogUtil.getLoadingDialog(getContext());
            search = (TextView) findViewById(R.id.search_bt);
            editText = (EditText) findViewById(R.id.search_content);
            editText.setHint("搜索医院");
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSearch();
                }
            });
        }

        /**
         * 隐藏输入法
         */
        private void hideInput() {
            // Does nothing unless the input method is active and the dialog window has a focused
            // view; HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
            InputMethodManager im = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im.isActive()) {
                /**
                 * getCurrentFocus() 当前界面输入框
                 */
                if (getWindow() != null && getWindow().getCurrentFocus() != null) {
                    im.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        /**
         * Example: pageNum 1, latitude 30.5, longitude 114.3 and search text "city a" give
         * hospital/nearbyHospital?pageNo=1&pageSize=10&latitude=30.5&longitude=114.3&keywords=city+a.
         * Only the keyword is URL-encoded; if encoding throws, the keyword is left out and the
         * request still goes out.
         */
        private void doSearchWithoutDialog() {
            hideInput();
            String url = "hospital/nearbyHospital?pageNo=" + pageNum + "&pageSize=10";
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                url += "&latitude=" + latitude + "&longitude=" + longitude;
            }
            String text = editText.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                try {
                    url += "&keywords=" + URLEncoder.encode(text, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            httpUtils.loadGetByHeader(url, new GetHospitalRequest(this));
        }

        /**
         * Shows the spinner and resets to page 1 so the response replaces the list instead of
         * being appended.
         */
        private void doSearch() {
            loadingDialog.show();
            pageNum = 1;
            doSearchWithoutDialog();
        }

        private void initListView() {
            adapter = new HospitalAdapter(this);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Uses position as is, as the adapter does; both read the same
                    // list.
                    long hospitalId = hospitals.get(position).getId().longValue();
                    // 选择“全部医院”
                    if (hospitalId == Integer.MAX_VALUE) {
                        // Row 0 is the synthetic entry added by GetHospitalRequest, recognised by
                        // its id Integer.MAX_VALUE; choosing it reports true and closes both
                        // dialogs with no server call.
                        listener.onHospitalSelected(true);
                        dismiss();
                        loadingDialog.dismiss();
                    } else {
                        // A real hospital is posted as hospitalId; the picker stays open behind
                        // the spinner until BindHospitalRequest handles the reply.
                        Map<String, String> map = new HashMap<>();
                        map.put("hospitalId", String.valueOf(hospitals.get(position).getId()));
                        loadingDialog.show();
                        httpUtils.loadPostByHeader("user/bindHospital", map, new BindHospitalRequest(SearchHospitalDialog.this));
                    }
                }
            });
        }

        /**
         * Reaches the dialog through a field. On an OK code it stores the returned user in
         * MyApplication, reports false to the listener and closes the picker; any other code or a
         * network error keeps the picker open and shows a retry toast.
         */
        private static final class BindHospitalRequest implements StringAsyncTask {
            private SearchHospitalDialog dialog;

            public BindHospitalRequest(SearchHospitalDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public Object onPostExecut(String data) {
                dialog.loadingDialog.dismiss();
                // Date fields in the response must use this pattern for Gson to parse them.
                Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                UserReporse reporse = gson.fromJson(data, UserReporse.class);
                if (Constants.CODE_OK == (reporse.getCode())) {
                    MyApplication.getInstance().setUser(reporse.getObject());
                    if (dialog != null) {
                        if (dialog.listener != null) {
                            dialog.listener.onHospitalSelected(false);
                        }
                        dialog.dismiss();
                    }
                } else {
                    ToastUtils.showShort(dialog.getContext(), "绑定失败请稍后再试！");
                }
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                dialog.loadingDialog.dismiss();
                ToastUtils.showShort(dialog.getContext(), "绑定失败请稍后再试！");
            }
        }

        /**
         * 根据等级显示或隐藏等级标识
         *
         * @param level 等级
         */
        public static void setLevel(int level, ImageView mIvLevel) {
            // Only level exactly 1 shows the badge. Because rows are recycled, the GONE branch
            // also clears a badge left from an earlier hospital.
            if (level == 1) {
                mIvLevel.setVisibility(View.VISIBLE);
            } else {
                mIvLevel.setVisibility(View.GONE);
            }

        }

        /**
         * Reads the dialog's hospitals list directly, so changes to it appear only after
         * notifyDataSetChanged. Row 0 is always drawn as the 'all' header, whatever it holds.
         */
        private static class HospitalAdapter extends BaseAdapter {

            private SearchHospitalDialog dialog;

            public HospitalAdapter(SearchHospitalDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public int getCount() {
                return dialog.hospitals.size();
            }

            @Override
            public Object getItem(int position) {
                return dialog.hospitals.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Ids are plain positions, not hospital ids.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Looks up child views once per new row; recycled rows reuse the ViewHolder stored
                // in the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.adapter_accept_choosehosptial, null);
                    holder = new ViewHolder();
                    holder.mTvHospital = (TextView) convertView.findViewById(R.id.hospital);
                    holder.mRl = (RelativeLayout) convertView.findViewById(R.id.relative);
                    holder.mTvAll = (TextView) convertView.findViewById(R.id.all);
                    holder.mTvAddress = (TextView) convertView.findViewById(R.id.distance);
                    holder.type = (ImageView) convertView.findViewById(R.id.type);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Both branches set both visibilities because a recycled view may come from the
                // other kind of row.
                if (position == 0) {
                    holder.mTvAll.setVisibility(View.VISIBLE);
                    holder.mRl.setVisibility(View.GONE);
                } else {
                    holder.mTvAll.setVisibility(View.GONE);
                    holder.mRl.setVisibility(View.VISIBLE);
                    final Hospital hospital = dialog.hospitals.get(position);
                    if (hospital != null) {
                        // Null or empty name and distance show as blank text, so no stale value
                        // from a recycled row remains.
                        holder.mTvHospital.setText(TextUtils.isEmpty(hospital.getName()) ? "" : (hospital.getName()));
                        holder.mTvAddress.setText(TextUtils.isEmpty(hospital.distance) ? "" : hospital.distance);
                        holder.mTvAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(hospital.getLongitude()) && !TextUtils.isEmpty(hospital.getLatitude())) {}

                            }
                        });
                        SearchHospitalDialog.setLevel(hospital.getLevel(), holder.type);
                    }
                }

                return convertView;
            }

            private static class ViewHolder {
                TextView mTvHospital;
                RelativeLayout mRl;
                TextView mTvAll;
                TextView mTvAddress;
                ImageView type;
            }
        }

        /**
         * Parses a hospital page, updates hospitals according to pageNum and refreshes the list;
         * the spinner is dismissed first, whatever the outcome.
         */
        private static class GetHospitalRequest implements StringAsyncTask {
            private SearchHospitalDialog dialog;

            public GetHospitalRequest(SearchHospitalDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public Object onPostExecut(String data) {
                if (dialog != null) {
                    if (dialog.loadingDialog != null && dialog.loadingDialog.isShowing()) {
                        dialog.loadingDialog.dismiss();
                    }
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                    HospitalsReporse reporse = gson.fromJson(data, HospitalsReporse.class);
                    if (reporse.getCode() == Constants.CODE_OK) {
                        //如果是第一次搜索，则直接对集合进行赋值
                        if (1 == dialog.pageNum) {
                            dialog.hospitals.clear();
                            if (reporse.getObject() != null && reporse.getObject().size() > 0) {
                                dialog.hospitals.addAll(reporse.getObject());
                            } else {
                                ToastUtils.showShort(dialog.getContext(), "未搜索到指定医院医院");
                            }
                        } else {//加载更多
                            if (reporse.getObject() != null && reporse.getObject().size() > 0) {
                                dialog.hospitals.addAll(reporse.getObject());
                            } else {
                                ToastUtils.showShort(dialog.getContext(), "没有更多医院了");
                            }
                        }
                    } else {
                        // A non-OK code shows the server message, or a fixed notice when it is
                        // empty, and leaves the list as it was.
                        if (TextUtils.isEmpty(reporse.getMsg())) {
                            ToastUtils.showLong(dialog.getContext(), "为了给您更好的服务，服务器正在升级，请稍后再试！");
                        } else {
                            ToastUtils.showLong(dialog.getContext(), reporse.getMsg());
                        }
                    }
                    // On page 1 a row named 全部医院 with id Integer.MAX_VALUE goes to index 0, after
                    // any clear above; the adapter draws index 0 as the header and the click
                    // handler matches the id.
                    if (dialog.pageNum == 1) {
                        Hospital hospital = new Hospital();
                        hospital.setName("全部医院");
                        hospital.setId(Long.valueOf(Integer.MAX_VALUE));
                        dialog.hospitals.add(0, hospital);
                        dialog.adapter.notifyDataSetChanged();
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError error) {
                // Network failures only dismiss the spinner and show a long toast; the list keeps
                // its previous contents.
                if (dialog != null) {
                    if (dialog.loadingDialog != null) {
                        dialog.loadingDialog.dismiss();
                    }
                    ToastUtils.showLong(dialog.getContext(), "为了给您更好的服务，服务器正在升级，请稍后再试！");
                }
            }
        }

        public SearchHospitalDialog setOnHospitalSelectedListener(OnHospitalSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void show() {
            // Every show starts a new page-1 search with the spinner, so reopening the dialog
            // refreshes results for the current text and location.
            super.show();
            doSearch();
        }

        public interface OnHospitalSelectedListener {

            /**
             * true means the 'all hospitals' row was chosen; false means a specific hospital was
             * bound to the user.
             */
            void onHospitalSelected(boolean state);
        }
    }


    /**
     * Title, message and up to two buttons from default_confirm_dialog; these setters only ever
     * switch the divider between the buttons on, never off.
     */
    public static class ConfirmDialog extends Dialog {
        private TextView title;
        private TextView content;

        private Button positiveButton;
        private Button negativeButton;

        private View divider;

        public ConfirmDialog(Context context) {
            this(context, R.style.DefaultDialogTheme);
        }

        public ConfirmDialog(Context context, int theme) {
            super(context, theme);
            init();
            // Window animations are set after init, once the content is attached.
            this.getWindow().setWindowAnimations(R.style.dialog_anim);
        }

        protected ConfirmDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            init();
            this.getWindow().setWindowAnimations(R.style.dialog_anim);
        }

        private void init() {
            setContentView(R.layout.default_confirm_dialog);

            positiveButton = (Button) findViewById(R.id.positiveButton);
            negativeButton = (Button) findViewById(R.id.negativeButton);

            title = (TextView) findViewById(R.id.title);
            content = (TextView) findViewById(R.id.message);

            divider = findViewById(R.id.divider);
        }


        /**
         * Empty text hides the button. The divider turns on only if the negative button is already
         * visible, so with two buttons it appears when the second setter runs.
         */
        public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
            if (TextUtils.isEmpty(text)) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(text);
                positiveButton.setOnClickListener(listener);
                if (negativeButton.getVisibility() == View.VISIBLE) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }



        /**
         * Same rules as setPositiveButton with the roles swapped.
         */
        public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
            if (TextUtils.isEmpty(text)) {
                negativeButton.setVisibility(View.GONE);
            } else {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(text);
                negativeButton.setOnClickListener(listener);
                if (positiveButton.getVisibility() == View.VISIBLE) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            return this;
        }

        /**
         * Overloads Dialog.setTitle for String; empty text clears and hides the title view instead
         * of leaving a blank line.
         */
        public ConfirmDialog setTitle(String text) {
            if (!TextUtils.isEmpty(text)) {
                title.setText(text);
                title.setVisibility(View.VISIBLE);
            } else {
                title.setText("");
                title.setVisibility(View.GONE);
            }
            return this;
        }


        /**
         * Sets the message without changing visibility.
         */
        public ConfirmDialog setContent(String text) {
            content.setText(text);
            return this;
        }
    }
}
