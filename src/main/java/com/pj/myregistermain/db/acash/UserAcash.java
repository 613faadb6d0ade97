/*
 * Wraps the context's ACache to save and load two entries. The logged-in User is kept under key
 * "user" and the system parameter list under key "sysParameterList". Each read casts back whatever
 * was put under the same key.
 */
package com.pj.myregistermain.db.acash;

import android.content.Context;

import com.pj.myregistermain.bean.SysParameter;
import com.pj.myregistermain.bean.User;
import com.pj.myregistermain.tool.ACache;

import java.util.ArrayList;

/**
 * 用户信息存储
 */

public class UserAcash {
    private ACache aCache;

    public UserAcash(Context context){
        aCache = ACache.get(context);
    }


    //插入用户信息
    public void insert(User user) {
        //存入30天
        aCache.put("user", user, 60 * 60 * 24 * 30);
    }

    //读取用户信息
    public User read() {
        return (User) aCache.getAsObject("user");
    }

    //插入系统参数
    public void inSertSys(ArrayList<SysParameter> sysParameterList) {
        // Passes -1 as the lifetime argument, unlike the 30-day lifetime of 2,592,000 seconds
        // given to the user entry.
        aCache.put("sysParameterList", sysParameterList, -1);
    }

    //读取系统参数
    public ArrayList<SysParameter> readSys() {
        return (ArrayList<SysParameter>) aCache.getAsObject("sysParameterList");
    }
}
