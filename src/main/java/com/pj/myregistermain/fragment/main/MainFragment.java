/*
 * Builds the home screen: a vertical list of articles under a header that holds a banner carousel,
 * a rolling message strip, horizontal lists of assessments and featured departments, and buttons
 * into the app's services. onCreateView inflates the layout, finds and wires the views, then
 * requests "common/mainPage". GetBannerRequest parses that reply and fills each header section and
 * the article list. The saved "city_code" and "region" preferences drive the region label, whether
 * featured departments show, and a location check that offers to switch city. Switching city
 * through the dialog or a ChangeRegion event saves both values and sends the same request again.
 */
package com.pj.myregistermain.fragment.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.login.LoginActivity;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.main.HealthEvaluationActivity;
import com.pj.myregistermain.activity.main.HealthEvaluationDetailActivity;
import com.pj.myregistermain.activity.main.MainSearchActivity;
import com.pj.myregistermain.activity.main.VideoActivity;
import com.pj.myregistermain.activity.main.banner.RedBagActivity;
import com.pj.myregistermain.activity.main.common.DoctorlistActivity;
import com.pj.myregistermain.activity.main.common.RegionActivity;
import com.pj.myregistermain.activity.main.common.ScanCodeActivity;
import com.pj.myregistermain.activity.main.healthmanagement.ChooseHMPackageActivity;
import com.pj.myregistermain.activity.main.normal.NomalRegisterActivity;
import com.pj.myregistermain.activity.main.pz.PzHomePageActivity;
import com.pj.myregistermain.activity.main.severeillness.HomeSevereIllnessActivity;
import com.pj.myregistermain.activity.main.specialdepartment.MoreSpecialDepartmentActivity;
import com.pj.myregistermain.activity.main.specialdepartment.SpecialDepartmentDetailActivity;
import com.pj.myregistermain.activity.news.NewsDetailActivity;
import com.pj.myregistermain.activity.personal.accept.ConfirmOrderActivity;
import com.pj.myregistermain.activity.personal.wallet.NewRechargeActivity;
import com.pj.myregistermain.adapter.BaseRecyclerAdapter;
import com.pj.myregistermain.adapter.HorDepartmentAdapter;
import com.pj.myregistermain.adapter.HorTestAdapter;
import com.pj.myregistermain.adapter.MainFragmentAdapter;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.BannerResponse;
import com.pj.myregistermain.bean.HomepageDataBean;
import com.pj.myregistermain.bean.SpecialDepartmentBean;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.MainFragmentHeaderBinding;
import com.pj.myregistermain.dialog.CustomDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.huanxin.help.ui.HuanXinLoginActivity;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.DownLoadUrlUtil;
import com.pj.myregistermain.tool.HomepageGlideImageLoader;
import com.pj.myregistermain.tool.MapLocationUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.StringUtils;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.FreeRadioGroup;
import com.pj.myregistermain.ui.VerticalScrollView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MainFragment extends Fragment implements View.OnClickListener {
    /**
     * Binding for the header layout, created in initMainReycylerView; findview, setlistener,
     * initViewPager, showSD/hideSD and onStart all dereference it, so it must exist before any of
     * them run.
     */
    private MainFragmentHeaderBinding headerBinding;

	private VerticalScrollView mVerticalScrollView = null;
	private ImageView mTvScanCode = null;
	private TextView mTvSearch = null;
	private TextView tvRegion;

	private HttpUtils httpUtils;
	private ArrayList<View> list;
	private ArrayList<BannerResponse.Banner> banners;
	private FreeRadioGroup frg;
	private View header;

	private MainFragmentAdapter mainAdapter;
	private HorTestAdapter htAdapter;
    private  HorDepartmentAdapter  htAdapter2;
	private RecyclerView horRecyclerView;
    private RecyclerView horRecyclerView2;
    /**
     * Shared by both horizontal lists and reassigned in each init method, so after findview it
     * points at the department list's manager; each RecyclerView keeps its own instance.
     */
    private RecyclerView.LayoutManager horManager;
	private TextView tvMoreTest;
	private TextView tvMoreSpecialDepartment;
    private TextView tvMoreMsg;
    private ImageView ivRedIcon;

    private OnMoreMsgClickListener listener;
    /**
     * Receives the unread message count after each successful home page load; set by the host
     * through setOnUnReadMsgListener.
     */
    private OnUnreadMsgGetListener listener2;

	private User user;
	protected Context context;
	private XRecyclerView mainRecyclerView;
	private RecyclerView.LayoutManager manager;
	private SharedPreferencesUtils spUtil;
	private MyApplication myApplication;
    private  Dialog  progressDialog;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here, before onCreateView, because findview and onViewCreated both read saved
        // region values through it.
        spUtil = SharedPreferencesUtils.getInstance();
        EventBus.getDefault().register(this);
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // Registration happens once in onCreate and is paired with unregister in onDestroy.

        View view = inflater.inflate(R.layout.fragment_main_new, container,
				false);
		myApplication = MyApplication.getInstance();
		// Assigned before findview, since the init methods build adapters and layout managers from
		// it.
		context = getActivity();
		// findview must run before setlistener, because setlistener uses mTvScanCode and mTvSearch
		// found there; it also sets httpUtils, which getBanner needs.
		findview(view);
		setlistener();
		getBanner();

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // With nothing saved the default code is "021", so a first launch shows the section; setSD
        // later replaces this choice once the server reply lists featured departments.
        String cityCode = spUtil.getString("city_code", "021");
        //只有地区为上海的时候才可以显示专科门诊
        if ("021".equals(cityCode)) {
            showSD();
        } else {
            hideSD();
        }
	}

    private void getLocation(List<String> codes) {
        // Asynchronous: the result arrives in one of the two callbacks below, after the home page
        // data has already been shown.
        MapLocationUtil.getInstance().startLocate(new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                // Location stops after the first success or error, so each home page load triggers
                // a single location fix.
                MapLocationUtil.getInstance().stopLocate();
                String localCode = spUtil.getString("city_code", "021");
                String code = aMapLocation.getCityCode();
                // A dialog appears only when the located code differs from the saved one and the
                // server's list contains it; for example, with "021" saved and a located code in
                // codes, the user is asked, while a code not in codes is ignored.
                if (!code.equals(localCode) && codes.contains(code)) {
                    initDialog(spUtil, aMapLocation);
                }
            }

            @Override
            public void onError(String errorMsg) {
                MapLocationUtil.getInstance().stopLocate();
            }
        });
    }

    /**
     * 显示定位位置
     */
    private void initDialog(SharedPreferencesUtils spUtil, AMapLocation aMapLocation) {
        CustomDialog.Builder builder = new CustomDialog.Builder(
                getActivity());
        builder.setMessage("您当前定位到的城市是" + aMapLocation.getCity() + "，是否切换？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Saves code and name together, so the region label and later loads agree
                        // with the new city.
                        spUtil.putString("city_code", aMapLocation.getCityCode());
                        spUtil.putString("region", aMapLocation.getCity());
                        tvRegion.setText(aMapLocation.getCity());
                        // Reloads the home page for the new city; that reply starts another
                        // location check, which finds the codes equal and shows no dialog.
                        httpUtils.loadGetByHeader("common/mainPage", new GetBannerRequest());
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

	private void showSD() {
		headerBinding.llSpecialDepartment.setVisibility(View.VISIBLE);
	}

	private void hideSD() {
		headerBinding.llSpecialDepartment.setVisibility(View.GONE);
	}

	private void findview(View v) {
        // Created once here; onActivityResult shows it when an invitation code is posted, and
        // PostInviteCode dismisses it on success or error.
        progressDialog = DialogUtil.getLoadingDialog(getActivity());

		frg = (FreeRadioGroup) v.findViewById(R.id.frg);
		frg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The user is read fresh on every click, so a login made after the view was built
				// is seen here.
				user = myApplication.getUser_2();

				if (!needLogin(user)) {
					AgreementActivity.startActivityAgreement(getActivity(), "http://www.health-app.example/wx/LotteryTurntable/app/index.html", "拼手气红包", true);
				}

			}
		});

		// Must come first: it inflates the header that every following findViewById call searches.
		initMainReycylerView(v);

		initHorRecyclerView(header);
        initHorRecyclerView2(header);
		tvRegion = (TextView) header.findViewById(R.id.tv_city);
		tvRegion.setOnClickListener(this);
		tvRegion.setText(spUtil.getString("region", "上海市"));

		mTvScanCode = (ImageView) header
				.findViewById(R.id.main_fm_iv_scancode);
		mTvSearch = (TextView) header.findViewById(R.id.main_fm_tv_search);
		mVerticalScrollView = (VerticalScrollView) header
				.findViewById(R.id.main_fm_tv_messagevalue);

        tvMoreMsg = (TextView) header.findViewById(R.id.tv_more_msg);
        tvMoreMsg.setOnClickListener(this);
		tvMoreTest = (TextView) header.findViewById(R.id.tv_more_test);
		tvMoreTest.setOnClickListener(this);
		
		tvMoreSpecialDepartment = (TextView) header.findViewById(R.id.tv_more_special_department);
		tvMoreSpecialDepartment.setOnClickListener(this);

        ivRedIcon = (ImageView) header.findViewById(R.id.iv_red_icon);
        // Stays hidden until an Event.ShowRedPoint with showIcon true arrives, and is hidden again
        // when the consultation entry is clicked.
        ivRedIcon.setVisibility(View.INVISIBLE);

		httpUtils = HttpUtils.getInstance(getActivity());

		list = new ArrayList<>();
		// Depends on frg and headerBinding, both set above.
		initViewPager();
	}

    private void initHorRecyclerView2(View header) {
        horRecyclerView2 = (RecyclerView) header.findViewById(R.id.recyclerview_special_department);
        horManager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false);
        htAdapter2 = new HorDepartmentAdapter(context);
        horRecyclerView2.setLayoutManager(horManager);
        horRecyclerView2.setItemAnimator(new DefaultItemAnimator());
        horRecyclerView2.setAdapter(htAdapter2);
        htAdapter2.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(context, SpecialDepartmentDetailActivity.class);
                // Positions index straight into the adapter list here, unlike the main list, which
                // has header rows in front.
                intent.putExtra("id", htAdapter2.getList().get(pos).getId());
                startActivity(intent);
            }
        });
    }

    private void initHorRecyclerView(View header) {
		horRecyclerView = (RecyclerView) header
				.findViewById(R.id.recyclerview_test);
		horManager = new LinearLayoutManager(context,
				OrientationHelper.HORIZONTAL, false);
		htAdapter = new HorTestAdapter(context);
		horRecyclerView.setLayoutManager(horManager);
		horRecyclerView.setItemAnimator(new DefaultItemAnimator());
		horRecyclerView.setAdapter(htAdapter);
        htAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(context, HealthEvaluationDetailActivity.class);
                intent.putExtra("title", htAdapter.getList().get(pos).getName());
                intent.putExtra("url", htAdapter.getList().get(pos).getLinkUrl());
                startActivity(intent);
            }
        });
	}

	private void initMainReycylerView(View v) {
        mainRecyclerView = (XRecyclerView) v.findViewById(R.id.recyclerview_main);
        // Inflated against the list's parent to get layout params but not attached; addHeaderView
        // below places it in the list.
        headerBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.main_fragment_header,
                (ViewGroup) mainRecyclerView.getParent(),
                false);
        header = headerBinding.getRoot();
        manager = new LinearLayoutManager(context);
        mainAdapter = new MainFragmentAdapter(context);
        mainRecyclerView.setLayoutManager(manager);
        mainRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull refresh and load more are both off, so the article list changes only when
        // GetBannerRequest calls setList.
        mainRecyclerView.setLoadingMoreEnabled(false);
        mainRecyclerView.setPullRefreshEnabled(false);
        mainRecyclerView.addHeaderView(header);
        mainRecyclerView.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // The clicked position is shifted by two before indexing the articles, so position
                // 2 opens article 0.
                intent.putExtra("id", mainAdapter.getList().get(pos - 2).getId());
                startActivity(intent);
            }
        });
	}

	private void setlistener() {
        // All of these route into onClick below, which dispatches on the view id.
        headerBinding.normalRegiser.setOnClickListener(this);
        headerBinding.specialRegister.setOnClickListener(this);
        headerBinding.rlPz.setOnClickListener(this);
        headerBinding.rlConsultation.setOnClickListener(this);
		mTvScanCode.setOnClickListener(this);
		mTvSearch.setOnClickListener(this);
        headerBinding.severeIllness.setOnClickListener(this);
        headerBinding.healthManagement.setOnClickListener(this);
	}

	private void getBanner() {
		// Same request as a region change; the reply is handled by GetBannerRequest.
		httpUtils.loadGetByHeader("common/mainPage", new GetBannerRequest());
	}

	private void initViewPager() {
        ViewGroup.LayoutParams params = headerBinding.banner.getLayoutParams();
        // Keeps a 375:188 width-to-height ratio; for a width of 1080 pixels, 1080 * 188 / 375
        // gives 541 after integer division.
        params.height = getDefaultViewPagerHeight();
        headerBinding.banner.setLayoutParams(params);

        headerBinding.banner.setBannerStyle(1);
        headerBinding.banner.setImageLoader(new HomepageGlideImageLoader());
        headerBinding.banner.setIndicatorGravity(6);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) frg.getLayoutParams();
        // Uses the same formula as the banner height, so frg's top edge lines up with the banner's
        // bottom edge.
        lp.topMargin = MainActivity.width * 188 / 375;
        frg.setLayoutParams(lp);
	}

	private int getDefaultViewPagerHeight() {
		return MainActivity.width * 188 / 375;
    }

	@Override
	public void onClick(View v) {
		User user = myApplication.getUser_2();
		// The login check comes before the switch, so every id here, the city label included,
		// needs a logged-in user with a token.
		if (needLogin(user)) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_city:
			Intent intent = new Intent(context, RegionActivity.class);
			startActivity(intent);
			break;
		case R.id.normal_regiser:
			// Skipped when the fragment is detached or its activity is finishing.
			if (getActivity() != null && !getActivity().isFinishing()) {
				MobclickAgent.onEvent(getActivity(), "click4");
				Intent i = new Intent(getActivity(), NomalRegisterActivity.class);
				i.putExtra("isNormalRegister", true);
				startActivity(i);
			}
			break;
		case R.id.special_register:
			MobclickAgent.onEvent(getActivity(), "click5");
			DoctorlistActivity.startActivity(getActivity());
			break;
		case R.id.severe_illness: //特需病专线
            Intent intent1 = new Intent(context, HomeSevereIllnessActivity.class);
            startActivity(intent1);
			break;
		case R.id.health_management: //健康管理
            Intent hmIntent =new Intent(context,ChooseHMPackageActivity.class);
            startActivity(hmIntent);
			break;
		case R.id.rl_pz:
            Intent intent3 = new Intent(context, PzHomePageActivity.class);
            startActivity(intent3);
			break;
		case R.id.rl_consultation:
			getActivity().startActivity(
					new Intent(getActivity(), HuanXinLoginActivity.class)
							.putExtra("message_to", 1));
            // Opening consultation clears the red unread marker set by Event.ShowRedPoint.
            ivRedIcon.setVisibility(View.INVISIBLE);
			break;
		case R.id.tv_more_special_department:
			Intent intent2 = new Intent(context, MoreSpecialDepartmentActivity.class);
			startActivity(intent2);
			break;
		case R.id.tv_more_test:
            Intent intent4 = new Intent(context, HealthEvaluationActivity.class);
            startActivity(intent4);
			break;
            case R.id.tv_more_msg:
                // The host decides what "more messages" does; without a registered listener the
                // click does nothing.
                if(listener!=null){
                    listener.onMoreMsgClick();
                }
                break;
		case R.id.main_fm_iv_scancode:
			Intent i = new Intent(getActivity(),
					ScanCodeActivity.class);
			// Request code 32 is matched in onActivityResult to handle the scan result.
			startActivityForResult(i, 32);
			break;
		case R.id.main_fm_tv_search:
			startActivity(new Intent(getActivity(),
					MainSearchActivity.class));
			break;
		
		default:
			break;
		}

	}
    /**
     * Returns true, after opening the login screen, for a null user or a user with an empty token;
     * callers stop what they were doing when it returns true.
     */
    private boolean needLogin(User user) {
        if (user == null) {
            isToLogin("您尚未登录，是否前去登录？");
            return true;
        } else if (TextUtils.isEmpty(user.getToken())) {
            isToLogin("登录已过期，是否重新登录？");
            return true;
        } else {
            return false;
        }

    }
    private void isToLogin(String message) {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }


	/**
	 * Callback for "common/mainPage"; used by the first load, the location dialog and region
	 * changes alike.
	 */
	private class GetBannerRequest implements StringAsyncTask {
		@Override
		public Object onPostExecut(String s) {
			Gson gson = new Gson();
			// Parses the entire reply into HomepageDataBean; each field used below comes from its
			// object part.
			HomepageDataBean response = gson.fromJson(s, HomepageDataBean.class);
			if (response.getCode() == Constants.CODE_OK) {
			    // Starts the location check on every successful load, using the region codes the
			    // server sent.
			    setLocationDialog(response);
				banners = (ArrayList<BannerResponse.Banner>) response.getObject().getBanners();
				mVerticalScrollView.setData(response.getObject().getSysRollMsgs());
				// Sets the featured department visibility from the data, replacing the city-based
				// choice made in onViewCreated.
				setSD(response.getObject().getFeaturedDepts());
				htAdapter.setList(response.getObject().getAssessments());
				mainAdapter.setList(response.getObject().getArticles());

                setBannerData(banners);
                try {
                    // Any exception here, including one from an unset listener, is caught and
                    // printed, so onPostExecut still returns normally.
                    listener2.onUnreadMsgGet(response.getObject().getUnreadMsgNum());
                } catch (Exception e) {
                    e.printStackTrace();
                }
			} else if (response.getMsg() != null) {
				ToastUtils.showShort(response.getMsg());
			} else if (getActivity() != null) {
				ToastUtils.showShort(getActivity().getResources().getString(R.string.error_msg));
			}
			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			// Guarded because the request can finish after the fragment has left its activity.
			if (getActivity() != null) {
				ToastUtils.showShort(getActivity().getResources().getString(R.string.error_msg));
			}
		}

	}

	private void setSD(List<SpecialDepartmentBean> featuredDepts) {
		// Null and empty lists both hide the section.
		if (featuredDepts != null  && featuredDepts.size() > 0) {
			showSD();
		} else {
			hideSD();
		}
		// The adapter is given the list in every case, so an empty reply clears any departments
		// shown before.
		htAdapter2.setList(featuredDepts);
	}

	private void setLocationDialog(HomepageDataBean response) {
	    // Region codes come from each reply, so the cities offered for switching follow the
	    // server.
	    List<String> codes = response.getObject().getRegionCodes();
	    getLocation(codes);
    }

    private void setBannerData(List<BannerResponse.Banner> banners) {
        headerBinding.banner.setImages(banners);
        headerBinding.banner.start();
        // The listener closes over this same list, so a banner position maps directly to its
        // entry.
        headerBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerResponse.Banner banner = banners.get(position);
                if(banner.type == 1){//跳转到视频详情
                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                    getActivity().startActivity(intent);
                }else if(banner.type == 2){//充值
                    if(!needLogin(MyApplication.getInstance().getUser_2())){
                        Intent intent = new Intent(getActivity(), NewRechargeActivity.class);
                        getActivity().startActivity(intent);
                    }
                }else if(banner.type == 8){//红包
                    Intent intent = new Intent(getActivity(), RedBagActivity.class);
                    getActivity().startActivity(intent);
                }else if(banner.type == 4){//更多专科门诊
                    Intent intent = new Intent(getActivity(), MoreSpecialDepartmentActivity.class);
                    getActivity().startActivity(intent);
                }else if(banner.type == 5){//预约专科门诊
                    Intent intent = new Intent(getActivity(), DoctorlistActivity.class);
                    getActivity().startActivity(intent);
                }else if(banner.type == 6){//跳转到陪诊详情
                    Intent intent = new Intent(getActivity(), PzHomePageActivity.class);
                    getActivity().startActivity(intent);
                }else if(banner.type == 7){//跳转到就医
                    Intent intent = new Intent(getActivity(), NomalRegisterActivity.class);
                    intent.putExtra("tag",true);
                    getActivity().startActivity(intent);
                }else{
                    // For any other type, the banner opens its link in AgreementActivity with its
                    // name as title, but only when the link is non-empty and the user is logged
                    // in.
                    if(StringUtils.isEmpty(banner.linkUrl)){
                        return;
                    }
                    if(needLogin(MyApplication.getInstance().getUser_2())){
                        return;
                    }
                    AgreementActivity.startActivityAgreement(getActivity(), banner.linkUrl, banner.name, true);
                }
            }
        });
    }


	public void setOnMoreMsgClickListener(OnMoreMsgClickListener listener) {
		this.listener = listener;
	}

	public void setOnUnReadMsgListener(OnUnreadMsgGetListener listener) {
		this.listener2 = listener;
	}

	public void onEvent(Event.ShowRedPoint show) {
        if (show.showIcon) {
            // EventBus calls onEvent on the posting thread, so the visibility change is posted to
            // the UI thread; this handler only ever shows the marker.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivRedIcon.setVisibility(View.VISIBLE);
                }
            });
        }
	}

    public void onEvent(Event.ChangeRegion region) {
		// Saves the chosen child region's name and code, then reloads the home page just as the
		// location dialog does.
		tvRegion.setText(region.children.getName());
		spUtil.putString("city_code", region.children.getCode());
		spUtil.putString("region", region.children.getName());
		httpUtils.loadGetByHeader("common/mainPage", new GetBannerRequest());
	}
	
	public interface OnMoreMsgClickListener {
		void onMoreMsgClick();
	}
	
	public interface OnUnreadMsgGetListener {
		void onUnreadMsgGet(int num);
	}

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the carousel only auto-plays while the fragment is visible.
        headerBinding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerBinding.banner.stopAutoPlay();
    }

    @Override
	public void onResume() {
		super.onResume();
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 32:
			// A cancelled scan is ignored; only a successful one carries a "result" string.
			if (resultCode == getActivity().RESULT_OK) {
				String data_url = data.getStringExtra("result");
				try {
					// URL results are read as invitation links; any other text is treated as an
					// order serial number.
					if (StringUtils.isUrl(data_url)) {
						String inviteCode = DownLoadUrlUtil
								.getValueFromUrl(data_url);
						// Only type 1 links are submitted; other URL types are dropped without a
						// message.
						if (DownLoadUrlUtil.getTypeFromUrl(data_url) == 1) {
							Map<String, String> map = new HashMap<>();
							map.put("referrercode", inviteCode);
							httpUtils.loadPostByHeader("user/fillInvitationCode", map,
									new PostInviteCode());
							if (progressDialog != null) {
								progressDialog.show();
							}
						}
					} else {
						String serialNum = DownLoadUrlUtil.getSerialNum(data_url);
						Intent mIntent = new Intent(getActivity(),
								ConfirmOrderActivity.class);
						mIntent.putExtra("serialNo", serialNum);
						startActivity(mIntent);
					}
				} catch (Exception e) {
					ToastUtils.showShort("无效二维码");
				}
			}
			break;

		default:
			break;
		}
	}
	
	private class PostInviteCode implements StringAsyncTask {

		@Override
		public Object onPostExecut(String s) {
			// The progress dialog shown in onActivityResult is dismissed first, on both the
			// success and the error path.
			progressDialog.dismiss();
			ObjectReporse reporse = new Gson().fromJson(s, ObjectReporse.class);
			if(reporse.getCode() == Constants.CODE_OK){
				ToastUtils.showShort("提交成功");
			}else{
				// Shows the server's message when there is one, otherwise a generic submit failure
				// text.
				ToastUtils.showShort(TextUtils.isEmpty(reporse.getMsg()) ? "提交失败" : reporse.getMsg());
			}
			return null;
		}

		@Override
		public void onError(VolleyError volleyError) {
			progressDialog.dismiss();
			ToastUtils.showShort("提交失败");
		}

	}
}
