/*
 * Collects bank-card details on a form and submits them to the server to add a card. The bank
 * itself is not typed in: it arrives as a Bank object on the default EventBus, which both fills
 * the bank-name label and supplies the id that is sent. On submit the fields are trimmed and
 * checked in a fixed order, and text fields are re-encoded before the request goes out through
 * HttpUtils with this activity as the callback. On success the parsed card object is posted back
 * on the bus and the screen closes; on any failure a toast is shown and the form stays open.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.personal.BankActivity;
import com.pj.myregistermain.bean.Bank;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserBankInfoReporde;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：添加银行卡
 */

public class AddBankActivity extends FragmentActivity implements View.OnClickListener,StringAsyncTask {
    private TextView bankName;
    private EditText name;
    private EditText  cardNo;
    private EditText  cityName;
    private EditText branchBank;
    private Button  submit;
    private ImageView pc4;
    /**
     * Last Bank received through onEvent; it stays null until an event arrives, and while null no
     * bankId is put in the request.
     */
    private Bank bank;
    private String nameStr;
    private String cardNoStr;
    private String bankNameStr;
    private String cityNameStr;
    private String branchBankStr;
    private HttpUtils httpUtils;
    /**
     * Created only when a request is sent, so onPostExecut and onError rely on submit having shown
     * it first.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        findview();
        setlistener();
        httpUtils = new HttpUtils(getApplicationContext());
        // Registration is paired with the unregister in onDestroy so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus subscriber for Bank posts: the object is always stored, but the label is only
     * updated when it has a non-empty name.
     */
    public void onEvent(Bank bank)
    {
        this.bank = bank;
        if(bank != null && !TextUtils.isEmpty(bank.getName()))
        {
            bankName.setText(bank.getName());
        }
    }

    private void findview() {
        name = (EditText) findViewById(R.id.name);
        cardNo = (EditText) findViewById(R.id.cardNo);
        bankName = (TextView) findViewById(R.id.bankName);
        cityName = (EditText) findViewById(R.id.cityName);
        branchBank = (EditText) findViewById(R.id.branchBank);
        submit = (Button) findViewById(R.id.submit);
        pc4 = (ImageView) findViewById(R.id.pc4);
    }

    private void setlistener() {
        submit.setOnClickListener(this);
        pc4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pc4:
                // No result is read back from this activity; the bank field changes only through
                // onEvent.
                Intent intent=new Intent(this,BankActivity.class);
                startActivity(intent);
                break;
            case R.id.submit:
                nameStr = name.getText().toString().trim();
                cardNoStr = cardNo.getText().toString().trim();
                bankNameStr = bankName.getText().toString().trim();
                cityNameStr = cityName.getText().toString().trim();
                branchBankStr = branchBank.getText().toString().trim();
                // Checks run in order and the first failure shows its toast and breaks out of the
                // switch, so no request is sent until every check passes.
                if(TextUtils.isEmpty(nameStr))
                {
                    ToastUtils.showLong(getApplicationContext(),"姓名不能为空！");
                    break;
                }
                if(TextUtils.isEmpty(cardNoStr))
                {
                    ToastUtils.showLong(getApplicationContext(),"卡号不能为空！");
                    break;
                }

                // Only a minimum length is enforced: an 11-character card number is rejected,
                // while 12 or more characters pass.
                if(cardNoStr.length()<12)
                {
                    ToastUtils.showLong(getApplicationContext(),"卡号位数太短！");
                    break;
                }

                if(TextUtils.isEmpty(bankNameStr))
                {
                    ToastUtils.showLong(getApplicationContext(),"开户行不能为空！");
                    break;
                }
                if(TextUtils.isEmpty(cityNameStr))
                {
                    ToastUtils.showLong(getApplicationContext(),"所在城市不能为空！");
                    break;
                }
                if(TextUtils.isEmpty(branchBankStr))
                {
                    ToastUtils.showLong(getApplicationContext(),"支行信息不能为空！");
                    break;
                }

                Map<String, String> map = new HashMap<String, String>();
                try {
                    // The UTF-8 bytes are decoded as ISO-8859-1, which maps each byte to one char,
                    // so a two-character Chinese name becomes a six-char string carrying those
                    // UTF-8 bytes.
                    map.put("name",new String(nameStr.getBytes("utf-8"), "ISO-8859-1"));
                    // The card number is sent without the re-encoding applied to the free-text
                    // fields.
                    map.put("cardNo",cardNoStr);
                    if(bank != null)
                    {
                        map.put("bankId",bank.getId() + "");
                    }

                    map.put("cityName", new String(cityNameStr.getBytes("utf-8"), "ISO-8859-1"));
                    map.put("branchBank", new String(branchBankStr.getBytes("utf-8"), "ISO-8859-1"));

                    String path = Constants.addBankCard;
                    // Shown only after the map is built, so an encoding exception above never
                    // leaves a dialog open; it cannot be cancelled by the user and is dismissed in
                    // the callbacks.
                    progressDialog = ProgressDialog.show(AddBankActivity.this, "", "", true, false);
                    httpUtils.loadPostByHeader(path,map,this);
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    public Object onPostExecut(String s) {
        LogUtil.e("ss",s);
        progressDialog.dismiss();
        // The response is read once for code and msg only; the full typed body is parsed again
        // below only when the code is "0".
        ObjectReporse objectReporse = new Gson().fromJson(s,ObjectReporse.class);
        if("0".equals(objectReporse.getCode()))
        {
            UserBankInfoReporde userBankInfoReporde = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(s, UserBankInfoReporde.class);
            ToastUtils.showLong(getApplicationContext(), "添加银行卡成功！");
            // The new card object is handed to any bus subscribers before the activity finishes.
            EventBus.getDefault().post(userBankInfoReporde.getObject());
            finish();
        }
        else
        {
            // The server message is preferred, with a generic failure toast when it is empty.
            if(TextUtils.isEmpty(objectReporse.getMsg()))
            {
                ToastUtils.showLong(getApplicationContext(), "添加银行卡失败，请稍后再试");
            }
            else
            {
                ToastUtils.showLong(getApplicationContext(), objectReporse.getMsg());
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Network errors dismiss the dialog and keep the form so the user can retry.
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(), "添加银行卡失败，请稍后再试！");
    }
}
