/*
 * Binds an order-details screen layout to two inputs, an order object and a title string, and
 * pushes their values into the screen's text views. The constructor maps the inflated view tree
 * into 66 slots, keeps references to the views, and registers the two included sub-layout bindings
 * as children. Setters and child-change callbacks set bits in a shared dirty mask and request a
 * rebind. executeBindings later snapshots and clears that mask, derives display strings from the
 * order, writes them to the views, and then runs the children's pending bindings. The static
 * inflate and bind methods create instances.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

/**
 * Bits of mDirtyFlags: 0x1 means the titlebar child changed, 0x2 the indicator child changed, 0x4
 * the title was set, 0x8 the order was set, and 0x10 a full invalidation. Bits from 0x20 upward
 * are set only on the local copy inside executeBindings, to record which side of each condition
 * was taken in that pass.
 */
public class ActivitySpecialOrderDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * For each nested layout, records the parent slot that holds the include, the tag name it is
     * found by, and the slot its own binding occupies.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots for views that are found by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 66 must equal the slot count passed to mapBindings, so slot indexes run from
        // 0 to 65.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(66);
        // The indicator layout sits inside the view in slot 1 (mboundView1), and its binding lands
        // in slot 21.
        sIncludes.setIncludes(1,
            new String[] {"order_detail_indicator"},
            new int[] {21},
            new int[] {R.layout.order_detail_indicator});
        // The title layout sits directly under the root view in slot 0, and its binding lands in
        // slot 20, which the constructor reads as titlebar.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {20},
            new int[] {R.layout.layout_title});
        // These views get slots 22 to 65 and carry no expressions, so they are only exposed as
        // fields and are never written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_notice, 22);
        sViewsWithIds.put(R.id.neworderdetails_iv_waitstatus, 23);
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 25);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 26);
        sViewsWithIds.put(R.id.view, 27);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 28);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 29);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 30);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorname, 31);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 32);
        sViewsWithIds.put(R.id.tv_register_fee_name, 33);
        sViewsWithIds.put(R.id.tv_register_fee_value, 34);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 35);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 36);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 37);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 38);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksname, 39);
        sViewsWithIds.put(R.id.tv_agree_time, 40);
        sViewsWithIds.put(R.id.neworderdetials_tv_paywayname, 41);
        sViewsWithIds.put(R.id.neworderdetails_line_four, 42);
        sViewsWithIds.put(R.id.neworderdetails_rl_moneycount, 43);
        sViewsWithIds.put(R.id.neworderdetails_tv_moneycountname, 44);
        sViewsWithIds.put(R.id.tv_show_detail, 45);
        sViewsWithIds.put(R.id.ll_fee_detail, 46);
        sViewsWithIds.put(R.id.neworderdetails_line_five, 47);
        sViewsWithIds.put(R.id.tv_pz_fee, 48);
        sViewsWithIds.put(R.id.tv_register_fee, 49);
        sViewsWithIds.put(R.id.rl_discount, 50);
        sViewsWithIds.put(R.id.textView, 51);
        sViewsWithIds.put(R.id.tv_discount_desc, 52);
        sViewsWithIds.put(R.id.tv_discount_fee, 53);
        sViewsWithIds.put(R.id.tv_coupon_desc, 54);
        sViewsWithIds.put(R.id.tv_coupon_fee, 55);
        sViewsWithIds.put(R.id.tv_balance_fee, 56);
        sViewsWithIds.put(R.id.ll_receiver_info, 57);
        sViewsWithIds.put(R.id.tv_accept_name, 58);
        sViewsWithIds.put(R.id.tv_phone, 59);
        sViewsWithIds.put(R.id.iv_callphone, 60);
        sViewsWithIds.put(R.id.rl_evaluate, 61);
        sViewsWithIds.put(R.id.ll_button, 62);
        sViewsWithIds.put(R.id.tv_pay, 63);
        sViewsWithIds.put(R.id.rl_notice, 64);
        // Slot 65 is the last index allowed by the count of 66. Adding another id needs that count
        // raised both in the IncludedLayouts size and in the mapBindings call.
        sViewsWithIds.put(R.id.iv_notice, 65);
    }
    // views
    public final android.widget.ImageView ivCallphone;
    public final android.widget.ImageView ivNotice;
    public final android.widget.LinearLayout llButton;
    public final android.widget.LinearLayout llFeeDetail;
    public final android.widget.LinearLayout llReceiverInfo;
    /**
     * Slot 0 is the layout root. It has no id, so it is kept private and only has its tag cleared.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the parent of the included indicator layout.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 18 has no public name and only receives the evaluation link text in executeBindings.
     */
    private final android.widget.TextView mboundView18;
    public final android.widget.ImageView neworderdetailsIvLeftharf;
    public final android.widget.ImageView neworderdetailsIvRightharf;
    public final android.widget.ImageView neworderdetailsIvWaitstatus;
    public final android.view.View neworderdetailsLineFive;
    public final android.view.View neworderdetailsLineFour;
    public final android.view.View neworderdetailsLineTwo;
    public final android.widget.RelativeLayout neworderdetailsRlMoneycount;
    public final android.widget.TextView neworderdetailsTvMoneycountname;
    public final android.widget.TextView neworderdetailsTvReservationnumName;
    /**
     * Receives the order's status text on each order rebind.
     */
    public final android.widget.TextView neworderdetailsTvStatus;
    public final android.widget.TextView neworderdetailsTvStatusmessage;
    public final android.widget.TextView neworderdetialsTvDepartmentname;
    public final android.widget.TextView neworderdetialsTvDepartmentvalue;
    public final android.widget.TextView neworderdetialsTvDoctorname;
    public final android.widget.TextView neworderdetialsTvDoctorvalue;
    public final android.widget.TextView neworderdetialsTvHospitalname;
    public final android.widget.TextView neworderdetialsTvHospitalvalue;
    public final android.widget.TextView neworderdetialsTvIdcardnumname;
    public final android.widget.TextView neworderdetialsTvIdcardnumvalue;
    public final android.widget.TextView neworderdetialsTvPatientname;
    public final android.widget.TextView neworderdetialsTvPatientvalue;
    public final android.widget.TextView neworderdetialsTvPaywayname;
    public final android.widget.TextView neworderdetialsTvPaywayvalue;
    public final android.widget.TextView neworderdetialsTvPhonenumname;
    public final android.widget.TextView neworderdetialsTvPhonenumvalue;
    public final android.widget.TextView neworderdetialsTvRegistertimename;
    public final android.widget.TextView neworderdetialsTvRegistertimevalue;
    public final android.widget.TextView neworderdetialsTvRemarksname;
    public final android.widget.TextView neworderdetialsTvRemarksvalue;
    public final android.widget.TextView neworderdetialsTvReservationnumType;
    public final android.widget.TextView neworderdetialsTvReservationnumValue;
    /**
     * The child binding in slot 21, observed as localFieldId 1.
     */
    public final com.pj.myregistermain.databinding.OrderDetailIndicatorBinding orderDetailIndicator;
    public final android.widget.RelativeLayout rlDiscount;
    public final android.widget.RelativeLayout rlEvaluate;
    public final android.widget.RelativeLayout rlNotice;
    public final android.widget.TextView textView;
    /**
     * The child binding in slot 20, observed as localFieldId 0. The title string reaches the
     * screen only through it.
     */
    public final com.pj.myregistermain.databinding.LayoutTitleBinding titlebar;
    public final android.widget.TextView tvAcceptName;
    public final android.widget.TextView tvAcceptValue;
    public final android.widget.TextView tvAgreeTime;
    public final android.widget.TextView tvAgreeTimeValue;
    public final android.widget.TextView tvBalanceFee;
    /**
     * Its label depends on the order status, as derived in executeBindings.
     */
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvCouponDesc;
    public final android.widget.TextView tvCouponFee;
    public final android.widget.TextView tvDiscountDesc;
    public final android.widget.TextView tvDiscountFee;
    public final android.widget.TextView tvNotice;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvPzFee;
    public final android.widget.TextView tvReceiverPhone;
    public final android.widget.TextView tvRegisterFee;
    public final android.widget.TextView tvRegisterFeeName;
    public final android.widget.TextView tvRegisterFeeValue;
    public final android.widget.TextView tvShowDetail;
    /**
     * Shows the actual pay with a currency sign prefixed.
     */
    public final android.widget.TextView tvTotalFee;
    public final android.view.View view;
    // variables
    private com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials mOrder;
    /**
     * Holds the last value passed to setTitle. It is forwarded to the title bar child, not to a
     * view of this layout.
     */
    private String mTitle;

    /**
     * The root must be the inflated root of this layout. The 2 passed to super is the number of
     * locally observed objects, which are the two child bindings addressed as localFieldId 0 and 1
     * in onFieldChange.
     */
    public ActivitySpecialOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // mapBindings walks the tree once and fills an array indexed by slot. Slots 0 to 19 come
        // from binding tags, 20 and 21 from the includes, and 22 to 65 from sViewsWithIds. Each
        // cast below must match the view type at that slot, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds);
        this.ivCallphone = (android.widget.ImageView) bindings[60];
        this.ivNotice = (android.widget.ImageView) bindings[65];
        this.llButton = (android.widget.LinearLayout) bindings[62];
        this.llFeeDetail = (android.widget.LinearLayout) bindings[46];
        this.llReceiverInfo = (android.widget.LinearLayout) bindings[57];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that mapBindings used to locate this view is no longer needed, so it is cleared.
        // The same is done for every view that receives values.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.neworderdetailsIvLeftharf = (android.widget.ImageView) bindings[26];
        this.neworderdetailsIvRightharf = (android.widget.ImageView) bindings[28];
        this.neworderdetailsIvWaitstatus = (android.widget.ImageView) bindings[23];
        this.neworderdetailsLineFive = (android.view.View) bindings[47];
        this.neworderdetailsLineFour = (android.view.View) bindings[42];
        this.neworderdetailsLineTwo = (android.view.View) bindings[35];
        this.neworderdetailsRlMoneycount = (android.widget.RelativeLayout) bindings[43];
        this.neworderdetailsTvMoneycountname = (android.widget.TextView) bindings[44];
        this.neworderdetailsTvReservationnumName = (android.widget.TextView) bindings[24];
        // Slots 2 to 19 are exactly the views that executeBindings writes to.
        this.neworderdetailsTvStatus = (android.widget.TextView) bindings[2];
        this.neworderdetailsTvStatus.setTag(null);
        this.neworderdetailsTvStatusmessage = (android.widget.TextView) bindings[3];
        this.neworderdetailsTvStatusmessage.setTag(null);
        this.neworderdetialsTvDepartmentname = (android.widget.TextView) bindings[30];
        this.neworderdetialsTvDepartmentvalue = (android.widget.TextView) bindings[6];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvDoctorname = (android.widget.TextView) bindings[31];
        this.neworderdetialsTvDoctorvalue = (android.widget.TextView) bindings[7];
        this.neworderdetialsTvDoctorvalue.setTag(null);
        this.neworderdetialsTvHospitalname = (android.widget.TextView) bindings[29];
        this.neworderdetialsTvHospitalvalue = (android.widget.TextView) bindings[5];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (android.widget.TextView) bindings[37];
        this.neworderdetialsTvIdcardnumvalue = (android.widget.TextView) bindings[10];
        this.neworderdetialsTvIdcardnumvalue.setTag(null);
        this.neworderdetialsTvPatientname = (android.widget.TextView) bindings[36];
        this.neworderdetialsTvPatientvalue = (android.widget.TextView) bindings[9];
        this.neworderdetialsTvPatientvalue.setTag(null);
        this.neworderdetialsTvPaywayname = (android.widget.TextView) bindings[41];
        this.neworderdetialsTvPaywayvalue = (android.widget.TextView) bindings[14];
        this.neworderdetialsTvPaywayvalue.setTag(null);
        this.neworderdetialsTvPhonenumname = (android.widget.TextView) bindings[38];
        this.neworderdetialsTvPhonenumvalue = (android.widget.TextView) bindings[11];
        this.neworderdetialsTvPhonenumvalue.setTag(null);
        this.neworderdetialsTvRegistertimename = (android.widget.TextView) bindings[32];
        this.neworderdetialsTvRegistertimevalue = (android.widget.TextView) bindings[8];
        this.neworderdetialsTvRegistertimevalue.setTag(null);
        this.neworderdetialsTvRemarksname = (android.widget.TextView) bindings[39];
        this.neworderdetialsTvRemarksvalue = (android.widget.TextView) bindings[12];
        this.neworderdetialsTvRemarksvalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (android.widget.TextView) bindings[25];
        this.neworderdetialsTvReservationnumValue = (android.widget.TextView) bindings[4];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        // setContainedBinding links the child to this binding as its container, which lets its
        // changes come back through onFieldChange.
        this.orderDetailIndicator = (com.pj.myregistermain.databinding.OrderDetailIndicatorBinding) bindings[21];
        setContainedBinding(this.orderDetailIndicator);
        this.rlDiscount = (android.widget.RelativeLayout) bindings[50];
        this.rlEvaluate = (android.widget.RelativeLayout) bindings[61];
        this.rlNotice = (android.widget.RelativeLayout) bindings[64];
        this.textView = (android.widget.TextView) bindings[51];
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[20];
        setContainedBinding(this.titlebar);
        this.tvAcceptName = (android.widget.TextView) bindings[58];
        this.tvAcceptValue = (android.widget.TextView) bindings[16];
        this.tvAcceptValue.setTag(null);
        this.tvAgreeTime = (android.widget.TextView) bindings[40];
        this.tvAgreeTimeValue = (android.widget.TextView) bindings[13];
        this.tvAgreeTimeValue.setTag(null);
        this.tvBalanceFee = (android.widget.TextView) bindings[56];
        this.tvCancel = (android.widget.TextView) bindings[19];
        this.tvCancel.setTag(null);
        this.tvCouponDesc = (android.widget.TextView) bindings[54];
        this.tvCouponFee = (android.widget.TextView) bindings[55];
        this.tvDiscountDesc = (android.widget.TextView) bindings[52];
        this.tvDiscountFee = (android.widget.TextView) bindings[53];
        this.tvNotice = (android.widget.TextView) bindings[22];
        this.tvPay = (android.widget.TextView) bindings[63];
        this.tvPhone = (android.widget.TextView) bindings[59];
        this.tvPzFee = (android.widget.TextView) bindings[48];
        this.tvReceiverPhone = (android.widget.TextView) bindings[17];
        this.tvReceiverPhone.setTag(null);
        this.tvRegisterFee = (android.widget.TextView) bindings[49];
        this.tvRegisterFeeName = (android.widget.TextView) bindings[33];
        this.tvRegisterFeeValue = (android.widget.TextView) bindings[34];
        this.tvShowDetail = (android.widget.TextView) bindings[45];
        this.tvTotalFee = (android.widget.TextView) bindings[15];
        this.tvTotalFee.setTag(null);
        this.view = (android.view.View) bindings[27];
        // Stores this binding on the root view's tag, so that later lookups from the root view can
        // return it.
        setRootTag(root);
        // Forces a first full evaluation. The 0x10 bit satisfies both the 0x18 and the 0x14 tests
        // in executeBindings.
        invalidateAll();
    }

    /**
     * Invalidates the children as well, so the whole tree rebinds in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier pending bits are dropped. That
                // loses nothing, because 0x10 passes every mask test in executeBindings.
                mDirtyFlags = 0x10L;
        }
        titlebar.invalidateAll();
        orderDetailIndicator.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Returns true while this binding or either child has unapplied changes. Its own mask is
     * checked under the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        if (orderDetailIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id, the same ids the setters pass to notifyPropertyChanged:
     * 5 for the order and 8 for the title. A value of the wrong type throws ClassCastException at
     * the cast. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setOrder((com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials) variable);
                break;
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Stores the title, marks bit 0x4, notifies listeners of property 8 and schedules a rebind. No
     * null or equality check is made, so every call causes a rebind.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    /**
     * Follows the same pattern as setTitle, using bit 0x8 and property 5. A null order is accepted
     * and bound as default values, as traced in executeBindings.
     */
    public void setOrder(com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials getOrder() {
        return mOrder;
    }

    /**
     * Called when an observed child reports a change. localFieldId 0 is titlebar and 1 is
     * orderDetailIndicator. Returning true means the change was recorded, and any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeOrderDetailIndicator((com.pj.myregistermain.databinding.OrderDetailIndicatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the title child is recorded, as bit 0x1. executeBindings never tests
     * that bit, so it only causes a pass in which the children apply their own bindings.
     */
    private boolean onChangeTitlebar(LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same as onChangeTitlebar for the indicator child, recording bit 0x2.
     */
    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one rebind pass. The mask is copied and zeroed under the lock first, so a setter
     * running during the pass leaves fresh bits for the next pass instead of being lost. Order
     * fields are read once into locals, display strings are derived, and views are written only
     * when the relevant bits are present.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and these are the values the views receive when
        // the order is null.
        java.lang.String orderAcceptorMobile = null;
        java.lang.String orderAcceptUser = null;
        java.lang.String orderPatientComments = null;
        java.lang.String orderPatientSex = null;
        java.lang.String orderPayType = null;
        // Both variables are read once into locals, so a setter call during this pass cannot mix
        // old and new values.
        java.lang.String title = mTitle;
        java.lang.String patientText = null;
        java.lang.String cancel = null;
        boolean isStatus10 = false;
        java.lang.String remarkText = null;
        boolean isEvalued = false;
        java.lang.String orderHospName = null;
        int orderStatus = 0;
        double orderActualPay = 0.0;
        java.lang.String orderDoctorName = null;
        boolean isCanUpdaterTime = false;
        java.lang.String orderPatientIdcard = null;
        boolean isCommentsEmpty = false;
        java.lang.String evalueText = null;
        java.lang.String orderStatusDesc = null;
        com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials order = mOrder;
        java.lang.String canUpdateTime = null;
        java.lang.String acceptUserText = null;
        java.lang.String orderStatusCn = null;
        java.lang.String orderVisitDate = null;
        boolean isAcceptUserEmpty = false;
        java.lang.String orderPatientMobile = null;
        boolean isOrderStatus9 = false;
        boolean isAcceptUserMobileEmpty = false;
        java.lang.String orderDeptName = null;
        java.lang.String receiverPhoneText = null;
        java.lang.String tvTotalMoneyTvTotalFee = null;
        java.lang.String orderSerialNo = null;
        java.lang.String orderPatientName = null;

        // 0x18 covers the order being set (0x8) or a full invalidation (0x10). Derived values are
        // recomputed only in those cases.
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null order every getter is skipped, so strings stay null, the status
                // stays 0 and the actual pay stays 0.0.
                if (order != null) {
                    // read order.acceptUser
                    orderAcceptUser = order.getAcceptUser();
                    // read order.patientSex
                    orderPatientSex = order.getPatientSex();
                    // read order.acceptorMobile
                    orderAcceptorMobile = order.getAcceptorMobile();
                    // read order.actualPay
                    orderActualPay = order.getActualPay();
                    // read order.patientName
                    orderPatientName = order.getPatientName();
                    // read order.statusDesc
                    orderStatusDesc = order.getStatusDesc();
                    // read order.canUpdateTime
                    isCanUpdaterTime = order.isCanUpdateTime();
                    // read order.patientComments
                    orderPatientComments = order.getPatientComments();
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.payType
                    orderPayType = order.getPayType();
                    // read order.evaluated
                    isEvalued = order.isEvaluated();
                    // read order.doctorName
                    orderDoctorName = order.getDoctorName();
                    // read order.serialNo
                    orderSerialNo = order.getSerialNo();
                    // read order.patientMobile
                    orderPatientMobile = order.getPatientMobile();
                    // read order.statusCn
                    orderStatusCn = order.getStatusCn();
                    // read order.patientIdcard
                    orderPatientIdcard = order.getPatientIdcard();
                    // read order.visitDate
                    orderVisitDate = order.getVisitDate();
                    // read order.hospName
                    orderHospName = order.getHospName();
                    // read order.deptName
                    orderDeptName = order.getDeptName();
                }
            // These branch bits mark only the local copy for this pass. Of all of them, only 0x80
            // (status is not 9) is tested later.
            if((dirtyFlags & 0x18L) != 0) {
                if(isCanUpdaterTime) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(isEvalued) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read TextUtils.isEmpty(order.acceptUser)
                isAcceptUserEmpty = android.text.TextUtils.isEmpty(orderAcceptUser);
                // read TextUtils.isEmpty(order.acceptorMobile)
                isAcceptUserMobileEmpty = android.text.TextUtils.isEmpty(orderAcceptorMobile);
                // read ("￥") + (order.actualPay)
                tvTotalMoneyTvTotalFee = ("￥") + (orderActualPay);
                // read (order.patientName) + ('(')
                java.lang.String patientNameOpen = (orderPatientName) + ('(');
                // read (order.isCanUpdateTime())?("是"):("否")
                canUpdateTime = ((isCanUpdaterTime) ? ("是") : ("否"));
                // read TextUtils.isEmpty(order.patientComments)
                isCommentsEmpty = android.text.TextUtils.isEmpty(orderPatientComments);
                // read (order.status) == (9)
                isOrderStatus9 = (orderStatus) == (9);
                // read (order.evaluated)?("查看详情"):("")
                evalueText = ((isEvalued) ? ("查看详情") : (""));
            // The total fee text above concatenates a double. An actual pay of 12.5 becomes
            // "￥12.5", 30 becomes "￥30.0", and a null order gives "￥0.0".
            if((dirtyFlags & 0x18L) != 0) {
                if(isAcceptUserEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(isAcceptUserMobileEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(isCommentsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(isOrderStatus9) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read patientName + '(' + patientSex + ')'
                java.lang.String patientNameSex = (patientNameOpen) + (orderPatientSex);
                // The patient text is name, then "(", then sex, then ")", so name "A" with sex "M"
                // gives "A(M)". String concatenation turns null into the text "null", so a null
                // order gives "null(null)".
                patientText = (patientNameSex) + (')');
        }

        // Null or empty comments show the fallback literal instead. A null or empty acceptor name
        // or mobile shows as an empty string, so null never reaches those two views.
        if ((dirtyFlags & 0x18L) != 0) {
                // read TextUtils.isEmpty(order.patientComments) ? ("无") : (order.patientComments)
                remarkText = (isCommentsEmpty) ? ("无") : (orderPatientComments);
                // read TextUtils.isEmpty(order.acceptUser) ? ("") : (order.acceptUser)
                acceptUserText = (isAcceptUserEmpty) ? ("") : (orderAcceptUser);
                // read TextUtils.isEmpty(order.acceptorMobile) ? ("") : (order.acceptorMobile)
                receiverPhoneText = (isAcceptUserMobileEmpty) ? ("") : (orderAcceptorMobile);
        }
        // Status 10 is tested only when the status is not 9, because bit 0x80 is set exactly when
        // the test for 9 fails. When the status is 9, isStatus10 stays false, which does not
        // matter because 9 already decides the result.
        if ((dirtyFlags & 0x80L) != 0) {
                // read (order.status) == (10)
                isStatus10 = (orderStatus) == (10);
        }
        // Status 9 or status 10 selects the first cancel label. Any other status, including the 0
        // of a null order, selects the second.
        if ((dirtyFlags & 0x18L) != 0) {
                // read ((order.status) == (9)) ? (true) : ((order.status) == (10))
                boolean isStatus9Or10 = (isOrderStatus9) ? (true) : (isStatus10);
            if((dirtyFlags & 0x18L) != 0) {
                if(isStatus9Or10) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read (isStatus9Or10) ? ("删除订单") : ("取消订单")
                cancel = (isStatus9Or10) ? ("删除订单") : ("取消订单");
        }
        // Every value view is rewritten whenever the order changed or everything was invalidated,
        // even if only one order field differs.
        if ((dirtyFlags & 0x18L) != 0) {
            // Slot 18 gets the first literal only when the order has been evaluated, and an empty
            // string otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, evalueText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetailsTvStatus, orderStatusCn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetailsTvStatusmessage, orderStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDeptName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDoctorvalue, orderDoctorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, orderPatientIdcard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, patientText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPaywayvalue, orderPayType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, orderPatientMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvRegistertimevalue, orderVisitDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvRemarksvalue, remarkText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptValue, acceptUserText);
            // Shows the first literal when the order's time can be updated, and the second
            // otherwise.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgreeTimeValue, canUpdateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, cancel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverPhone, receiverPhoneText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalFee, tvTotalMoneyTvTotalFee);
        }
        // 0x14 covers the title being set (0x4) or a full invalidation (0x10), so a change to the
        // order alone leaves the title bar alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titlebar.setTitle(title);
        }
        // Children apply their pending bindings after this binding's own views, on every pass,
        // whichever bits were set.
        executeBindingsOn(titlebar);
        executeBindingsOn(orderDetailIndicator);
    }

    /**
     * Inflates into the given parent using the default binding component.
     */
    public static ActivitySpecialOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and constructs its binding. The cast relies on this
     * layout resolving to this class.
     */
    public static ActivitySpecialOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySpecialOrderDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_special_order_details, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    public static ActivitySpecialOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent, so no parent layout params apply, then validates and
     * wraps the result through bind.
     */
    public static ActivitySpecialOrderDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_special_order_details, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated root of this layout, using the default component.
     */
    public static ActivitySpecialOrderDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be this layout's root and carry the expected layout tag. Any other tag,
     * including null, throws RuntimeException with the tag in the message. A null view fails with
     * NullPointerException at getTag.
     */
    public static ActivitySpecialOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_special_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpecialOrderDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
