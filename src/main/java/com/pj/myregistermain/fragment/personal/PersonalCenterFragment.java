/*
 * Builds the personal center screen from a data-bound layout and keeps it in step with the current
 * user. The user held by MyApplication drives init. With no user, init hides the member-only
 * widgets. Otherwise it fills name, avatar, points and VIP badge, and for a user with a token it
 * asks the user/personalCenter endpoint for counts that onPostExecut writes into the view.
 * EventBus events for login, logout, VIP change and a VIP notice dialog re-run the same rendering
 * while the fragment is registered. Clicks other than on the name pass through needLogin, which
 * sends a missing or token-less user to the login screen before any target screen opens.
 */
package com.pj.myregistermain.fragment.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.main.MyFollowActivity;
import com.pj.myregistermain.activity.personal.MyInformationActivity;
import com.pj.myregistermain.activity.personal.NewShareActivity;
import com.pj.myregistermain.activity.personal.ScanCodeListActivity;
import com.pj.myregistermain.activity.personal.ShopActivity;
import com.pj.myregistermain.activity.personal.accept.MyAcceptOrderActivity;
import com.pj.myregistermain.activity.personal.coupon.MyCouponActivity;
import com.pj.myregistermain.activity.personal.healthmanager.HMOrderListActivity;
import com.pj.myregistermain.activity.personal.myorder.MyOrderActivity;
import com.pj.myregistermain.activity.personal.patient.FamilyMemberActivity;
import com.pj.myregistermain.activity.personal.pjbean.PJBeansActivity;
import com.pj.myregistermain.activity.personal.setting.SettingActivity;
import com.pj.myregistermain.activity.personal.vip.VipCenterActivity;
import com.pj.myregistermain.activity.personal.wallet.MyMoneyBagActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.PersonalDataResp;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.DialogVipNoticeBinding;
import com.pj.myregistermain.databinding.FragmentPersonalCenterBinding;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.MyScrollView;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

/**
 * Serves both as the click listener for every clickable row and as the callback for the
 * personal-center request.
 */
public class PersonalCenterFragment extends Fragment implements View.OnClickListener, StringAsyncTask {
    private LinearLayout userInfoContainer;
    private RelativeLayout familyMumber;
    private RelativeLayout myWallet;
    private RelativeLayout shareContent;
    /**
     * Obtained in onCreate so it already exists when onCreateView reaches init, which may issue a
     * request with it.
     */
    private HttpUtils httpUtils;
    private FragmentPersonalCenterBinding binding;
    private RelativeLayout myCoupon, rlMyBeans;
    private DialogVipNoticeBinding dvnbBinding;
    /**
     * Created on the first ShowDialog event and reused afterwards; dvnbBinding belongs to that
     * dialog's content view.
     */
    private AlertDialog dialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtils = HttpUtils.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false);
        // Registering here and unregistering in onDestroyView limits event delivery to the time
        // the view exists, which the onEvent handlers rely on because they all write to binding.
        EventBus.getDefault().register(this);
        View view = binding.getRoot();
        // findView also renders the current user, so it must run after binding is assigned;
        // setListener then uses the views findView looked up.
        findView(view);
        setListener();
        return view;
    }

    /**
     * Only the VIP badge and the open/upgrade image change; name, avatar and counts keep their
     * current values.
     */
    public void onEvent(Event.SetVip vip) {
        setVip(vip.user);
    }

    public void onEvent(Event.UserLogin login) {
        init(login.user);
    }

    /**
     * Passing null takes init's logged-out branch, which hides every member widget.
     */
    public void onEvent(Event.UserDestroy login) {
        init(null);
    }

    public void onEvent(Event.ShowDialog sd) {
        setVip(sd.user);
        // A later event reuses the existing dialog: it is dismissed and shown again rather than
        // rebuilt, so the non-cancelable settings from the first build still apply.
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dvnbBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_vip_notice, null, false);
            dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setView(dvnbBinding.getRoot());
        }
        dialog.show();
        // Levels 1 to 5 each get a grade name; any other level, such as 0, leaves the text from an
        // earlier show or the layout's default.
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
        // The rate is scaled by ten for display; for example, a rate of 0.8 gives "8.0折".
        dvnbBinding.tvDiscount.setText(sd.user.getDiscountRate() * 10.0 + "折");
        dvnbBinding.tvTimes.setText(sd.user.getCurAvailableTimes() + "次");
        // The listener is replaced on each show. Back presses and outside taps are disabled, so
        // this button is how the user closes the dialog, and it opens the VIP center on the way.
        dvnbBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Besides looking up the row views, attaches the header image to the scroll view and renders
     * whichever user MyApplication currently holds.
     */
    private void findView(View view) {
        binding.scrollView.setHeader(binding.bgScrollHead);
        userInfoContainer = (LinearLayout) view.findViewById(R.id.user_info_container);
        familyMumber = (RelativeLayout) view.findViewById(R.id.relativelayout_family_mumber);
        myWallet = (RelativeLayout) view.findViewById(R.id.my_wallet);
        shareContent = (RelativeLayout) view.findViewById(R.id.share_content);
        myCoupon = (RelativeLayout) view.findViewById(R.id.my_coupon);
        rlMyBeans = (RelativeLayout) view.findViewById(R.id.rl_my_beans);
        User user = MyApplication.getInstance().getUser_2();
        init(user);
    }

    /**
     * Level 0 shows a text prompt with no background, and levels 1 to 5 each swap in a badge
     * drawable with no text. An unknown level leaves the badge as it was but still makes it
     * visible. The open-VIP image shows the "open" picture for level 0 and the "upgrade" picture
     * for every level other than 0 and 5. Level 5 leaves that image's picture and visibility as an
     * earlier call set them.
     */
    private void setVip(User user) {
        switch (user.getMemberLevel()) {
            case 0:
                binding.tvVip.setText("您还不是VIP会员");
                binding.tvVip.setBackgroundDrawable(null);
                break;
            case 1:
                binding.tvVip.setText(null);
                binding.tvVip.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_normal_vip));
                break;
            case 2:
                binding.tvVip.setText(null);
                binding.tvVip.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_platinum_vip));
                break;
            case 3:
                binding.tvVip.setText(null);
                binding.tvVip.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_gold_vip));
                break;
            case 4:
                binding.tvVip.setText(null);
                binding.tvVip.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_diamond_vip));
                break;
            case 5:
                binding.tvVip.setText(null);
                binding.tvVip.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_extreme_vip));
                break;
        }
        binding.tvVip.setVisibility(View.VISIBLE);
        if (user.getMemberLevel() == 0) {
            binding.ivOpenVip.setImageResource(R.drawable.img_open_vip);
            binding.ivOpenVip.setVisibility(View.VISIBLE);
        } else {
            if (user.getMemberLevel() != 5) {
                binding.ivOpenVip.setImageResource(R.drawable.img_update_vip);
                binding.ivOpenVip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Renders a user, or the logged-out state when user is null; the null branch returns early, so
     * setVip, which reads the member level, is only reached with a non-null user.
     */
    private void init(User user) {
        if (user == null) {
            binding.ivOpenVip.setVisibility(View.GONE);
            binding.tvVip.setVisibility(View.GONE);
            binding.tvBeansNumber.setVisibility(View.GONE);
            binding.tvCouponnum.setVisibility(View.GONE);
            binding.tvPeoplenum.setVisibility(View.GONE);
            binding.headImg.setImageResource(R.mipmap.personal_center_head);
            binding.tvName.setText(null);
            binding.rlScanorder.setVisibility(View.GONE);
            binding.rlMyacceptorder.setVisibility(View.GONE);
            binding.headImg.setImageResource(R.mipmap.personal_center_head);
            return;
        } else {
            // Same open/upgrade choice that setVip makes again at the end of this method.
            if (user.getMemberLevel() == 0) {
                binding.ivOpenVip.setImageResource(R.drawable.img_open_vip);
                binding.ivOpenVip.setVisibility(View.VISIBLE);
            } else {
                if (user.getMemberLevel() != 5) {
                    binding.ivOpenVip.setImageResource(R.drawable.img_update_vip);
                    binding.ivOpenVip.setVisibility(View.VISIBLE);
                }
            }
            binding.tvVip.setVisibility(View.VISIBLE);
            binding.tvBeansNumber.setVisibility(View.VISIBLE);
            binding.tvCouponnum.setVisibility(View.VISIBLE);
            binding.tvPeoplenum.setVisibility(View.VISIBLE);
            // Counts are fetched only for a user with a token. Until onPostExecut runs, the beans
            // field shows the locally stored points set below, and the coupon and patient counts
            // keep their prior text.
            if (!TextUtils.isEmpty(user.getToken())) {
                httpUtils.loadGetByHeader("user/personalCenter", this);
            }
            // Falls back to the login name when no nickname is set.
            if (TextUtils.isEmpty(user.getNickName())) {
                binding.tvName.setText(user.getLoginName());
            } else {
                binding.tvName.setText(user.getNickName());
            }

            // Without an avatar URL the view keeps whatever image it already shows.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(getActivity()).load(user.getAvatar())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into(binding.headImg);
            }

            binding.tvBeansNumber.setText(String.valueOf(user.getPoint()));

            // The scan-order and accepted-order rows appear only when the verify status equals 2;
            // every other status hides them.
            if (user.getVerifyStatus() == 2) {
                binding.rlScanorder.setVisibility(View.VISIBLE);
                binding.rlMyacceptorder.setVisibility(View.VISIBLE);
            } else {
                binding.rlScanorder.setVisibility(View.GONE);
                binding.rlMyacceptorder.setVisibility(View.GONE);
            }
        }
        setVip(user);
    }

    private void setListener() {
        userInfoContainer.setOnClickListener(this);
        binding.rlScanorder.setOnClickListener(this);
        binding.scrollView.setOnHeaderRefreshListener(new MyScrollView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh() {
            }
        });
        familyMumber.setOnClickListener(this);
        myWallet.setOnClickListener(this);
        shareContent.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);
        binding.headImg.setOnClickListener(this);
        myCoupon.setOnClickListener(this);
        rlMyBeans.setOnClickListener(this);
        binding.personalRlFollow.setOnClickListener(this);
        binding.rlHmOrder.setOnClickListener(this);
        binding.ivOpenVip.setOnClickListener(this);
        binding.rlShop.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.rlMyacceptorder.setOnClickListener(this);
        binding.rlRegister.setOnClickListener(this);
        binding.tvVip.setOnClickListener(this);
    }

    /**
     * Returns true after opening the login screen when there is no user or the user has no token;
     * callers must stop handling the click on true.
     */
    private boolean needLogin(User user) {
        boolean is = false;
        if (user == null) {
            isToLogin("您尚未登录，是否前去登录！");
            is = true;
        } else {
            if (TextUtils.isEmpty(user.getToken())) {
                isToLogin("登录已过期，是否重新登录!");
                is = true;
            }
        }
        return is;
    }

    @Override
    public void onClick(View v) {
        // The user is read fresh on every tap, so a login or logout since the last render is taken
        // into account.
        User user = MyApplication.getInstance().getUser_2();
        // The name is handled before the login check: with no user it opens the login screen
        // directly, and with any user, even one without a token, it opens the profile screen.
        if (R.id.tv_name == v.getId()) {
            if (user == null) {
                Intent intent3 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent3);
            } else {
                Intent intent4 = new Intent(getActivity(), MyInformationActivity.class);
                startActivity(intent4);
            }
        } else {
            if (needLogin(user)) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_myacceptorder:
                    startActivity(new Intent(getActivity(), MyAcceptOrderActivity.class));
                    break;
                case R.id.iv_setting:
                    Intent intent2 = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.rl_shop:
                    // Records an analytics event before navigating; the coupon, beans and share
                    // rows follow the same pattern with their own event ids.
                    MobclickAgent.onEvent(getActivity(), "click51");
                    Intent intent12 = new Intent(getActivity(), ShopActivity.class);
                    startActivity(intent12);
                    break;
                case R.id.iv_open_vip:
                // The open/upgrade image and the badge text lead to the same VIP center screen.
                case R.id.tv_vip:
                    startActivity(new Intent(getActivity(), VipCenterActivity.class));
                    break;
                case R.id.rl_hm_order:
                    Intent order = new Intent(getActivity(), HMOrderListActivity.class);
                    startActivity(order);
                    break;
                case R.id.rl_scanorder:
                    startActivity(new Intent(getActivity(), ScanCodeListActivity.class));
                    break;
                case R.id.personal_rl_follow:
                    Intent llab = new Intent(getActivity(), MyFollowActivity.class);
                    startActivity(llab);
                    break;

                case R.id.my_coupon:
                    MobclickAgent.onEvent(getActivity(), "click43");
                    Intent intent10 = new Intent(getActivity(), MyCouponActivity.class);
                    startActivity(intent10);
                    break;
                case R.id.rl_register:
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                    break;
                case R.id.rl_my_beans:
                    MobclickAgent.onEvent(getActivity(), "click39");
                    Intent intent1 = new Intent(getActivity(), PJBeansActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.user_info_container:
                // The user info container and the avatar both open the profile screen.
                case R.id.head_img:
                    Intent intent11 = new Intent(getActivity(), MyInformationActivity.class);
                    startActivity(intent11);
                    break;
                case R.id.relativelayout_family_mumber:
                    Intent intent5 = new Intent(getActivity(), FamilyMemberActivity.class);
                    startActivity(intent5);
                    break;
                case R.id.my_wallet:
                    Intent walletIntent = new Intent(getActivity(), MyMoneyBagActivity.class);
                    startActivity(walletIntent);
                    break;
                case R.id.share_content:
                    MobclickAgent.onEvent(getActivity(), "click46");
                    Intent shareIntent = new Intent(getActivity(), NewShareActivity.class);
                    startActivity(shareIntent);
                    break;
                default:
                    Intent intent9 = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent9);
                    break;
            }
        }
    }

    private void isToLogin(String msg) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public Object onPostExecut(String s) {
        // On CODE_OK the three count fields are made visible again, since a logout event in
        // between would have hidden them, and then filled from the response object; the patient
        // count is wrapped in parentheses, so 3 becomes "(3)".
        PersonalDataResp objectReporse = new Gson().fromJson(s, PersonalDataResp.class);
        if (objectReporse.getCode() == Constants.CODE_OK) {
            binding.tvBeansNumber.setVisibility(View.VISIBLE);
            binding.tvPeoplenum.setVisibility(View.VISIBLE);
            binding.tvCouponnum.setVisibility(View.VISIBLE);

            binding.tvBeansNumber.setText(String.valueOf(objectReporse.getObject().getPointNum()));
            binding.tvPeoplenum.setText("(" + objectReporse.getObject().getPatientNum() + ")");
            binding.tvCouponnum.setText(String.valueOf(objectReporse.getObject().getCouponsNum()));
        } else {
            // An empty server message is replaced by a generic text, so a failed response always
            // shows a message.
            if (TextUtils.isEmpty(objectReporse.getMsg())) {
                ToastUtils.showLong(getActivity(), "为了给您更好的服务，服务器正在升级，请稍后再试");
            } else {
                ToastUtils.showLong(getActivity(), objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // A request failure only shows a toast; the count fields keep what init or an earlier
        // response put there.
        ToastUtils.showShort("获取个人中心信息失败");
    }
}
