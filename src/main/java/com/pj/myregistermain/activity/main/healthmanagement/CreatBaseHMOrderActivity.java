/*
 * Creates an order for the basic health-management service package (serviceType 1). onCreate loads
 * page data from health/order/getCreatePageData, keeps its object in ob and preselects the first
 * listed patient as mPatient. A patient chosen in the bottom popup, or one delivered by an
 * OnAddPatient event, later replaces mPatient. Submitting validates the contact, the group size
 * and either the month or year count chosen by the toggle, then posts to health/order. On success
 * a dialog opens the order detail and finishes with RESULT_OK. The activity stays registered with
 * EventBus from onCreate until onDestroy.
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

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.personal.healthmanager.BaseHMOrderDetailActivity;
import com.pj.myregistermain.adapter.PersonListAdapter;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.HMPageInfoBean;
import com.pj.myregistermain.bean.HMResultBean;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityCreatBaseHmOrderBinding;
import com.pj.myregistermain.dialog.HMSubmitSuccessDialog;
import com.pj.myregistermain.event.Event;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.pj.myregistermain.ui.ToggleButton;
import com.ypy.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建基础服务包订单
 */

public class CreatBaseHMOrderActivity extends BaseActivity {

    private ActivityCreatBaseHmOrderBinding binding;
    private HttpUtils http;
    /**
     * Loading dialog shown around each request; both the success and error callbacks dismiss it.
     */
    private Dialog dialog;
    /**
     * A new popup is built each time showPatientPop runs; the field lets its item and button
     * listeners dismiss it.
     */
    private PopupWindow pop;
    private ListView listView;
    /**
     * Kept in a field so the confirm listener created in showDialog can dismiss the same instance.
     */
    private HMSubmitSuccessDialog hmssDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creat_base_hm_order);
        // Registered here and unregistered in onDestroy, so onEvent receives OnAddPatient events
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        // initBase must run before getData, because getData uses both http and dialog.
        initBase();
        getData();
        setListener();
    }

    /**
     * 获取数据
     */
    private void getData() {
        dialog.show();
        String path = "health/order/getCreatePageData?serviceType=1";
        http.loadGetByHeader(path, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                dialog.dismiss();
                Gson gson = new GsonBuilder().create();
                HMPageInfoBean hmpif = gson.fromJson(s, HMPageInfoBean.class);
                // ob takes the response object before the code is checked, so showPatientPop works
                // with whatever object the response carried.
                ob = hmpif.getObject();
                if (hmpif.getCode() == Constants.CODE_OK) {

                    try {
                        // With an empty patient list, get(0) throws and is caught, leaving
                        // mPatient unchanged; finally still calls setData, so the year fee is
                        // shown either way.
                        if (ob.getPatients() != null) mPatient = ob.getPatients().get(0);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } finally {
                        setData();
                    }

                } else {
                    // The server's message is preferred; the generic error string is used only
                    // when msg is null.
                    if (hmpif.getMsg() != null) {
                        ToastUtils.showShort(hmpif.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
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
     * 设置数据
     */
    private void setData() {

        // Name and phone are filled only when a patient was preselected, while the year fee is
        // always written.
        if (mPatient != null) {
            binding.tvName.setText(mPatient.getName());
            binding.tvPhone.setText(mPatient.getMobile());
        }

        binding.tvYearFee.setText(ob.getYearFee());
    }

    private void initBase() {
        binding.setTitle("创建订单");
        http = HttpUtils.getInstance(this);
        dialog = DialogUtil.getLoadingDialog(this);
    }

    private void setListener() {
        binding.tvSubmit.setOnClickListener(this);
        binding.rlName.setOnClickListener(this);
        // Toggle on means yearly. The count field that is switched off is also cleared, so at most
        // one of the two counts holds text when submitOrder checks the toggle.
        binding.tb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    binding.etMonthCount.setEnabled(false);
                    binding.etYearCount.setEnabled(true);
                    binding.etMonthCount.setText(null);
                } else {
                    binding.etMonthCount.setEnabled(true);
                    binding.etYearCount.setEnabled(false);
                    binding.etYearCount.setText(null);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                showPatientPop();
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. A contact must be chosen and
     * the group size must be present and at least 5. Then the month count (toggle off) or the year
     * count (toggle on) must be present and at least 1. submit is called only when every check
     * passes.
     */
    private void submitOrder() {
//判断联系人
        if (mPatient == null) {
            ToastUtils.showShort("请先选择联系人");
        }
        //判断参团人数
        else if (binding.etJoinCount.getText().toString() == null || binding.etJoinCount.getText().toString().length() == 0) {
            ToastUtils.showShort("请输入参团人数");
        }//判断参团人数
        else if (Integer.parseInt(binding.etJoinCount.getText().toString()) < 5) {
            // Writes back the parsed value, so an entry of "03" is shown as "3" along with the
            // toast.
            binding.etJoinCount.setText(String.valueOf(Integer.parseInt(binding.etJoinCount.getText().toString())));
            ToastUtils.showShort("参团人数至少5人");
        }//判断包年
        else if (!binding.tb.isToggleOn()) {
            //输入月数
            if (binding.etMonthCount.getText().toString() == null || binding.etMonthCount.getText().toString().length() == 0) {
                ToastUtils.showShort("请输入申请月数");
            }
            //判断月数
            else if (Integer.parseInt(binding.etMonthCount.getText().toString()) < 1) {
                // As with the group size, the parsed value is written back, so "00" becomes "0"
                // before the toast.
                binding.etMonthCount.setText(String.valueOf(Integer.parseInt(binding.etMonthCount.getText().toString())));
                ToastUtils.showShort("至少申请1个月");
            } else {
                submit();
            }

        } else if (binding.tb.isToggleOn()) {
            //输入年数
            if (binding.etYearCount.getText().toString() == null || binding.etYearCount.getText().toString().length() == 0) {
                ToastUtils.showShort("请输入申请年数");
            }
            //判断年数
            else if (Integer.parseInt(binding.etYearCount.getText().toString()) < 1) {
                // Same write-back for the year count, so "0" entered as "000" is shown as "0".
                binding.etYearCount.setText(String.valueOf(Integer.parseInt(binding.etYearCount.getText().toString())));
                ToastUtils.showShort("至少申请1年");
            } else {
                submit();
            }
        }

    }

    /**
     * Builds the order form from the current inputs, with no validation of its own; it relies on
     * submitOrder having checked them.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("serviceType", "1");
        // For yearly the year count is sent as monthNumbers with packageType 2, and for monthly
        // the month count with packageType 1. For example, toggle on with "2" years posts
        // packageType=2 and monthNumbers=2, and toggle off with "3" months posts packageType=1 and
        // monthNumbers=3.
        if (binding.tb.isToggleOn()) {
            map.put("packageType", "2");
            map.put("monthNumbers", binding.etYearCount.getText().toString());
        } else {
            map.put("packageType", "1");
            map.put("monthNumbers", binding.etMonthCount.getText().toString());
        }
        // mPatient is non-null here because submitOrder refuses to call submit without a contact.
        map.put("mobile", mPatient.getMobile());
        map.put("patientId", String.valueOf(mPatient.getId()));
        map.put("teamNumbers", binding.etJoinCount.getText().toString());
        dialog.show();
        http.loadPostByHeader("health/order", map, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String s) {
                dialog.dismiss();
                Gson gson = new GsonBuilder().create();
                HMResultBean rb = gson.fromJson(s, HMResultBean.class);
                // Only a CODE_OK response opens the success dialog; any other code shows the
                // server message or the generic error.
                if (rb.getCode() == Constants.CODE_OK) {
                    //弹窗提示
                    showDialog(rb);

                } else {
                    if (rb.getMsg() != null) {
                        ToastUtils.showShort(rb.getMsg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.error_msg));
                    }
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

    private void showDialog(final HMResultBean rb) {
        // The dialog is not cancelable, so leaving it takes the confirm button. Confirm opens the
        // order detail with the new order id, then returns RESULT_OK and closes this screen.
        hmssDialog = HMSubmitSuccessDialog.getDialog(this).isCancelable(false)
                .setOnConfirmClickListener(new HMSubmitSuccessDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        Intent intent = new Intent(CreatBaseHMOrderActivity.this, BaseHMOrderDetailActivity.class);
                        intent.putExtra("id", rb.getObject().getId());
                        startActivity(intent);
                        hmssDialog.dismissDialog();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        hmssDialog.showDialog();
    }

    /**
     * Page data from getCreatePageData; it stays null until the first response, and showPatientPop
     * returns early while it is null.
     */
    private HMPageInfoBean.ObjectBean ob;
    /**
     * Currently selected contact, set from the first listed patient, a popup pick or an
     * OnAddPatient event; submit reads its mobile and id.
     */
    private Patient mPatient;
    private void showPatientPop() {
        if (ob == null) {
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_show_pop, null);
        listView = (ListView) dialogView.findViewById(R.id.listview);

        // The adapter receives ob's own patient list, so the positions reported by the item click
        // listener index that same list.
        listView.setAdapter(new PersonListAdapter(this, ob.getPatients()));

        pop = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the activity window to 60% alpha while the popup is up; the dismiss listener
        // restores full alpha.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.60f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.pw_anim_style);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // The add button is hidden once 5 or more patients exist. Otherwise it opens
        // AddPatientNewActivity with the current count, or 0 when the list is null.
        if (ob.getPatients() != null && ob.getPatients().size() >= 5) {
            dialogView.findViewById(R.id.tv_add_patient).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.tv_add_patient).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CreatBaseHMOrderActivity.this, AddPatientNewActivity.class);
                    intent.putExtra("title", "title_patient");
                    if (ob.getPatients() != null) {
                        intent.putExtra("size", ob.getPatients().size());
                    } else {
                        intent.putExtra("size", 0);
                    }
                    startActivity(intent);
                    pop.dismiss();
                }
            });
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
                // Picking a row makes that patient the contact and shows its name and phone
                // straight away.
                mPatient = ob.getPatients().get(position);
                binding.tvName.setText(mPatient.getName());
                binding.tvPhone.setText(mPatient.getMobile());
                pop.dismiss();
            }
        });
    }

    /**
     * Called through EventBus for OnAddPatient. The new patient becomes the selected contact and
     * is inserted at index 0 of ob's list, so the next popup shows it first.
     */
    public void onEvent(Event.OnAddPatient addPatient) {
        mPatient = addPatient.patient;
        if (ob != null && ob.getPatients() != null) ob.getPatients().add(0, addPatient.patient);
        binding.tvName.setText(mPatient.getName());
        binding.tvPhone.setText(mPatient.getMobile());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the event delivery that began with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
