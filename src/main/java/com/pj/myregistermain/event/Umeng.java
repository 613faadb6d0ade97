/*
 * Declares string identifiers for tracking user actions, grouped by screen as the existing
 * comments mark: home, message center, personal center, login, register, orders and a few others.
 * Interface fields are implicitly public static final, so these are compile-time constants that
 * callers reference directly.
 */
package com.pj.myregistermain.event;

public interface Umeng {
    //  首页
    String HOME_CLICK_EVENT = "click1";                   // 首页点击
    String MESSAGE = "click2";                            // 消息点击
    String HOME_NORMAL_ORDER = "click4";                  // 首页
    String HOME_SPECIAL_ORDER = "click5";                 // 特需
    String ACCEPT_ORDER = "click6";                       // 我要接单
    String SEE_DOCTOR_TIME = "click8";                    // 返回就诊时间
    String SEE_DOCTOR_HOSPITAL = "click9";                // 返回就诊医院
    String NORMAL_PAY_SUCCESS = "click14";                // 普通挂号付款
    String SPECIAL_CONFIRM_APPOINTMENT = "click16";       // 特需付款


    // 消息中心
    String WAIT_PAY_CANCEL = "click33";                         // 待付款取消
    String WAIT_ACCEPT_CANCEL = "click34";                      // 待接单取消
    String STANDING_FOR_ORDER_CANCEL = "click35";                 // 候号取消
    String WAIT_GET_ORDER_CANCEL = "click36";                     // 等待收货取消
    String DELETE_ORDER = "click37";                              // 删除订单

    // 个人中心
    String SIGN = "click39";
    String ME_REAL_NAME = "click40";
    String HELP = "click41";
    String RECHARGE = "click42";
    String COUPON = "click43";
    String HOME_MEMBER = "click44";
    String MY_ACCOUNT = "click45";
    String SHARE = "click46";
    String ABOUT_US = "click47";

    // 登录
    String LOGIN = "click49";

    //注册
    String REGISTER = "click50";

    String PJ_BEAN_SHOP = "click51";

    String PJ_PZ = "click52";


    //各类订单点击
    String ORDER_NOW = "click30";
    String ORDER_HISTORY = "click31";

    /**
     * The only identifier here without the click prefix.
     */
    String CANCEL = "id9";
}
