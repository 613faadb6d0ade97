/*
 * Shows a phone-number sign-up form, asks the server for a verification code, and posts the code,
 * phone number and password to "user/register". Views are looked up, the shared HttpUtils is
 * created and click listeners are attached in onCreate, so every later click can use them. One
 * onClick method handles all four clickable views by id. The activity itself is the
 * StringAsyncTask callback for the register request. On a success reply, onPostExecut stores the
 * user in MyApplication, saves login details to preferences and starts MainActivity.
 */
package com.pj.myregistermain.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.main.AgreementActivity;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPassWord;
import com.pj.myregistermain.tool.GetCode;
import com.pj.myregistermain.tool.LogUtil;
import com.pj.myregistermain.tool.SharedPreferencesUtils;
import com.pj.myregistermain.tool.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends FragmentActivity implements View.OnClickListener,StringAsyncTask {
    private EditText phone,code,pwd;
    private TextView get_verification_code,regbt;
    private TextView userAgreement;
    private ImageView p1;
    /**
     * Starts true, so the agreement counts as accepted until the p1 image is clicked. Registration
     * is refused while this is false.
     */
    private boolean agreed=true;
    private HttpUtils httpUtils;
    /**
     * Set only when the get-code button is clicked, so registration sends the number from the last
     * code request, not the field's current text.
     */
    String phonestr;
    String codestr;
    String pwdstr;
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // findview must run before setlistener, because setlistener calls setOnClickListener on
        // the views that findview assigns.
        findview();
        init();
        setlistener();

    }

    private void init() {
        httpUtils=new HttpUtils(getApplicationContext());
    }

    private void findview() {
        phone=(EditText)findViewById(R.id.phone);
        code=(EditText)findViewById(R.id.code);
        pwd=(EditText)findViewById(R.id.pwd);
        get_verification_code=(TextView)findViewById(R.id.get_verification_code);
        regbt=(TextView)findViewById(R.id.reg_bt  );
        userAgreement=(TextView)findViewById(R.id.userAgreement);
        p1=(ImageView)findViewById(R.id.p1);
    }

    private void setlistener() {
        get_verification_code.setOnClickListener(this);
        regbt.setOnClickListener( this );
        userAgreement.setOnClickListener( this );
        p1.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.get_verification_code:
                phonestr=phone.getText().toString().trim();
                if (TextUtils.isEmpty( phonestr )){
                    ToastUtils.showLong(getApplicationContext(),"手机号码不能为空！");
                }else {
                    // A number is accepted only if it is non-empty, exactly 11 characters after
                    // trimming and starts with "1". For example, "13800000000" passes, while
                    // "2380000000" fails on length.
                    if (phonestr.length()!=11){
                        ToastUtils.showLong(getApplicationContext(),"手机号码不合法，请重新输入！");
                    }else {
                        if (!phonestr.startsWith("1")){
                            ToastUtils.showLong(getApplicationContext(),"手机号码不合法，请重新输入！");
                        }else {
                            // GetCode receives the button view, the checked number and the shared
                            // httpUtils, and get() starts the code request.
                            GetCode getCode=new GetCode(get_verification_code,phonestr,httpUtils,getApplicationContext());
                            getCode.get();
                        }
                    }
                }

                break;
            case R.id.p1:
                // The image shows the state after the click: true becomes false and shows the
                // unchecked picture, false becomes true and shows the checked one.
                if (agreed){
                    p1.setImageResource( R.mipmap.picture_unchecked );
                }else {
                    p1.setImageResource( R.mipmap.picture_checked );
                }
                agreed=!agreed;
                break;
            case R.id.userAgreement:
                Intent intent= new Intent( RegisterActivity.this, AgreementActivity.class);
                // Adds a "from" extra of 1 for AgreementActivity to read.
                intent.putExtra( "from",1 );
                startActivity( intent );
                break;
            case R.id.reg_bt:
                // The checks run in order, and the first failure shows its toast. Its break leaves
                // the whole switch, so no request is sent.
                if (agreed){
                codestr=code.getText().toString().trim();
                pwdstr=pwd.getText().toString().trim();
                if (TextUtils.isEmpty( codestr )){
                    ToastUtils.showLong(getApplicationContext(),"验证码不能为空！");
                    break;
                }
                if (TextUtils.isEmpty( pwdstr )){
                    ToastUtils.showLong(getApplicationContext(),"密码不能为空！");
                    break;
                }
                if (pwdstr.length()<6){
                    ToastUtils.showLong(getApplicationContext(),"密码必须大于等于6位！");
                    break;
                }
                // A true result from checkLetter rejects the password with the toast saying it
                // must mix digits and letters.
                if (CheckPassWord.checkLetter( pwdstr )){
                    ToastUtils.showLong(getApplicationContext(),"密码必须由数字和字母组成！");
                    break;
                }
                JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put( "code",codestr );
                        jsonObject.put( "mobile",phonestr );
                        jsonObject.put( "password",pwdstr );
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Not cancelable by the user, so it stays up until onPostExecut or onError
                    // dismisses it.
                    progressDialog = ProgressDialog.show(RegisterActivity.this, "", "", true, false);
                String url="user/register";
                httpUtils.loadJson( url,jsonObject,RegisterActivity.this );
                break;


                }else {
                    ToastUtils.showLong(getApplicationContext(),"请阅读并同意“示例应用”用户协议！");
                }
                break;


        }
    }


    @Override
    public Object onPostExecut(String path) {
        LogUtil.e("ddd",path);
        progressDialog.dismiss();
        // The reply is parsed twice: first into ObjectReporse to read the code, and only when the
        // code is "0" again into UserReporse, whose date fields use the given pattern.
        ObjectReporse reporse=new Gson().fromJson( path,ObjectReporse.class );
        if ("0".equals(reporse.getCode())) {
            UserReporse list=new GsonBuilder().setDateFormat( "yyyy-MM-dd HH:mm:ss" ).create()
                    .fromJson( path, UserReporse.class );

            User user=list.getObject();
            MyApplication application=(MyApplication)getApplication();
            application.setUser( user );
            Map<String,String> objectMap=new HashMap<>(  );
            objectMap.put( "username", user.getLoginName() );
            // The password is read from the field again when the reply arrives, so edits made
            // while the request ran are what get saved.
            objectMap.put( "pwd",pwd.getText().toString().trim() );
            objectMap.put( "repwd","yes" );
            SharedPreferencesUtils.inserts(getApplicationContext(),"login",objectMap );
            // This activity is passed to addActivity before exit() is called, after MainActivity
            // has been started.
            application.addActivity(RegisterActivity.this);
            Intent intent=new Intent( getApplicationContext(),MainActivity.class );
            startActivity(intent );
            application.exit();
            ToastUtils.showLong(getApplicationContext(),"注册成功" );
        } else {
            // An empty server message falls back to the generic "register failed, try later"
            // toast.
            if (TextUtils.isEmpty( reporse.getMsg() )){
                ToastUtils.showLong(getApplicationContext(),"注册失败，请稍后再试" );
            }else {
                ToastUtils.showLong(getApplicationContext(),reporse.getMsg() );
            }
        }
        return null;
    }

    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();
        ToastUtils.showLong(getApplicationContext(),"注册失败，请稍后再试" );

    }
}
