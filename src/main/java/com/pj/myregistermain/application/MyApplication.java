/*
 * Holds process-wide session state in memory: the user, the system parameters, patients, chosen
 * hospitals and the tracked activities. The user is read lazily from UserAcash and written back by
 * setUser. Parameters come from that store in onCreate and are replaced when the server answers.
 * Other code reaches it through getInstance.
 */
package com.pj.myregistermain.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.VolleyError;
import com.easemob.chat.EMChat;
import com.google.gson.Gson;
import com.pj.myregistermain.bean.ChoseHospital;
import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.SysParameter;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.bean.reporse.SysParametersReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.db.acash.UserAcash;
import com.pj.myregistermain.http.HttpUtils;
import com.pj.myregistermain.http.inf.StringAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Assigned in both attachBaseContext and onCreate, and null before the application is
     * attached.
     */
    private static MyApplication instance;

    private User user;
    private List<SysParameter> sysParameterList;
    private List<Patient> patients;
    private List<ChoseHospital> choseHospitals;
    /**
     * Strong references are kept until exit or a clean call empties the list, and only addActivity
     * fills it.
     */
    private List<Activity> activitys = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Constants 的静态初始化要用到这个实例，所以尽早设置
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EMChat.getInstance().init(this);
        sysParameterList = new UserAcash(this).readSys();
        loadSysParameters();
    }

    //系统参数：先用缓存，再从服务器更新
    private void loadSysParameters() {
        HttpUtils.getInstance(this).loadGet(Constants.sysParameterlist, new StringAsyncTask() {
            @Override
            public Object onPostExecut(String result) {
                SysParametersReporse reporse = new Gson().fromJson(result, SysParametersReporse.class);
                // Only a success code with a non-null payload replaces the list and the store.
                // Other answers and errors keep the cached list.
                if (reporse.getCode() == Constants.CODE_OK && reporse.getObject() != null) {
                    sysParameterList = reporse.getObject();
                    // The store gets a copy, not the list held in memory.
                    new UserAcash(MyApplication.this).inSertSys(new ArrayList<>(sysParameterList));
                }
                return null;
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    //从缓存中获取用户数据
    public User getUser_2() {
        // If the store yields null, the next call reads it again. A non-null user is then served
        // from memory.
        if (user == null) {
            user = new UserAcash(this).read();
        }
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        new UserAcash(this).insert(user);
    }

    public List<SysParameter> getSysParameterList() {
        return sysParameterList;
    }

    public List<Patient> getPatients() {
        return patients;
    }

    public void setPatients(List<Patient> patients) {
        this.patients = patients;
    }

    public List<ChoseHospital> getChoseHospitals() {
        return choseHospitals;
    }

    public void setChoseHospitals(List<ChoseHospital> choseHospitals) {
        this.choseHospitals = choseHospitals;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, so an activity added twice is finished twice by exit.
        activitys.add(activity);
    }

    //关闭记录的界面
    public void exit() {
        for (Activity activity : activitys) {
            activity.finish();
        }
        activitys.clear();
    }

    /**
     * Forgets the activities without finishing them.
     */
    public void cleanActivitys() {
        activitys.clear();
    }

    // 主界面不另外记录，与 exit()/cleanActivitys() 共用同一列表
    public void exitMain() {
        exit();
    }

    public void cleanMainActivitys() {
        cleanActivitys();
    }
}
