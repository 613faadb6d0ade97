/*
 * Gathers the app's shared constants: a base address, request paths relative to it, some complete
 * web addresses, request codes and intent action names, plus helpers for hashing, reading the app
 * version and building a device fingerprint. The fingerprint, DEVICE_NUM, is computed by
 * getDeviceNum while the class initializes. getDeviceNum reads system services through
 * MyApplication and calls getId, which creates or reads a per-install UUID file on external
 * storage. getMD5Value and appVersion are independent helpers that keep no state.
 */
package com.pj.myregistermain.constant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pj.myregistermain.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

public class Constants {
    public static int CODE_OK = 0;
    public static final String url = "https://www.health-app.example/";
    //微信登陆
    public static final String WE_CHAT_LOGIN = "user/weixin";
    public static final String REGISTER_MODE = "common/getVisitTypeDocData";
    public static final String VERIFY_CODE = "common/getVerifyCode";
    public static final String GET_CODE_4_SPECIAL = "common/getVerifyCode4PjOrderCreate";
    public static final String BEAN_DETAIL = "point/userPointLogs";
    public static final String EXCHANGE_HISTORY = "point/myExchangeCoupons";
    //我的代金券列表
    public static final String USER_COUPON = "userCoupons/list";
    public static final String CJ = "http://www.health-app.example/wx/LotteryTurntable/app/index.html";
    public static final String APT_VERSION = "3";
    /**
     * Prefix reused by GET_SPECIAL_ORDER_PAGE_INFOS, SPECIAL_DOCTOR_INFO, SPECIAL_COUPON,
     * CREATE_PJ_SPECIAL_ORDER, SPECIAL_QUEUE and ALLOW_QUEUE; PJ_SPECIAL_ORDER_LIST and
     * SPECIAL_ACCEPT_ORDER spell pjOrder out literally and would not follow a change here.
     */
    public static final String PJ_SPECIAL_ORDER = "pjOrder";
    /**
     * Resolves to pjOrder/getCreatePageData, the same text as SPECIAL_DOCTOR_INFO, because both
     * are built from the same prefix.
     */
    public static final String GET_SPECIAL_ORDER_PAGE_INFOS = PJ_SPECIAL_ORDER + "/getCreatePageData";
    /**
     * Ends with serviceType=, so whatever is appended becomes that query value; appending 1 gives
     * health/order/getCreatePageData?serviceType=1.
     */
    public static final String HM_PACKAGE = "health/order/getCreatePageData?serviceType=";
    public static final String PZ_DATA = "pzOrder/getCreatePageData";
    public static final int FINISH_ACTIVITY = 666;
    public static final int SELECT_COUPON = 777;
    public static final String SCAN_CODE_RESULT = "result";
    public static final String SWITCHTOSIGN = "switchToSign";
    public static final String GET_RECHARGE_PAGE_INFO = "account/rechargePackages";
    public static final String SWITCHTOMSG = "EXTRA_BUNDLE";
    public static final String HM_ORDER_LIST = "health/order/list";
    /**
     * Unlike CREAT_HM_ORDER (health/order), this ends with a slash, so an appended value such as
     * 42 forms the last path segment: health/order/42.
     */
    public static final String HM_ORDER_DETAIL = "health/order/";
    public static final String HM_ORDER_REPORTS = "health/order/reports";
    public static final String ENTERPRISE_ACCEPT_ORDER = "2b/pjorder/acceptedOrder/list";
    /**
     * Same text as ENTERPRISE_ORDER_DETAIL, but they are separate literals, so editing one leaves
     * the other unchanged.
     */
    public static final String ENTERPRISE_OPERATION = "2b/pjorder/acceptedOrder/";
    public static final String ENTERPRISE_ORDER_DETAIL = "2b/pjorder/acceptedOrder/";
    public static final String CHECK_MEDICAL_CARD_IS_MATCH_HOSPITAL= "order/checkMedicalCardIsMatchHospital";
    public static final String PACKAGE_LIST = "critical/illness/packageList";
    public static final String SEVERE_ILLNESS_ORDER_DETAIL = "critical/illness/";
    public static final String SEVERE_ILLNESS_DOCTOR = "doctor/critical/list";
    public static final String GET_BANNER = "banner/list";
    public static final String GET_BANNER_NEW = "common/mainPage";
    public static final String OS = "android";
    public static final String PACKAGE_CREAT_DATA = "critical/illness/getCreatePageData";
    public static final String PATIENT_LIST = "patient/list";
    public static final String SI_DOCTOR_LIST = "hospital/list4CI";
    /**
     * Same text as nearbyHospital further down; the two are separate literals.
     */
    public static final String HOSPITAL_NEARBY = "hospital/nearbyHospital";
    public static final String SH_CODE = "021";
    public static final String REGION_LIST = "region/list";
    public static final String PAY = "account/recharge";
    public static final String PAY_NOTIFY = "account/notify";
    public static final String SI_FIRST_DEPARTMENT = "department/firstGradeList4CI";
    public static final String SI_SECOND_DEPARTMENT = "department/secondGradeList4CI";
    //重症解锁付款获得金额和代金券列表
    public static final String GET_AMOUNT_COUPON = "order/getPayOrderPageData";
    public static final String TEST_LIST = "assessment/list";
    public static final String POINT = "point";
    public static final String SEARCH_DOCTOR = "common/search";
    public static final String SPECIAL_DOCTOR_INFO = PJ_SPECIAL_ORDER + "/getCreatePageData";
    public static final String SPECIAL_SEARCH = "doctor/listByDepartmentTypeId";
    public static final String PONIT_SIGN = "point/sign";
    public static final String POINT_EXCHANGE_COUPONS = "point/exchangeCoupons";
    public static final String POINT_SET_SIGN_WARN = "point/setSignWarn";
    public static final String INPUT_INVITE_CODE_URL = "user/fillInvitationCode";
    public static final String SHARE_ACTION = "com.pj.myregistermain.share";
    public static final String LOGIN_ACTION = "com.pj.myregistermain.login";
    /**
     * Same text as WITHDRAWAL, and different from withdrawal (account/withdrawal), so pick the
     * constant by its value, not by its name.
     */
    public static final String SHARE_WITHDRAWAL = "share/withdrawal";
    public static final String FOLLOW = "follow/list";
    public static final String GET_SHARE_INFO = "share";
    public static final String NEWS_START_PAGE = "article/index";
    public static final String NEWS_LIST_PAGE = "article/list";
    public static final String NEWS_DETAIL = "article/";
    /**
     * Ends with a question mark, so whatever is appended is read as the query string.
     */
    public static final String COMMENT_LIST = "article/comment/list?";
    public static final String ACTIVITIES = "https://www.health-app.example/htmldoc/activity.html";
    public static final String PHONE = "400-555-0100";
    public static final String REGION = "region/";
    public static final String DOCTOR_SEARCH = "doctor/search";
    public static final String PZ_DETAIL = "pzOrder/";
    public static final String MY_GET_MONEY = "share/myShareIncomes";
    public static final String RANK_MONEY = "share/rankingList";
    public static final String WITHDRAWAL = "share/withdrawal";
    public static final String BANK_CARD_LIST = "share/bankCardList";
    public static final String BANK_LIST = "share/bankList";
    /**
     * The four order-list paths fix pageSize=10, matching PAGE_SIZE, and end with pageNo=, so
     * appending page 2 gives order/myRegistrationOrders?type=1&pageSize=10&pageNo=2; changing
     * PAGE_SIZE does not change these literals.
     */
    public static final String NORMAL_ORDER_LIST = "order/myRegistrationOrders?type=1&pageSize=10&pageNo=";
    public static final String SPECIAL_ORDER_LIST = "order/myRegistrationOrders?type=2&pageSize=10&pageNo=";
    public static final String SI_ORDER_LIST = "critical/illness/criticalIllnessOrderList?pageSize=10&pageNo=";
    public static final String PZ_ORDER_LIST = "pzOrder/list?pageSize=10&pageNo=";
    public static final String GOTOMSG = "gotomsg";
    public static final String HOSPITAL_LIST = "hospital/list";
    public static final String HOSPITAL_LIST_4PJ = "hospital/list4Pj";
    public static final String HOSPITAL_LIST_4PZ = "hospital/list4Pz";
    public static final String DEPARTMENT_LIST = "department/secondGradeList4Normal";
    public static final String PZ_ORDER = "pzOrder";
    public static final String SPECIAL_COUPON = PJ_SPECIAL_ORDER + "/couponsList";
    public static final String GET_PAGE_DATE_4_ORDER_CREATE = "order/getPageData4OrderCreate";
    public static final String LOVE_ORDER_GET_PAGE_DATA_4_ORDER_CREATE = "loveOrder/getPageData4OrderCreate";
    public static final String CREATE_PJ_SPECIAL_ORDER = PJ_SPECIAL_ORDER;
    public static final String CREAT_HM_ORDER = "health/order";
    public static final String CREATE_ORDER = "order";
    public static final String LOVE_ORDER = "loveOrder";
    public static final String account = "account";
    public static final String bankCardList = "bank/bankCardList";
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int PATIENT_SIZE = 5;
    public static final String NORMAL_ACCEPT_ORDER = "order/acceptinfo/";
    public static final String SPECIAL_ACCEPT_ORDER = "pjOrder/myAcceptedOrders/" ;
    public static final String NOTIFY_GROUP = "notify/group";
    public static final String NOTIFY_READ = "notify";
    /**
     * Kept as a String, so it has to be compared with equals, not against an int.
     */
    public static final String ORDER_HASBEEN_ACCEPTED = "300003";
    public static final String QUEUE = "order/pushMsg/";
    public static final String SPECIAL_QUEUE = PJ_SPECIAL_ORDER + "/pushMsg/";
    public static final String ALLOW_QUEUE = PJ_SPECIAL_ORDER + "/doPrivilege/";
    public static final int PAGE_SIZE = 10;
    public static final String ADD_PATIENT = "patient";
    /**
     * Ends with token=, so the appended text becomes the token query value.
     */
    public static final String SHOP_URL = "http://www.health-app.example/wx/ExchangeMall/ExchangeMall.html?token=";
    public static final String SMALL_IMG = "@!thumb";
    public static final String SHARE_IMAGEURL = "http://images.health-app.example/deba975f-058b-4cd7-9a31-405d626d10b1.jpg";
    //专科专家预约规则
    public static final String specialBookingRules = "htmldoc/specialBookingRules.html";
    public static final String sysParameter = "common/sysParameter";
    public static final String sysParameterlist = "common/sysParameter/list";
    public static final String listByDepartmentTypeId = "doctor/listByDepartmentTypeId";
    public static final String cancelreason = "common/getSysParameterListByGroup";
    public static final String myData = "user";
    public static final String myAcceptedOrders = "order/myAcceptedOrders";
    public static final String WJ_ACCEPT_ORDER_LIST = "order/acceptedOrders";
    public static final String myRegistrationOrders = "order/myRegistrationOrders";
    public static final String waitingList = "order/waitingList";
    public static final String WAITER_HISTORY_LIST = "order/waiterHistoryOrders";
    public static final String patientHistoryOrder = "order/patientHistoryOrder";
    public static final String incomeRules = "http://www.health-app.example/htmldoc/incomeRules.html";
    public static final String notify = "notify/list";
    public static final String SPECIAL_DOCTOR_LIST = "doctor/list";
    public static final String doctorlist = "doctor/listByDepartmentId";
    public static final String SPECIAL_DEPARTMENT_LIST = "featureddept/list";
    public static final String SPECIAL_DEPARTMENT_DETAIL = "featureddept/";
    public static final String feedback = "feedback";
    public static final String clearAll = "notify/clearAll";
    public static final String bindHospital = "user/bindHospital";
    public static final String bindMobile = "user/bindMobile";
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";
    public static final String ordernotify = "order/notify";
    public static final String BIND_PHONE = "user/bindMobile4Wx";
    public static final String doctor = "doctor/";
    public static final String PERSONAL_CENTER = "user/personalCenter";
    public static final String PJ_SPECIAL_ORDER_LIST = "pjOrder/list";
    public static final String GET_REMARK_BY_DEPARTMENT = "department/getTagsByDepartmentType";
    public static final String GET_REMARK_BY_HOSPITAL_DEPARTMENT = "department/getTagsByHospitalDepartment";
    public static final String PZ_LIST = "pzOrder/list";
    //微信支付类型
    public static final String WX = "wx";
    //支付宝支付类型
    public static final String ALIPAY = "alipay";
    public static final String bank = "bank/list";
    public static final String SPECIAL_ORDER_POP_DATE_TIME = "doctor/listFilterDates";
    public static final String SUBMIT_PZ_ORDER = "pzOrder";
    public static final String COUPON_DESC = "http://www.health-app.example/htmldoc/couponsUrl.html";
    public static final String firstGradeList = "department/firstGradeList4Normal";
    public static final String secondGradeList4PJ = "department/secondGradeList4Expert";
    public static final String firstGradeList4PJ = "department/firstGradeList4Expert";
    public static final String changePassword = "user/changePassword";
    public static final String REALNAME_AUTH = "user/realnameAuth";
    public static final String addBankCard = "bank/addBankCard";
    public static final String validLoginPassword = "account/validLoginPassword";
    public static final String validPayPassword = "account/validPayPassword";
    public static final String ORDER_TYPE = "ordertype";
    public static final String createPjOrder = "order/createPjOrder";
    public static final String packages = "order/getPageData4PjOrderCreate";
    public static final String register = "user/register";
    public static final String RECHARGE_RULES = "https://www.health-app.example/htmldoc/rechargeRules.html";
    public static final String SET_PAY_PSD = "account/setPayPwd";
    public static final String withdrawal = "account/withdrawal";
    public static final String video = "http://www.health-app.example/video/training.mp4";
    /**
     * File name under the external storage root where getId keeps the install UUID; as a
     * compile-time constant it already has its value while DEVICE_NUM is being initialized, even
     * though getId runs during class loading.
     */
    private static final String INSTALLATION = "INSTALLATION";
    public static final String orderBid = "orderBid";
    public static final String submitVefifyInfo = "user/submitVefifyInfo";
    public static final String bookingRules = "http://www.health-app.example/htmldoc/bookingRules.html";
    public static final String isAcceptOrderPush = "user/isAcceptOrderPush";
    public static final String DB_TABLE_REGION = "table_region";
    public static final String VISITION_INFO = "pzOrder/introduction";
    public static final String PZ_ORDER_BANNER = "pzOrder/index";
    /**
     * Same text as VISITION_INFO; the two are separate literals.
     */
    public static final String PZ_INTRODUCTION = "pzOrder/introduction";
    public static final String UPDATE_USER = "user/update";
    //电话隐私协议
    public static final String SECURITY_RULE = "https://www.health-app.example/htmldoc/confidentialityAgreement.html";
    public static final String onlinePayNotice = "http://www.health-app.example/htmldoc/onlinePayNotice.html";
    //用户协议
    public static final String userAgreement = "http://www.health-app.example/htmldoc/userAgreement.html";
    public static final String nearbyHospital = "hospital/nearbyHospital";
    /**
     * Computed once when the class is first loaded, so touching any Constants member runs
     * getDeviceNum; MyApplication must already have an instance, and a part that cannot be read
     * is left out of the hash.
     */
    public static final String DEVICE_NUM = getDeviceNum();
    /**
     * Declared after DEVICE_NUM, so during class initialization it only becomes true after
     * getDeviceNum has returned; it is not final and is shared across the whole process.
     */
    public static boolean isDestoryCommonDialog = true;




    // MD5 of Android ID, device id, Wi-Fi MAC and the per-install id
    private static final String getDeviceNum() {
        // Parts are concatenated in a fixed order with no separators, so reordering, adding or
        // dropping a part changes every device's DEVICE_NUM.
        StringBuilder devIDShort = new StringBuilder();
        devIDShort.append(Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        TelephonyManager tm = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // An exception leaving this method would abort Constants initialization with
        // ExceptionInInitializerError, and every later use of the class would then fail, so this
        // SecurityException from getDeviceId (thrown without the phone-state permission) is
        // caught.
        try {
            devIDShort.append(tm.getDeviceId());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        WifiManager wifiManager = (WifiManager) MyApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if(wifiInfo != null){
            devIDShort.append(wifiInfo.getMacAddress());
        }
        // getId rethrows any storage or file error as RuntimeException, which is caught here so
        // the hash is still produced.
        try {
            devIDShort.append(getId());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The fixed suffix is always appended, and md5Hex returns 32 lowercase hex characters
        // whatever the input length.
        devIDShort.append("pj_health");
        return DigestUtils.md5Hex(devIDShort.toString());
    }

    // Random UUID kept in a file on external storage, created on first use
    public synchronized static String getId() {
        File installation = new File(Environment.getExternalStorageDirectory(), INSTALLATION);
        // Any failure in creating, writing or reading the file is rethrown as RuntimeException, so
        // callers other than getDeviceNum must catch it themselves.
        try {
            // The method is synchronized on the class, so within this process two callers cannot
            // both find the file missing and write different UUIDs; every later call reads back
            // the same id.
            if (!installation.exists())
                writeInstallationFile(installation);
            return readInstallationFile(installation);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String readInstallationFile(File installation)
            throws IOException {

        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // The buffer is sized to the whole file, which holds a 36-character UUID as written by
        // writeInstallationFile, so readFully takes all of it; new String uses the platform
        // default charset, which reproduces the ASCII id.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation)
            throws IOException {
        // FileOutputStream creates the file or truncates an existing one; the UUID is written with
        // no trailing newline, so readInstallationFile returns exactly the id.
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }

    /**
     * Returns the MD5 of code as 32 lowercase hex characters, or an empty string when no MD5
     * digest is available; code must not be null, because toCharArray is called on it.
     */
    public static String getMD5Value(String code) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        // Each char is cast to a byte and keeps only its low 8 bits, so ASCII text hashes the same
        // as its ASCII bytes ('a' becomes 0x61); chars above 0xFF share byte values with other
        // chars.
        char[] charArray = code.toCharArray();
        byte[] byteArray = new byte[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            byteArray[i] = (byte) charArray[i];

        }
        byte[] md5Bytes = messageDigest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff maps the signed byte into 0..255, so byte -1 becomes 255 and
            // prints as ff instead of ffffffff.
            int val = ((int) md5Bytes[i]) & 0xff;
            // toHexString drops leading zeros, so 10 would print as a; padding keeps two
            // characters per byte, which makes 32 for the 16-byte digest.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    /**
     * Reads the versionName of this app's own package; returns null when the lookup fails with
     * NameNotFoundException.
     */
    public static String appVersion(Context context){
        String version = null;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * The last segment of this path matches the text of OS, but it is a separate literal and does
     * not follow changes to OS.
     */
    public static final String CHECK_VERSION = "appVersion/android";
    public static final String LOGIN_BY_CODE = "user/loginByCode";
    /**
     * login and LOGIN_BY_CODE are distinct paths under user/, alongside register and WE_CHAT_LOGIN
     * declared above.
     */
    public static final String login = "user/login";
}
