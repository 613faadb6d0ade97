/*
 * Collects a cash withdrawal request (name, card number, bank and amount) and posts it to
 * share/withdrawal. On creation it asks for the user's saved bank cards. When that reply arrives
 * it builds a dropdown popup, and the popup opens whenever the name field gains focus. Picking a
 * saved card fills the name, card, bank name and bank id. A bank can also be picked in
 * BankListActivity; that choice comes back as a Bank event through EventBus and sets the same
 * mBankId that submitRequest later reads. WithDrawAPI handles the withdrawal reply and closes the
 * screen on success.
 */
package com.pj.myregistermain.activity.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.Bank;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserBankResponse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.AppUtils;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity itself is the callback for the card list request, while the withdrawal request uses
 * the separate WithDrawAPI callback, so each reply is parsed as its own response type.
 */
public class WithDrawCashActivity extends BaseActivity implements View.OnClickListener, StringAsyncTask {

    private TextView title;
    private RelativeLayout rlWicashType;
    private EditText etName;
    private EditText etCard;
    private EditText etMoney;
    private PopupWindow namePopupWindow;
    /**
     * Null until the card list reply arrives in onPostExecut; after that it is never null, because
     * a failed reply stores an empty list.
     */
    private List<UserBankResponse.ObjectBean> mBankList;
    private LinearLayout llNameContainer;
    private RelativeLayout rlBank;
    private TextView tvBank;
    private Dialog loadingDialog;
    private Bank bank;
    /**
     * Bank id sent with the withdrawal. It is written both by onEvent and by picking a saved card,
     * so whichever happened last decides the bank. While it is null or empty, submission is
     * blocked.
     */
    private String mBankId;
    private TextView tvSubmit;
    private HttpUtils httpUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_cash);
        loadingDialog= DialogUtil.getLoadingDialog(this);
        rlWicashType = (RelativeLayout) findViewById(R.id.withdraw_to_back);
        etName = (EditText) findViewById(R.id.et_name);
        etCard = (EditText) findViewById(R.id.et_card);
        etMoney = (EditText) findViewById(R.id.et_money);
        title = (TextView) findViewById(R.id.title);
        rlBank = (RelativeLayout) findViewById(R.id.rl_select_bank);
        tvBank = (TextView) findViewById(R.id.tv_bank_name);
        llNameContainer = (LinearLayout) findViewById(R.id.ll_name_container);
        tvSubmit = (TextView) findViewById(R.id.submit);
        // The popup opens only on gaining focus, so tapping a name field that already has focus
        // does not reopen it.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    showWindowName();
                }
            }
        });

        rlWicashType.setOnClickListener(this);
        rlBank.setOnClickListener(this);
        title.setText("提现");
        // Registration lets onEvent receive the Bank chosen in BankListActivity; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        tvSubmit.setOnClickListener(this);
        httpUtils = HttpUtils.getInstance(this);
        getUserBank();

    }

    private void getUserBank() {
        // GET of the saved card list; the reply goes to this activity's onPostExecut or onError.
        httpUtils.loadGetByHeader("share/bankCardList",this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit:
                submitRequest();
                break;
            case R.id.rl_select_bank:
                // The picker's result does not come back as an activity result; it arrives later
                // as a Bank event in onEvent.
                Intent intent = new Intent(this, BankListActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Checks run in the order name, card, bank, amount, and only the first failing one shows a
     * toast. Example: amount "abc" parses to 0 and shows the invalid-amount toast, while "0.5"
     * passes and is submitted.
     */
    private void submitRequest() {
        String name = etName.getText().toString().trim();
        String cardNumber = etCard.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort(this,"请输入姓名");
        }else if(TextUtils.isEmpty(cardNumber)){
            ToastUtils.showShort(this,"请输入卡号");
        }else if(TextUtils.isEmpty(mBankId)){
            ToastUtils.showShort(this,"请选择提现银行");
        }else if(TextUtils.isEmpty(etMoney.getText().toString().trim())){
            ToastUtils.showShort(this,"请输入提现金额");
        }else {
            // The amount text is parsed without trim, although the emptiness check used the
            // trimmed text. Input that is not a number makes Double.valueOf throw
            // NumberFormatException, which is treated as an invalid amount.
            double cash;
            try {
                cash=Double.valueOf(etMoney.getText().toString());
            } catch (NumberFormatException e) {
                cash=0;
            }
            if(cash<=0){
                ToastUtils.showShort(this,"请输入合法金额");
            }else {
                try {
                    Map<String,String> map=new HashMap<String,String>();
                    // Only the name is URL-encoded as UTF-8; the card number and bank id are sent
                    // as typed. The amount is sent as a double's string, so typing "100" sends
                    // "100.0".
                    map.put("name", URLEncoder.encode(name,"UTF-8"));
                    map.put("cardNo",cardNumber);
                    map.put("amount",""+cash);
                    map.put("bankId",""+mBankId);
                    httpUtils.loadPostByHeader("share/withdrawal", map, new WithDrawAPI(this));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback for the withdrawal POST; it keeps the activity so it can show toasts and finish it.
     */
    private class WithDrawAPI implements StringAsyncTask{
        WithDrawCashActivity activity;
        public WithDrawAPI(WithDrawCashActivity withDrawCashActivity) {
            activity=withDrawCashActivity;
        }

        @Override
        public Object onPostExecut(String s) {
            ObjectReporse reporse= new Gson().fromJson(s,ObjectReporse.class);
            // Success closes the screen. Otherwise the server's message is shown, or a generic
            // retry text when that message is empty.
            if(reporse.getCode()== Constants.CODE_OK){
                ToastUtils.showShort(activity,"提现申请已提交");
                activity.finish();
            }else if(TextUtils.isEmpty(reporse.getMsg())){
                ToastUtils.showShort(activity,"请求失败稍后再试!!");
            }else{
                ToastUtils.showShort(activity,reporse.getMsg());
            }
            return null;
        }

        @Override
        public void onError(VolleyError volleyError) {
            ToastUtils.showShort(activity,"请求失败稍后再试!!");
        }
    }

    private void showWindowName() {
        // the popup only exists once the bank card list has been loaded
        if(namePopupWindow!=null){
            namePopupWindow.showAsDropDown(llNameContainer);
        }
    }


    /**
     * EventBus calls this for each posted Bank while the activity is registered. A null event
     * clears the field but keeps the shown bank name and the previous mBankId.
     */
    public void onEvent(Bank bank){
        this.bank=bank;
        if(bank!=null){
            tvBank.setText(bank.getName());
            mBankId=bank.getId().toString();
        }

    }

    /**
     * Launches this screen from any activity.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, WithDrawCashActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the card popup each time a card list reply arrives. The inflated layout's root must
     * be a ListView because of the cast below.
     */
    private void initNamePopUpWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.select_withdraw_cash_card_layout, null);
        ListView listView= (ListView) view;
        listView.setAdapter(new MyAdapter(this,mBankList));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The popup spans the screen width minus 40dp converted by AppUtils.dip2px. For example,
        // if that gives 120 px on a 1080 px screen, the popup is 960 px wide.
        int width = metrics.widthPixels - AppUtils.dip2px(40);

        namePopupWindow=new PopupWindow(view,width,WindowManager.LayoutParams.WRAP_CONTENT);


        // On older Android versions a PopupWindow only dismisses on outside touches when it has a
        // background, hence the empty BitmapDrawable.
        namePopupWindow.setOutsideTouchable(true);
        namePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Choosing a saved card overwrites name, card and bank name, and replaces any bank
                // chosen earlier through the picker.
                etName.setText(mBankList.get(position).getName());
                etCard.setText(mBankList.get(position).getCardNo());
                tvBank.setText(mBankList.get(position).getBankName());
                mBankId=""+mBankList.get(position).getBankId();
                namePopupWindow.dismiss();
            }
        });

    }

    /**
     * Shows one row per saved card with holder name, card number and bank icon. Each getView call
     * inflates a fresh row instead of reusing convertView.
     */
    private class MyAdapter extends BaseAdapter{
        List<UserBankResponse.ObjectBean> list;
        WithDrawCashActivity activity;

        public MyAdapter(WithDrawCashActivity context, List<UserBankResponse.ObjectBean> list) {
            this.list=list;
            activity=context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=LayoutInflater.from(activity).inflate(R.layout.select_withdraw_cash_card_item,null);
            TextView tvName= (TextView) view.findViewById(R.id.tv_name);
            TextView tvNUmber= (TextView) view.findViewById(R.id.tv_card_number);
            ImageView ivIcon= (ImageView) view.findViewById(R.id.bank_icon);
            tvName.setText(list.get(position).getName());
            tvNUmber.setText(list.get(position).getCardNo());

            // The icon is loaded only when a URL is present; otherwise the layout's default image
            // stays.
            if(!TextUtils.isEmpty(list.get(position).getBankIconUrl())) {
                Glide.with(WithDrawCashActivity.this).load(list.get(position).getBankIconUrl()).into(ivIcon);
            }
            return view;
        }
    }

    @Override
    public Object onPostExecut(String s) {
        // Even a failed or empty reply builds the popup, with an empty list. If the request fails
        // instead, onError leaves namePopupWindow null, and focusing the name field then shows
        // nothing.
        UserBankResponse response=new Gson().fromJson(s,UserBankResponse.class);
        if(response.getCode()==Constants.CODE_OK&&response.getObject()!=null){
            mBankList=response.getObject();
        }else {
            mBankList=new ArrayList<UserBankResponse.ObjectBean>();
        }
        initNamePopUpWindow();
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
