/*
 * Profile editing screen. It fills the name, sex, ID number and mobile fields from the user cached
 * in MyApplication, lets the user choose a sex through an OptionsPickerView, validates the form
 * and sends it as JSON through a PUT to "user". When the response has code "0", the returned
 * user's edited fields are written back into the cached user, the returned user is posted on
 * EventBus, and the screen closes. The save click opens a waiting dialog that onPostExecut or
 * onError dismisses.
 */
package com.pj.myregistermain.activity.Main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pj.myregistermain.R;
import com.pj.myregistermain.application.MyApplication;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.bean.reporse.UserReporse;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;
import com.pj.myregistermain.tool.CheckPhone;
import com.pj.myregistermain.tool.ToastUtils;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**个人资料
 */
public class MyDataActivity extends FragmentActivity implements View.OnClickListener, StringAsyncTask {
    private TextView textview_save; //保存按钮
    private TextView textview_papers_type;//证件号码名称（身份证，护照）；
    private EditText edittext_name;//姓名
    private TextView textview_sex; //性别
    private EditText edittext_papers_code;//证件号码
    private TextView edittext_phone_number;//手机号码

    private User user;
    private MyApplication myApplication;
    private HttpUtils httpUtils;
    private ProgressDialog progressDialog;   //加载等待提示框
    private OptionsPickerView optionsPickerView;  //选项帅选器
    /**
     * Holds the picker's choices. The picker's selected index is looked up in this list, so index
     * 0 is 男 and index 1 is 女.
     */
    private List<String> listSexs = new ArrayList<String>();   //存储性别列表容器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        findView();
        init();
        setListener();
    }
    private void findView() {
        textview_save = (TextView) findViewById(R.id.textview_save);
        textview_papers_type = (TextView) findViewById(R.id.textview_papers_type);
        edittext_name = (EditText) findViewById(R.id.edittext_name);
        textview_sex = (TextView) findViewById(R.id.textview_sex);
        edittext_papers_code = (EditText) findViewById(R.id.edittext_papers_code);
        edittext_phone_number = (TextView) findViewById(R.id.edittext_phone_number);
    }
    private void init(){
        myApplication=(MyApplication)getApplication();
        // The application's cleanActivitys is called before the cached user is read.
        myApplication.cleanActivitys();
        //从缓存中获取用户数据
        user=myApplication.getUser_2();
        if(!TextUtils.isEmpty(user.getName())){
            edittext_name.setText(user.getName());
            // Moves the cursor after the last character of the prefilled name.
            edittext_name.setSelection(edittext_name.getText().toString().length());
        }
        /*      0男 1女 2保密 */
        switch (user.getSex()){
            // Only 0 and 1 set a label; any other value leaves the sex text as it is. Saving needs
            // that text to read exactly 男 or 女, so in that case the user must pick one first.
            case 0: //性别
                textview_sex.setText("男");
                break;
            case 1:
                textview_sex.setText("女");
                break;
            default:
                break;
        }
        //证件号（身份证，护照）
        if(!TextUtils.isEmpty(user.getIdcard())){
            edittext_papers_code.setText(user.getIdcard());
        }
        //手机号码
        if(!TextUtils.isEmpty(user.getMobile())){
            edittext_phone_number.setText(user.getMobile());
        }
        httpUtils=new HttpUtils(this);  //网络请求
        optionsPickerView=new OptionsPickerView(this);  //帅选器
        //自定义控件，性别选择
        listSexs.add("男");  //性别列表
        listSexs.add("女");
        optionsPickerView.setPicker((ArrayList) listSexs);  //绑定数据
        optionsPickerView.setTitle("选择性别");     //设置选项标题
        optionsPickerView.setCyclic(false);        //设置不循环滚动
        // Index 1 makes 女 the preselected entry when the picker opens.
        optionsPickerView.setSelectOptions(1);    //设置默认选中项
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index of the chosen row in listSexs; the other two indices are
                // ignored for this single-column list.
                String sex=listSexs.get(options1);
                textview_sex.setText(sex);
                optionsPickerView.dismiss();//关闭选项器
            }
        });
    }
    private void setListener() {
        textview_save.setOnClickListener(this);  //保存
        textview_sex.setOnClickListener(this);  //性别
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textview_save: //保存
                String name = edittext_name.getText().toString().trim();   //姓名不能为空
                String sex = textview_sex.getText().toString().trim();   //性别不能为空
                String papersCode = edittext_papers_code.getText().toString().trim();  //身份证或者护照
                String phoneNumber = edittext_phone_number.getText().toString().trim(); //手机号必填
                // Checks run in this order, and each failure breaks out of the switch before
                // anything is sent: name non-empty, sex exactly 男 or 女, mobile non-empty, then
                // CheckPhone.isMobile. The ID number is not checked and may be sent empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showLong(MyDataActivity.this, "请输入姓名");
                    break;
                } else if(!(sex.equals("男")||sex.equals("女"))) {
                    ToastUtils.showLong(MyDataActivity.this, "请选择性别");
                    break;
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showLong(MyDataActivity.this, "请输入手机号码");
                    break;
                }else if(!CheckPhone.isMobile(phoneNumber)){
                    ToastUtils.showLong(this, "请输入正确的手机号码");
                    break;
                }
                // A fresh User is built, not a copy of the cached one, and only name, sex, ID
                // number and mobile are set on it from the form.
                User user=new User();   //保存用户资料信息 新建一个用户
                user.setName(name);   //姓名
                /*      0男 1女 2保密 */
                switch (textview_sex.getText().toString().trim()) {
                    case "男":
                        user.setSex(0);
                        break;
                    case "女":
                        user.setSex(1);
                        break;
                    case "保密":
                        user.setSex(2);
                        break;
                }
                user.setIdcard(papersCode);  //身份证
                user.setMobile(phoneNumber); //手机号
                Gson gson=new Gson();
                // Gson serializes the User, and the string is parsed again into a JSONObject
                // because loadJsonByPut takes a JSONObject.
                String joUser=gson.toJson(user);  //转json对象
                JSONObject jsonObject= null;
                try {
                    jsonObject = new JSONObject(joUser);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //创建等待提示框
                progressDialog = ProgressDialog.show(this, "", "", true, false);
                // 发送网络请求
               String url = "user";
                httpUtils.loadJsonByPut(url, jsonObject, this);
                break;
            case R.id.textview_sex:
                //隐藏输入法软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden first so it does not stay up over the picker.
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                optionsPickerView.show();
                break;
            default:
                break;
        }
    }
    //网络请求接口回调方法StringAsyncTask
    @Override
    public Object onPostExecut(String s) {
        progressDialog.dismiss();  //关闭等待提示框
        Gson gson1=new Gson();
        ObjectReporse objectReporse1=gson1.fromJson(s,ObjectReporse.class);
        // The body is parsed twice. The first pass, as ObjectReporse, only reads the code. On
        // success it is parsed again as UserReporse with the date format yyyy-MM-dd HH:mm:ss, so
        // date fields in the returned user can be read.
        if ("0".equals(objectReporse1.getCode())) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            UserReporse userReporse = gson.fromJson(s, UserReporse.class);
            User user = userReporse.getObject();
            User user1 =myApplication. getUser_2();
            // The edited fields are copied into the cached user; other fields stay as they were
            // in the cache until it is reloaded.
            user1.setName(user.getName());
            user1.setSex(user.getSex());
            user1.setIdcard(user.getIdcard());
            user1.setMobile(user.getMobile());
            // The cached user is stored back through setUser. The object posted on EventBus is the
            // server's copy, not the cached one.
            myApplication.setUser(user1);
            EventBus.getDefault().post(user);
            ToastUtils.showLong(this,"您的资料已保存成功!");
            finish();
        } else {
            // On failure the screen stays open with the form intact, so the user can save again.
            ToastUtils.showLong(this,"您的资料保存失败,请重试!");

        }
        return null;
    }
    //网络请求接口回调方法StringAsyncTask
    @Override
    public void onError(VolleyError volleyError) {
        progressDialog.dismiss();  //关闭等待提示框
        // A network failure dismisses the dialog and shows the same message as a rejected save.
        ToastUtils.showLong(this, "您的资料保存失败,请重试!");
    }
}
