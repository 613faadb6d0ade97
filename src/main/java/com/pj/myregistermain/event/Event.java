/*
 * Groups integer codes and small event classes used to signal changes between screens. Most nested
 * classes carry no data and differ only by type; a few carry a User passed to the constructor, or
 * public fields that senders fill in after construction. The codes are plain ints and several
 * share a value, such as 1 and 0x00014, so a value alone does not identify which code was meant.
 */
package com.pj.myregistermain.event;

import com.pj.myregistermain.bean.Patient;
import com.pj.myregistermain.bean.RegionListBean;
import com.pj.myregistermain.bean.User;

public class Event {
    /**
     * 0x0000019 is 25; the hex literals here are ordinary ints.
     */
    public static final int REQUEST_USER_VERIFY = 0x0000019;
    /**
     * PICK_IMG and SWITCH_TO_ORDER_LIST both equal 0x00014, which is 20.
     */
    public static final int PICK_IMG = 0x00014;
    public static final int PERSONAL_CENTER_TO_FAMILY_MEMBER = 2;
    public static final int PATIENT_ORDER_DETAIL = 0x00001;
    public static final int SWITCH_MIAN = 0x00016;
    public static final int SWITCH_TO_ORDER_DETAIL_ACTIVITY = 0x00013;
    public static final int SWITCH_TO_ORDER_LIST = 0x00014;
    public static final int SWITCH_TO_SPECIAL_ORDER_LIST = 0x00015;
    public static final int SWITCH_TO_SPECIAL_ORDER_DETAIL = 0x00017;
    public static final int SWITCH_TO_APPOINT_SUCCESS = 0x00018;
    /**
     * The ACCEPT_ORDER codes run 1 to 3. ORDER_STATUS_NOTES, ORDER_NORMAL and PATIENT_ORDER_DETAIL
     * are also 1.
     */
    public static final int ACCEPT_ORDER_WAITING = 1;
    public static final int ACCEPT_ORDER_INPROGRESS = 0x00002;
    public static final int ACCEPT_ORDER_COMPLETED = 0x00003;
    public static final int ORDER_STATUS_NOTES = 1;
    /**
     * Order kinds run 1 to 4: normal, special, PZ and severe illness.
     */
    public static final int ORDER_NORMAL = 1;
    public static final int ORDER_SPECIAL = 0x00002;
    public static final int ORDER_PZ = 0x00003;
    public static final int ORDER_SEVERE_ILLNESS = 0x00004;
    /**
     * 0x00020 and 0x00021 are 32 and 33, not 20 and 21.
     */
    public static final int SCAN_QR_CODE = 0x00020;
    public static final int SWITCH_TO_ADD_PATIENT = 0x00021;

    public static class UserDestroy {
        public UserDestroy() {

        }
    }

    /**
     * 用户登录
     */
    public static class UserLogin {
        public User user;

        public UserLogin(User user) {
            this.user = user;
        }
    }

    /**
     * 删除特需
     */
    public static class SpecialOrderDeleted {
        public SpecialOrderDeleted() {

        }
    }

    /**
     * 取消特需
     */
    public static class SpecialOrderCanceled {
        public SpecialOrderCanceled() {

        }
    }

    /**
     * 删除普通号
     */
    public static class OrderDeleted {
        public OrderDeleted() {

        }
    }

    /**
     * 取消普通号
     */
    public static class OrderCanceled {
        public OrderCanceled() {

        }
    }

    /**
     * 特需预约单生成
     */
    public static class SpecialOrderCreated {
        public SpecialOrderCreated() {

        }
    }

    /**
     * 普通挂号预约单生成
     */
    public static class OrderCreated {
        public OrderCreated() {

        }
    }

    /**
     * 预约单支付通知
     */
    public static class OrderPayed {
        public OrderPayed() {

        }
    }

    /**
     * 门诊预约单生成通知
     */
    public static class NewOrder {
        public NewOrder() {

        }
    }

    /**
     * 豆数量变化
     */
    public static class BeanChanged {
        public BeanChanged() {

        }
    }

    /**
     * 显示所有医院数据
     */
    public static class ShowAllHospitalDatas {
        /**
         * flag is a public field left false by the constructor; senders set it after creating the
         * event.
         */
        public boolean flag;

        public ShowAllHospitalDatas() {
        }
    }

    /**
     * Carries the User passed to the constructor.
     */
    public static class SetVip {
        public User user;

        public SetVip(User user) {
            this.user = user;
        }
    }

    /**
     * 预约单被接受
     */
    public static class OrderAccepted {
        public OrderAccepted() {

        }
    }


    /**
     * ShowDialog and ShowDialog2 have identical shapes, so only the class tells receivers which
     * one was sent.
     */
    public static class ShowDialog {
        public User user;

        public ShowDialog(User user) {
            this.user = user;
        }
    }

    public static class ShowDialog2 {
        public User user;

        public ShowDialog2(User user) {
            this.user = user;
        }
    }

    public static class PatientVertified {
        public PatientVertified() {

        }
    }

    /**
     * No constructor is declared, so children starts null until the sender assigns it.
     */
    public static class ChangeRegion {
        public RegionListBean.Region.ChildrenBean children;
    }

    public static class RefreshList {
        public RefreshList() {

        }
    }

    public static class OnCancelDoctor {
        public OnCancelDoctor() {

        }
    }

    public static class OnGetNewMsg {
        public OnGetNewMsg() {

        }
    }

    public static class OnReadNewMsg {
        public OnReadNewMsg() {

        }
    }

    public static class OnNewPushReceive {
        public OnNewPushReceive() {

        }
    }

    /**
     * patient is not set by the constructor and stays null until assigned.
     */
    public static class OnAddPatient {
        public Patient patient;

        public OnAddPatient() {

        }
    }

    public static class OnFamilyMemberInfoChange {
        public OnFamilyMemberInfoChange() {

        }
    }

    public static class ShowRedPoint {
        public boolean showIcon;

        public ShowRedPoint() {

        }
    }

    public static class PzOrder {
        public PzOrder() {

        }
    }

    /**
     * id and status are filled in after construction; both start null.
     */
    public static class AuthNameChanged {
        public AuthNameChanged() {

        }

        public String id;
        public String status;
    }

    public static class Sign {
        public Sign() {

        }
    }

    public static class Location {
        public Location() {

        }
    }

    /**
     * The coordinates are kept as strings, exactly as the sender sets them.
     */
    public static class LocationChanged {
        public LocationChanged() {

        }

        public String latitude;
        public String longitude;
    }

    public static class VerifyStatusChanged {
        public VerifyStatusChanged() {

        }

        public String verifyStatus;
    }

    public static class RealNameAuthChanged {
        public RealNameAuthChanged() {

        }

        public String status;
    }

    /**
     * balance is a string field, null until the sender sets it.
     */
    public static class BalanceChanged {
        public BalanceChanged() {

        }

        public String balance;
    }

    public static class OrderTicketUploaded {
        public OrderTicketUploaded() {

        }
    }

}
