/*
 * Builds the screen that creates a health-management group order. It loads page data (a contact
 * list and package names) from the server, preselects the first contact and shows the package
 * names as selectable tags. Once a contact, a group size and services are chosen, it posts the
 * order. The page data in ob, the chosen contact in mPatient and the tag selection in selectPosSet
 * are shared by the load callback, the contact popup, the EventBus handler and the submit path. A
 * successful submit shows a dialog whose confirm button opens the order detail and closes this
 * screen with RESULT_OK.
 */
package com.pj.myregistermain.activity.main.healthmanagement;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.personal.healthmanager.CusHMOrderDetailActivity;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.HMPageInfoBean;
import com.pj.myregistermain.bean.HMResultBean;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityIncrementHealthManagementBinding;
import com.pj.myregistermain.dialog.HMSubmitSuccessDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.FlowLayout.FlowLayout;
import com.pj.myregistermain.ui.FlowLayout.TagAdapter;
import com.pj.myregistermain.ui.FlowLayout.TagFlowLayout;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建健康管理订单
 */
public class CreatCusHMOrderActivity extends BaseActivity {

    private ActivityIncrementHealthManagementBinding binding;
    /**
     * Page data from the first load. It stays null until a response has been parsed, and
     * showPatientPop returns early while it is null.
     */
    private HMPageInfoBean.ObjectBean ob;
    /**
     * Contact the order is placed for. It is set from the first loaded contact, from the popup
     * list or from an added-contact event, and submitOrder refuses to go on while it is null.
     */
    private Patient mPatient;
    /**
     * Positions into ob.getPackageName() of the selected tags, replaced as a whole on each
     * selection change.
     */
    private Set<Integer> selectPosSet;
    private StringBuilder sb;
    private HMSubmitSuccessDialog hmssDialog;
    private HttpUtils http;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_increment_health_management);
        // Registers so that onEvent receives newly added contacts. It is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Must run before getData, which uses the loading dialog and the HTTP helper that initBase
        // creates.
        initBase();
        getData();
        setListener();
    }

    private void getData() {
        dialog.show();
        String path = "health/order/getCreatePageData?serviceType=2";
        http.loadGetByHeader(path, new StringAsyncTask() {

            @Override
            public Object onPostExecut(String s) {
                dialog.dismiss();
                // Parsing happens before the code check, so ob is assigned even when the server
                // reports an error.
                HMPageInfoBean hmpif = new GsonBuilder().create().fromJson(s, HMPageInfoBean.class);
                ob = hmpif.getObject();
                if (hmpif.getCode() == Constants.CODE_OK) {
                    // 没有联系人时不预选
                    if (ob.getPatients() != null && !ob.getPatients().isEmpty()) {
                        mPatient = ob.getPatients().get(0);
                    }
                    setData();
                } else {
                    // The server's own message is preferred, and the generic error text is used
                    // only when the response carries none.
                    if (hmpif.getMsg() != null) {
                        ToastUtils.showShort(hmpif.getMsg());
                    } else
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                dialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
            }
        }, "1");
    }

    /**
     * 初始化
     */
    private void setData() {
        // Contact fields are filled only when a contact was preselected, but the service tags are
        // always built.
        if (mPatient != null) {
            binding.tvName.setText(mPatient.getName());
            binding.tvPhone.setText(mPatient.getMobile());
        }
        initTag(ob.getPackageName());
    }

    /**
     * 初始化基本信息
     */
    private void initBase() {
        binding.setTitle("创建订单");
        http = HttpUtils.getInstance(this);
        dialog = DialogUtil.getLoadingDialog(this);
    }

    /**
     * 设置点击监听
     */
    private void setListener() {
        // The activity itself handles these clicks, and onClick routes them by view id.
        binding.tvConfirm.setOnClickListener(this);
        binding.taglayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The layout hands over the full set of selected positions on every change, so the
                // field is replaced rather than updated.
                CreatCusHMOrderActivity.this.selectPosSet = selectPosSet;
            }
        });
        binding.rlName.setOnClickListener(this);
    }

    /**
     * @param mValus 初始化tag
     */
    private void initTag(final List<String> mValus) {
        // Each package name becomes one TextView tag, so tag position i matches
        // getPackageName().get(i), which submit relies on.
        binding.taglayout.setAdapter(new TagAdapter<String>(mValus) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The tag is inflated against taglayout for its layout params but not attached,
                // because the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(CreatCusHMOrderActivity.this).inflate(R.layout.tv_service_item,
                        binding.taglayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                submitOrder();
                break;
            case R.id.rl_name:
                showPatientPop();
                break;
            default:
                break;
        }
    }

    /**
     * @提交订单
     */
    private void submitOrder() {
        if (mPatient == null) {
            ToastUtils.showShort("请先选择联系人");
            return;
        }
        if (binding.etJoinCount.getText().toString() == null || binding.etJoinCount.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入参团人数");
            return;
        }
        // Group size must be at least 5. For example, "03" parses to 3, the field is rewritten to
        // "3" and the toast is shown.
        if (Integer.parseInt(binding.etJoinCount.getText().toString()) < 5) {
            binding.etJoinCount.setText(String.valueOf(Integer.parseInt(binding.etJoinCount.getText().toString())));
            ToastUtils.showShort("参团人数至少5人");
            return;
        }
        // At least one service tag must be selected.
        if (selectPosSet == null || selectPosSet.size() <= 0) {
            ToastUtils.showShort("请选择服务项目");
            return;
        }
        submit();
    }

    /**
     * 提交订单
     */
    private void submit() {
        // A fresh builder on each submit keeps a retried submit from repeating names left from the
        // earlier attempt.
        sb = new StringBuilder();
        Map<String, String> map = new HashMap<>();
        map.put("serviceType", "2");
        map.put("packageType", "2");
        map.put("mobile", mPatient.getMobile());
        map.put("patientId", String.valueOf(mPatient.getId()));
        map.put("teamNumbers", binding.etJoinCount.getText().toString());
        // Selected positions map back to package names. For example, names [A, B, C] with
        // positions {0, 2} give "A,C,", with a trailing comma, in the set's iteration order.
        for (Integer integer : selectPosSet) {
            sb.append(ob.getPackageName().get(integer) + ",");
        }
        map.put("packageContent", sb.toString());
        dialog.show();
        http.loadPostByHeader("health/order", map, new StringAsyncTask() {

            @Override
            public Object onPostExecut(String s) {
                dialog.dismiss();
                HMResultBean rb = new GsonBuilder().create().fromJson(s, HMResultBean.class);
                if (rb.getCode() == Constants.CODE_OK) {
                    showDialog(rb);
                } else {
                    if (rb.getMsg() != null) {
                        ToastUtils.showShort(rb.getMsg());
                    } else
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                }
                return null;
            }

            @Override
            public void onError(VolleyError volleyError) {
                dialog.dismiss();
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
                ToastUtils.showShort("");
            }
        }, "1");
    }

    /**
     * @param rb
     * @dialog提示
     */
    private void showDialog(final HMResultBean rb) {
        // The dialog is not cancelable, so the user leaves it only through its confirm button.
        hmssDialog = HMSubmitSuccessDialog.getDialog(this)
                .isCancelable(false)
                .setOnConfirmClickListener(new HMSubmitSuccessDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(CreatCusHMOrderActivity.this, CusHMOrderDetailActivity.class);
                        // The new order's id from the response tells the detail screen which order
                        // to show.
                        intent.putExtra("id", rb.getObject().getId());
                        startActivity(intent);
                        hmssDialog.dismissDialog();
                        // The result is set before finish so that the calling screen receives
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        hmssDialog.showDialog();
    }

    /**
     * 展示可选择的联系人列表
     */
    private void showPatientPop() {
        if (ob == null) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_show_pop, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.listview);
        // The adapter shows the same list that onEvent prepends to and that the item click indexes
        // into, so list positions and contacts stay aligned.
        listView.setAdapter(new PersonListAdapter(this, ob.getPatients()));
        final PopupWindow pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity to 60% opacity while the popup is open, and the dismiss listener below
        // restores full opacity.
        params.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // The add-contact entry is offered only while there is no list or it holds fewer than 5
        // contacts, and it is hidden otherwise.
        if (ob.getPatients() == null || ob.getPatients().size() < 5) {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreatCusHMOrderActivity.this, AddPatientNewActivity.class);
                    intent.putExtra("title", "title_patient");
                    // Passes the current contact count, or 0 when there is no list yet.
                    if (ob.getPatients() != null)
                        intent.putExtra("size", ob.getPatients().size());
                    else
                        intent.putExtra("size", 0);
                    startActivity(intent);
                    pop.dismiss();
                }
            });
        } else {
            dialogView.findViewById(R.id.tv_add_patient).setVisibility(View.GONE);
        }
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the page data's contact list directly and replaces
                // the selected contact.
                mPatient = ob.getPatients().get(position);
                binding.tvName.setText(mPatient.getName());
                binding.tvPhone.setText(mPatient.getMobile());
                pop.dismiss();
            }
        });
    }

    /**
     * EventBus calls this by its method name for each posted OnAddPatient event, and the added
     * contact becomes the selected one.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        // The new contact goes to the front of the list, matching the preselection of index 0 on
        // load. With no contacts yet the page data has no list, so one is made for it.
        if (ob.getPatients() == null) {
            ob.setPatients(new ArrayList<Patient>());
        }
        ob.getPatients().add(0,addPatient.patient);
        binding.tvName.setText(mPatient.getName());
        binding.tvPhone.setText(mPatient.getMobile());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
