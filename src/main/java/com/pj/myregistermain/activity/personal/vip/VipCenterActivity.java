/*
 * Shows a member center screen: on creation it registers for EventBus events, sizes the pager,
 * then requests "member/center" and, on success, stores the returned object in obj and renders the
 * name, level badge, a pager of level background images and the HTML condition and rights texts.
 * Paging swaps those texts to the selected item and enables or disables the arrow buttons, which
 * move the pager by one page. The recharge and confirm buttons open the recharge screen, and a
 * ShowDialog2 event refreshes the level and shows a notice dialog. obj and imgs are shared by the
 * listener, the adapter and the click handler, and both stay empty until the request succeeds.
 */
package com.pj.myregistermain.activity.personal.vip;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.SimpleWebViewActivity;
import com.pj.myregistermain.activity.personal.wallet.NewRechargeActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.VipCenterBean;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityVipCenterBinding;
import com.pj.myregistermain.databinding.DialogVipNoticeBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心
 */
public class VipCenterActivity extends BaseActivity {
    /**
     * Set in onCreate before anything else runs; every view on the screen is reached through it.
     */
    private ActivityVipCenterBinding binding;
    private HttpUtils httpUtils;
    /**
     * Created in initDefault, which must run before getData shows it.
     */
    private Dialog loadingDialog;
    /**
     * One ImageView per member item, built in initImags; index i here matches index i of obj's
     * member items, which is what lets the page listener use the pager position for both.
     */
    private List<ImageView> imgs;
    /**
     * Null until the member center request succeeds; the description button checks for that, and
     * the page listener relies on it being set before the adapter exists.
     */
    private VipCenterBean.ObjectBean obj;
    /**
     * The notice dialog currently shown, kept so the next event can dismiss it and its confirm
     * button can close it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_center);
        // Needed for onEvent to receive ShowDialog2; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Order matters: getData uses loadingDialog and httpUtils, which initDefault creates.
        initDefault();
        getData();
        setListener();
    }

    private void setListener() {
        binding.tvRecharge.setOnClickListener(this);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only fires once setData has attached the adapter, which happens after obj is
                // assigned.
                Spanned sp = Html.fromHtml(obj.getMemberItems().get(position).getMemberCondition());
                Spanned sp1 = Html.fromHtml(obj.getMemberItems().get(position).getMemberRights());
                binding.tvCondition.setText(sp);
                binding.tvRightAndInterests.setText(sp1);
                // With three items, position 0 disables only the left arrow, position 2 (size
                // minus one) disables only the right, and position 1 enables both; a single item
                // disables both.
                if (position == 0) {
                    binding.ibLeft.setEnabled(false);
                    binding.ibLeft.setImageResource(R.drawable.ic_page_left_enable_false);
                } else {
                    binding.ibLeft.setEnabled(true);
                    binding.ibLeft.setImageResource(R.drawable.ic_page_left_enable_true);
                }
                if (position == obj.getMemberItems().size() - 1) {
                    binding.ibRight.setEnabled(false);
                    binding.ibRight.setImageResource(R.drawable.ic_page_right_enable_false);
                } else {
                    binding.ibRight.setEnabled(true);
                    binding.ibRight.setImageResource(R.drawable.ic_page_right_enable_true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.ibLeft.setOnClickListener(this);
        binding.ibRight.setOnClickListener(this);
        binding.tvRecharge.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.btnVipDesc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge:
            // Both buttons share one action: opening the recharge screen with a type extra of 2.
            case R.id.tv_confirm:
                Intent intent = new Intent(this, NewRechargeActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ib_left:
                // The arrows are disabled at the first and last pages, and ViewPager clamps an
                // out-of-range item, so no bounds check is made here.
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() - 1, true);
                break;
            case R.id.ib_right:
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1, true);
                break;
            case R.id.btn_vip_desc:
                Intent i = new Intent(this, SimpleWebViewActivity.class);
                i.putExtra("title", "会员特权及等级说明");
                // obj is null until the member center request succeeds, so this click does
                // nothing until the data has loaded.
                if (obj == null) {
                    break;
                }
                i.putExtra("url", obj.getDocUrl());
                startActivity(i);
                break;
        }
    }

    private void getData() {
        loadingDialog.show();
        String path = "member/center";
        httpUtils.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String json) {
                // The loading dialog is dismissed on every outcome, success, server error or
                // network error.
                loadingDialog.dismiss();
                VipCenterBean vcb = new GsonBuilder().create().fromJson(json, VipCenterBean.class);
                // On any code other than Constants.CODE_OK, the server's message is shown if
                // present, else the generic error string.
                if (vcb.getCode() == Constants.CODE_OK) {
                    obj = vcb.getObject();
                    setData(obj);
                } else {
                    if (vcb.getMsg() != null) {
                        ToastUtils.showShort(vcb.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadingDialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }, "1");
    }

    private void setData(VipCenterBean.ObjectBean object) {
        binding.tvName.setText(object.getName());
        // The level comes from the user held by the application, not from this response.
        setVip(MyApplication.getInstance().getUser_2().getMemberLevel());
        initImags(object.getMemberItems());
        // The adapter is attached after initImags so getCount sees the full list; attaching does
        // not call onPageSelected for page 0, so the first item's texts are set below by hand.
        binding.viewpager.setAdapter(new MyPagerAdapter());
        // Requires at least one member item.
        Spanned sp = Html.fromHtml(object.getMemberItems().get(0).getMemberCondition());
        binding.tvCondition.setText(sp);
        Spanned sp1 = Html.fromHtml(object.getMemberItems().get(0).getMemberRights());
        binding.tvRightAndInterests.setText(sp1);
        Glide.with(this).load(MyApplication.getInstance().getUser_2().getAvatar()).transition(new DrawableTransitionOptions().crossFade()).into(binding.circleImageView);
        // When the count is null the view keeps whatever visibility the layout gives it.
        if (object.getCurAvailableTimes() != null) {
            binding.tvRemainingTimes.setText("会员折扣剩余" + object.getCurAvailableTimes() + "次");
            binding.tvRemainingTimes.setVisibility(View.VISIBLE);
        }
        // Level 0 gets the "open" text, any other level the "upgrade" text.
        if (MyApplication.getInstance().getUser_2().getMemberLevel() != 0) {
            binding.tvConfirm.setText("立即升级会员");
        } else {
            binding.tvConfirm.setText("立即开通会员");
        }
    }

    private void initImags(List<VipCenterBean.ObjectBean.MemberItemsBean> memberItems) {
        // Replaces the list rather than appending, so a second load would not duplicate pages.
        imgs = new ArrayList<>();
        for (int i = 0; i < memberItems.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads asynchronously, so a page can be shown blank until its image arrives.
            Glide.with(this).load(memberItems.get(i).getBackgroundImg()).transition(new DrawableTransitionOptions().crossFade()).into(iv);
            imgs.add(iv);
        }
    }

    private void initDefault() {
        binding.setTitle("会员中心");
        httpUtils = HttpUtils.getInstance(this);
        ViewGroup.LayoutParams params = binding.viewpager.getLayoutParams();
        // Gives the pager a 488:281 shape at four fifths of the screen width; with a width of 1080
        // this is 864 * 281 / 488 = 497 after integer division.
        params.height = (MainActivity.width * 4 / 5) * 281 / 488;
        binding.viewpager.setLayoutParams(params);
        // An empty list keeps getCount at zero before data arrives.
        imgs = new ArrayList<>();
        loadingDialog = DialogUtil.getLoadingDialog(this);
    }

    private void setVip(int level) {
        // Levels 0 to 5 are handled; any other value leaves the text and background unchanged but
        // still makes the view visible.
        switch (level) {
            case 0:
                binding.tvGrade.setText("您还不是VIP会员");
                break;
            case 1:
                binding.tvGrade.setText(null);
                binding.tvGrade.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_normal_vip));
                break;
            case 2:
                binding.tvGrade.setText(null);
                binding.tvGrade.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_platinum_vip));
                break;
            case 3:
                binding.tvGrade.setText(null);
                binding.tvGrade.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_gold_vip));
                break;
            case 4:
                binding.tvGrade.setText(null);
                binding.tvGrade.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_diamond_vip));
                break;
            case 5:
                binding.tvGrade.setText(null);
                binding.tvGrade.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_extreme_vip));
                break;
        }
        binding.tvGrade.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the member level and shows the member notice dialog.
     */
    public void onEvent(Event.ShowDialog2 sd){
        // Uses the level carried by the event's user, not the application's stored user.
        setVip(sd.user.getMemberLevel());
        DialogVipNoticeBinding dvnbBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_vip_notice, null, false);
        // Each event gets a new dialog: an open one is dismissed and replaced by one holding
        // a freshly inflated view rather than stacking dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The dialog is not cancellable by back or outside touch, so only its confirm button
        // closes it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setView(dvnbBinding.getRoot());
        dialog.show();
        // Level 0 or any unlisted level leaves the layout's own grade text.
        switch (sd.user.getMemberLevel()) {
            case 1:
                dvnbBinding.tvVipGrade.setText("普通会员");
                break;
            case 2:
                dvnbBinding.tvVipGrade.setText("白金会员");
                break;
            case 3:
                dvnbBinding.tvVipGrade.setText("黄金会员");
                break;
            case 4:
                dvnbBinding.tvVipGrade.setText("钻石会员");
                break;
            case 5:
                dvnbBinding.tvVipGrade.setText("至尊会员");
                break;
        }
        // Updates the screen's remaining-count view and the dialog's count together, only when the
        // count is present.
        if (sd.user.getCurAvailableTimes() != null) {
            binding.tvRemainingTimes.setText("会员折扣剩余" + sd.user.getCurAvailableTimes() + "次");
            binding.tvRemainingTimes.setVisibility(View.VISIBLE);
            dvnbBinding.tvTimes.setText(sd.user.getCurAvailableTimes() + "次");
        }
        // The rate is scaled by ten and printed as a decimal, so a rate of one half gives "5.0折".
        dvnbBinding.tvDiscount.setText(sd.user.getDiscountRate() * 10.0 + "折");
        dvnbBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, which at this point holds the dialog created just above.
                dialog.dismiss();
            }
        });
        // Only switches to the upgrade text; level 0 leaves the button as setData left it.
        if (sd.user.getMemberLevel() != 0) {
            binding.tvConfirm.setText("立即升级会员");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus stops delivering events to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves the prebuilt views from imgs instead of inflating pages, so each position always
     * shows the same ImageView.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns zero while imgs is null.
            return imgs == null ? 0 : imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imgs.get(position));
            return imgs.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position, which works because each position maps to one fixed
            // view in imgs.
            container.removeView(imgs.get(position));
        }
    }
}
