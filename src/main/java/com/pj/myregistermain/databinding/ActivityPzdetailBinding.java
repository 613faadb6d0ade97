/*
 * Binds an order of type PzDetailBean.ObjectBean and a title string to the views of the
 * activity_pzdetail layout. The views show the hospital, patient, shuttle, payment and fee
 * details, plus the cancel and pay buttons. The setters store a value, set a bit in mDirtyFlags
 * and request a rebind. Later executeBindings takes a snapshot of the flags, clears them, formats
 * the order fields into strings and visibilities, and writes them to the views. Two included
 * layouts, the title bar and an order indicator, are child bindings that are invalidated, checked
 * for pending work and executed together with this one. The static inflate and bind factories all
 * end in the constructor.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.PzDetailBean;

/**
 * The public final fields expose views to the activity, including views that executeBindings never
 * writes. The private fee and root fields further down are filled in the same constructor.
 */
public class ActivityPzdetailBinding extends ViewDataBinding {
    /**
     * Records which binding slots hold included layouts. The root slot 0 holds layout_title at
     * slot 26, and the content slot 1 holds order_detail_indicator at slot 27.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the Android ids of views that have no binding expression to slots 28 to 60. This lets
     * mapBindings find them by id instead of by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flCode;
    public final ImageView imgTwoDimentionCode;
    public final ImageView ivCode;
    public final LinearLayout llButton;
    public final LinearLayout llFeeDetail;
    /**
     * Bit 1 marks an indicator change, 2 the title, 4 the order and 8 a full invalidation.
     * executeBindings also sets bits 16 to 32768 on its local copy to record branch outcomes.
     * Every access to these flags is made under synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * May be null, in which case executeBindings falls back to default values for every
     * order-derived view.
     */
    private PzDetailBean.ObjectBean mOrder;
    private String mTitle;
    public final LinearLayout neworderdetialsLlReceiver;
    public final TextView neworderdetialsTvCancleorder;
    public final TextView neworderdetialsTvPay;
    /**
     * A child binding, observed as local field 0; see onFieldChange.
     */
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final ImageView pzdetailsIvLeftharf;
    public final ImageView pzdetailsIvRightharf;
    public final ImageView pzdetailsIvWaitstatus;
    public final View pzdetailsLineFour;
    public final View pzdetailsLineThree;
    public final View pzdetailsLineTwo;
    public final RelativeLayout pzdetailsRlMoneycount;
    public final TextView pzdetailsTvHopitaladdress;
    public final TextView pzdetailsTvHopitaladdressvalue;
    public final TextView pzdetailsTvHospitalname;
    public final TextView pzdetailsTvHospitalvalue;
    public final TextView pzdetailsTvIdcardnumname;
    public final TextView pzdetailsTvIdcardnumvalue;
    public final TextView pzdetailsTvIsinsurance;
    public final TextView pzdetailsTvIsinsurancevalue;
    public final TextView pzdetailsTvMoneycountname;
    public final TextView pzdetailsTvPatientname;
    public final TextView pzdetailsTvPatientvalue;
    public final TextView pzdetailsTvPaywayname;
    public final TextView pzdetailsTvPaywayvalue;
    public final TextView pzdetailsTvPhonenumname;
    public final TextView pzdetailsTvPhonenumvalue;
    public final TextView pzdetailsTvReservationnumName;
    public final TextView pzdetailsTvReservationnumType;
    public final TextView pzdetailsTvReservationnumValue;
    public final TextView pzdetailsTvShuttle;
    public final TextView pzdetailsTvShuttleaddress;
    public final TextView pzdetailsTvShuttleaddressvalue;
    public final TextView pzdetailsTvShuttlevalue;
    public final TextView pzdetailsTvStatus;
    public final TextView pzdetailsTvStatusmessage;
    public final ImageView pzdetialsIvCallphone;
    public final RelativeLayout pzdetialsRlReceiveinf;
    public final TextView pzdetialsTvAcceptname;
    public final TextView pzdetialsTvAcceptvalue;
    public final TextView pzdetialsTvReceiveinfoname;
    public final TextView pzdetialsTvReceiverphone;
    public final RelativeLayout rlEvaluate;
    public final View titleDivider;
    public final TextView tv;
    public final TextView tvMoneycountvalue;
    public final TextView tvTime;
    public final TextView tvTimeValue;

    /**
     * Slot 1. It is the parent into which order_detail_indicator is included.
     */
    private final LinearLayout contentLayout;
    public final View view;


    static {
        // 61 slots in all: 0 to 25 are views tagged for binding expressions, 26 and 27 are the
        // includes, and 28 to 60 are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(1, new String[]{"order_detail_indicator"}, new int[]{27}, new int[]{R.layout.order_detail_indicator});
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{26}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pzdetails_iv_waitstatus, 28);
        sViewsWithIds.put(R.id.pzdetails_tv_reservationnum_name, 29);
        sViewsWithIds.put(R.id.pzdetails_tv_reservationnum_type, 30);
        sViewsWithIds.put(R.id.pzdetails_iv_leftharf, 31);
        sViewsWithIds.put(R.id.view, 32);
        sViewsWithIds.put(R.id.pzdetails_iv_rightharf, 33);
        sViewsWithIds.put(R.id.pzdetails_tv_hospitalname, 34);
        sViewsWithIds.put(R.id.pzdetails_tv_hopitaladdress, 35);
        sViewsWithIds.put(R.id.pzdetails_tv_shuttle, 36);
        sViewsWithIds.put(R.id.pzdetails_tv_shuttleaddress, 37);
        sViewsWithIds.put(R.id.tv_time, 38);
        sViewsWithIds.put(R.id.pzdetails_tv_isinsurance, 39);
        sViewsWithIds.put(R.id.pzdetails_line_two, 40);
        sViewsWithIds.put(R.id.pzdetails_tv_patientname, 41);
        sViewsWithIds.put(R.id.pzdetails_tv_phonenumname, 42);
        sViewsWithIds.put(R.id.pzdetails_line_three, 43);
        sViewsWithIds.put(R.id.pzdetails_tv_paywayname, 44);
        sViewsWithIds.put(R.id.pzdetails_line_four, 45);
        sViewsWithIds.put(R.id.pzdetails_rl_moneycount, 46);
        sViewsWithIds.put(R.id.pzdetails_tv_moneycountname, 47);
        sViewsWithIds.put(R.id.ll_fee_detail, 48);
        sViewsWithIds.put(R.id.rl_evaluate, 49);
        sViewsWithIds.put(R.id.pzdetials_rl_receiveinf, 50);
        sViewsWithIds.put(R.id.pzdetials_tv_receiveinfoname, 51);
        sViewsWithIds.put(R.id.title_divider, 52);
        sViewsWithIds.put(R.id.pzdetials_tv_acceptname, 53);
        sViewsWithIds.put(R.id.tv, 54);
        sViewsWithIds.put(R.id.pzdetials_iv_callphone, 55);
        sViewsWithIds.put(R.id.neworderdetials_ll_receiver, 56);
        sViewsWithIds.put(R.id.img_two_dimention_code, 57);
        sViewsWithIds.put(R.id.ll_button, 58);
        sViewsWithIds.put(R.id.fl_code, 59);
        sViewsWithIds.put(R.id.iv_code, 60);
    }

    /**
     * Splits the inflated tree into the slot array, assigns every view field from its slot, and
     * wires up the two child bindings. It ends with a full invalidation so the first frame gets
     * bound.
     */
    public ActivityPzdetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable local fields. It is 1 here, which matches
        // the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Only a temporary value: invalidateAll at the end of the constructor replaces it with 8.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns the 61-slot array that every cast below indexes
        // into. Using a slot number from the wrong group gives a ClassCastException or a wrong
        // view.
        Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        this.flCode = (FrameLayout) bindings[59];
        this.imgTwoDimentionCode = (ImageView) bindings[57];
        this.ivCode = (ImageView) bindings[60];
        this.llButton = (LinearLayout) bindings[58];
        this.llFeeDetail = (LinearLayout) bindings[48];
        this.titleBinding = (LayoutTitleBinding) bindings[26];
        // Registers the included title binding as a contained child of this binding.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Views with binding expressions have the tag that mapBindings used to find them cleared.
        // The id-only views, such as flCode above, keep their tags.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slots 17 to 21 are the fee rows that executeBindings fills with formatted amounts and
        // the evaluated label.
        this.feeServiceFee = (TextView) bindings[17];
        this.feeServiceFee.setTag(null);
        this.feeCoupon = (TextView) bindings[18];
        this.feeCoupon.setTag(null);
        this.feeBalance = (TextView) bindings[19];
        this.feeBalance.setTag(null);
        this.feeActualPay = (TextView) bindings[20];
        this.feeActualPay.setTag(null);
        this.feeEvaluated = (TextView) bindings[21];
        this.feeEvaluated.setTag(null);
        this.neworderdetialsLlReceiver = (LinearLayout) bindings[56];
        this.neworderdetialsTvCancleorder = (TextView) bindings[24];
        this.neworderdetialsTvCancleorder.setTag(null);
        this.neworderdetialsTvPay = (TextView) bindings[25];
        this.neworderdetialsTvPay.setTag(null);
        // Slot 27 comes from the order_detail_indicator include declared in sIncludes.
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[27];
        setContainedBinding(this.orderDetailIndicator);
        this.pzdetailsIvLeftharf = (ImageView) bindings[31];
        this.pzdetailsIvRightharf = (ImageView) bindings[33];
        this.pzdetailsIvWaitstatus = (ImageView) bindings[28];
        this.pzdetailsLineFour = (View) bindings[45];
        this.pzdetailsLineThree = (View) bindings[43];
        this.pzdetailsLineTwo = (View) bindings[40];
        this.pzdetailsRlMoneycount = (RelativeLayout) bindings[46];
        this.pzdetailsTvHopitaladdress = (TextView) bindings[35];
        this.pzdetailsTvHopitaladdressvalue = (TextView) bindings[6];
        this.pzdetailsTvHopitaladdressvalue.setTag(null);
        this.pzdetailsTvHospitalname = (TextView) bindings[34];
        this.pzdetailsTvHospitalvalue = (TextView) bindings[5];
        this.pzdetailsTvHospitalvalue.setTag(null);
        this.pzdetailsTvIdcardnumname = (TextView) bindings[12];
        this.pzdetailsTvIdcardnumname.setTag(null);
        this.pzdetailsTvIdcardnumvalue = (TextView) bindings[13];
        this.pzdetailsTvIdcardnumvalue.setTag(null);
        this.pzdetailsTvIsinsurance = (TextView) bindings[39];
        this.pzdetailsTvIsinsurancevalue = (TextView) bindings[10];
        this.pzdetailsTvIsinsurancevalue.setTag(null);
        this.pzdetailsTvMoneycountname = (TextView) bindings[47];
        this.pzdetailsTvPatientname = (TextView) bindings[41];
        this.pzdetailsTvPatientvalue = (TextView) bindings[11];
        this.pzdetailsTvPatientvalue.setTag(null);
        this.pzdetailsTvPaywayname = (TextView) bindings[44];
        this.pzdetailsTvPaywayvalue = (TextView) bindings[15];
        this.pzdetailsTvPaywayvalue.setTag(null);
        this.pzdetailsTvPhonenumname = (TextView) bindings[42];
        this.pzdetailsTvPhonenumvalue = (TextView) bindings[14];
        this.pzdetailsTvPhonenumvalue.setTag(null);
        this.pzdetailsTvReservationnumName = (TextView) bindings[29];
        this.pzdetailsTvReservationnumType = (TextView) bindings[30];
        this.pzdetailsTvReservationnumValue = (TextView) bindings[4];
        this.pzdetailsTvReservationnumValue.setTag(null);
        this.pzdetailsTvShuttle = (TextView) bindings[36];
        this.pzdetailsTvShuttleaddress = (TextView) bindings[37];
        this.pzdetailsTvShuttleaddressvalue = (TextView) bindings[8];
        this.pzdetailsTvShuttleaddressvalue.setTag(null);
        this.pzdetailsTvShuttlevalue = (TextView) bindings[7];
        this.pzdetailsTvShuttlevalue.setTag(null);
        this.pzdetailsTvStatus = (TextView) bindings[2];
        this.pzdetailsTvStatus.setTag(null);
        this.pzdetailsTvStatusmessage = (TextView) bindings[3];
        this.pzdetailsTvStatusmessage.setTag(null);
        this.pzdetialsIvCallphone = (ImageView) bindings[55];
        this.pzdetialsRlReceiveinf = (RelativeLayout) bindings[50];
        this.pzdetialsTvAcceptname = (TextView) bindings[53];
        this.pzdetialsTvAcceptvalue = (TextView) bindings[22];
        this.pzdetialsTvAcceptvalue.setTag(null);
        this.pzdetialsTvReceiveinfoname = (TextView) bindings[51];
        this.pzdetialsTvReceiverphone = (TextView) bindings[23];
        this.pzdetialsTvReceiverphone.setTag(null);
        this.rlEvaluate = (RelativeLayout) bindings[49];
        this.titleDivider = (View) bindings[52];
        this.tv = (TextView) bindings[54];
        this.tvMoneycountvalue = (TextView) bindings[16];
        this.tvMoneycountvalue.setTag(null);
        this.tvTime = (TextView) bindings[38];
        this.tvTimeValue = (TextView) bindings[9];
        this.tvTimeValue.setTag(null);
        this.view = (View) bindings[32];
        // Associates this binding with the root view so the framework can look it up from the view
        // later.
        setRootTag(root);
        // Must stay last. invalidateAll dereferences titleBinding and orderDetailIndicator, so
        // calling it before they are assigned would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.titleBinding.invalidateAll();
        this.orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. The children are asked only
        // when this binding has nothing pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBinding.hasPendingBindings() || this.orderDetailIndicator.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        switch(variableId) {
            case 5:
                setOrder((PzDetailBean.ObjectBean) variable);
                return true;
            case 8:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    private LayoutTitleBinding titleBinding;

    /**
     * The field is written outside the lock and bit 2 inside it. A call made during
     * executeBindings therefore sets the bit again after the snapshot, and the new title is picked
     * up on the following pass.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Sets bit 4, which falls in mask 12, so all order-derived views are rewritten. Passing null
     * is allowed and shows the default values.
     */
    public void setOrder(PzDetailBean.ObjectBean Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public PzDetailBean.ObjectBean getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 stands for a change to any property. It sets bit 1 and returns true so the
     * framework schedules a rebind. Other field ids are ignored.
     */
    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }


    private TextView feeActualPay;
    private TextView feeBalance;
    private TextView feeCoupon;
    private TextView feeEvaluated;
    private TextView feeServiceFee;
    private RelativeLayout rootLayout;

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen in one synchronized block. Setters that run after this
            // point set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleCharSequence = this.mTitle;
        PzDetailBean.ObjectBean order = this.mOrder;

        String balancePayText = null;
        String serviceFeeText = null;
        String actualPayText = null;
        String totalFeeText = null;
        String couponPayText = null;
        String insuredText = null;
        String evaluatedText = null;
        String cardTypeText = null;
        String cancelText = null;
        // 0 is View.VISIBLE, so the buttons default to visible if the block below is skipped. When
        // nothing is dirty, though, none of these values are written.
        int payVisibility = 0;
        int cancelVisibility = 0;

        // These defaults stand in for every order field when order is null, since the getters
        // below are skipped.
        double orderActualPay = 0.0D;
        double orderBanlancePay = 0.0D;
        double orderTotalFee = 0.0D;
        double orderServiceFee = 0.0D;
        int orderCouponsePayMoney = 0;
        int orderStatus = 0;
        int orderCanBeCancelled = 0;
        boolean orderPatientCardType = false;
        boolean orderEvaluated = false;
        boolean orderInsured = false;
        String orderTransferAddr = null;
        String orderPatientName = null;
        String orderStatusDesc = null;
        String orderPayTypeCn = null;
        String orderWaiterMobile = null;
        String orderSerialNo = null;
        String orderPatientMobile = null;
        String orderWaiterName = null;
        String orderStatusCn = null;
        String orderTransferTypeCn = null;
        String orderHospAddr = null;
        String orderPatientIdcard = null;
        String orderVisitDate = null;
        String orderHospName = null;
        PzDetailBean.ObjectBean.CouponsePayBean orderCouponsePay = null;

        // Mask 12 covers bit 4 (the order changed) and bit 8 (a full invalidation).
        if ((dirtyFlags & 12) != 0) {

                // With a null order the defaults flow through the code below. The fee texts read
                // "0.0元" and the coupon "-0元", the card label is the passport one, insurance reads
                // "否", the cancel button shows "取消订单" and the pay button is GONE.
                if (order != null) {
                    orderActualPay = order.getActual_pay();
                    orderBanlancePay = order.getBanlance_pay();
                    orderTransferAddr = order.getTransferAddr();
                    orderPatientName = order.getPatientName();
                    orderStatusDesc = order.getStatusDesc();
                    orderPayTypeCn = order.getPayTypeCn();
                    orderTotalFee = order.getTotal_fee();
                    orderWaiterMobile = order.getWaiterMobile();
                    orderStatus = order.getStatus();
                    orderPatientCardType = order.isPatientCardType();
                    orderEvaluated = order.isEvaluated();
                    orderSerialNo = order.getSerialNo();
                    orderPatientMobile = order.getPatientMobile();
                    orderWaiterName = order.getWaiterName();
                    orderStatusCn = order.getStatusCn();
                    orderTransferTypeCn = order.getTransferTypeCn();
                    orderHospAddr = order.getHospAddr();
                    orderPatientIdcard = order.getPatientIdcard();
                    orderInsured = order.isInsured();
                    orderVisitDate = order.getVisitDate();
                    orderCanBeCancelled = order.getCanBeCancelled();
                    orderCouponsePay = order.getCouponse_pay();
                    orderServiceFee = order.getService_fee();
                    orderHospName = order.getHospName();
                }

            // These branch bits only change the local dirtyFlags copy; mDirtyFlags is already
            // cleared.
            if ((dirtyFlags & 12) != 0) {
                if (orderPatientCardType) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (orderEvaluated) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (orderInsured) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            // Doubles are concatenated through Double.toString, so an actual pay of 20 becomes
            // "20.0元" and a balance of 12.5 becomes "-12.5元".
            actualPayText = orderActualPay + "元";
            String balancePayNegative = "-" + orderBanlancePay;
            totalFeeText = "\uffe5" + orderTotalFee;
            // Status 10 counts as cancelled and status 1 as awaiting payment. Any other status is
            // neither, so the pay button is hidden.
            boolean orderCancelled = orderStatus == 10;
            boolean orderAwaitingPay = orderStatus == 1;
            // true selects the ID-card label "身份证号" and false selects the passport label "护照编号".
            cardTypeText = orderPatientCardType ? "身份证号" : "护照编号";
            evaluatedText = orderEvaluated ? "已评价" : "";
            insuredText = orderInsured ? "是" : "否";
            // An order counts as cancellable when getCanBeCancelled returns 0. For example, 0
            // shows the cancel view and 1 hides it.
            boolean cancellable = orderCanBeCancelled == 0;
            serviceFeeText = orderServiceFee + "元";

            if ((dirtyFlags & 12) != 0) {
                if (orderCancelled) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (orderAwaitingPay) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (cancellable) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            // A null coupon leaves the amount at 0, so the coupon row reads "-0元". The amount is
            // an int, so 5 becomes "-5元" with no decimal part.
            if (orderCouponsePay != null) {
                orderCouponsePayMoney = orderCouponsePay.getMoney();
            }
            balancePayText = balancePayNegative + "元";
            // The label and the visibility are chosen independently. An order with status 10 and
            // canBeCancelled 0 shows a visible "已取消", while status 10 with canBeCancelled 1 hides
            // that text.
            cancelText = orderCancelled ? "已取消" : "取消订单";
            // Only status 1 makes the pay view VISIBLE; every other status makes it GONE, so it
            // takes no space.
            payVisibility = orderAwaitingPay ? View.VISIBLE : View.GONE;
            cancelVisibility = cancellable ? View.VISIBLE : View.GONE;
            String couponPayNegative = "-" + orderCouponsePayMoney;
            couponPayText = couponPayNegative + "元";
        }
        // Mask 10 covers bit 2 (the title changed) and bit 8. The title is pushed into the
        // included layout_title binding rather than into a view of this layout.
        if ((dirtyFlags & 10) != 0) {
            this.titleBinding.setTitle(titleCharSequence);
        }

        // Writes every order-derived text and visibility in one go. Null strings from a null order
        // or from missing bean fields are passed straight to setText.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.feeServiceFee, serviceFeeText);
            TextViewBindingAdapter.setText(this.feeCoupon, couponPayText);
            TextViewBindingAdapter.setText(this.feeBalance, balancePayText);
            TextViewBindingAdapter.setText(this.feeActualPay, actualPayText);
            TextViewBindingAdapter.setText(this.feeEvaluated, evaluatedText);
            TextViewBindingAdapter.setText(this.neworderdetialsTvCancleorder, cancelText);
            this.neworderdetialsTvCancleorder.setVisibility(cancelVisibility);
            this.neworderdetialsTvPay.setVisibility(payVisibility);
            TextViewBindingAdapter.setText(this.pzdetailsTvHopitaladdressvalue, orderHospAddr);
            TextViewBindingAdapter.setText(this.pzdetailsTvHospitalvalue, orderHospName);
            TextViewBindingAdapter.setText(this.pzdetailsTvIdcardnumname, cardTypeText);
            TextViewBindingAdapter.setText(this.pzdetailsTvIdcardnumvalue, orderPatientIdcard);
            TextViewBindingAdapter.setText(this.pzdetailsTvIsinsurancevalue, insuredText);
            TextViewBindingAdapter.setText(this.pzdetailsTvPatientvalue, orderPatientName);
            TextViewBindingAdapter.setText(this.pzdetailsTvPaywayvalue, orderPayTypeCn);
            TextViewBindingAdapter.setText(this.pzdetailsTvPhonenumvalue, orderPatientMobile);
            TextViewBindingAdapter.setText(this.pzdetailsTvReservationnumValue, orderSerialNo);
            TextViewBindingAdapter.setText(this.pzdetailsTvShuttleaddressvalue, orderTransferAddr);
            TextViewBindingAdapter.setText(this.pzdetailsTvShuttlevalue, orderTransferTypeCn);
            TextViewBindingAdapter.setText(this.pzdetailsTvStatus, orderStatusCn);
            TextViewBindingAdapter.setText(this.pzdetailsTvStatusmessage, orderStatusDesc);
            TextViewBindingAdapter.setText(this.pzdetialsTvAcceptvalue, orderWaiterName);
            TextViewBindingAdapter.setText(this.pzdetialsTvReceiverphone, orderWaiterMobile);
            TextViewBindingAdapter.setText(this.tvMoneycountvalue, totalFeeText);
            TextViewBindingAdapter.setText(this.tvTimeValue, orderVisitDate);
        }
        // The children run on every pass, whichever of this binding's bits were set.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.orderDetailIndicator);
    }

    /**
     * Uses the default DataBindingComponent and returns the binding for a new activity_pzdetail
     * view, optionally attached to root.
     */
    public static ActivityPzdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPzdetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, then casts the result to
        // this class.
        return (ActivityPzdetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pzdetail, root, attachToRoot, bindingComponent);
    }

    public static ActivityPzdetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then checks the tag and builds the binding
     * through bind.
     */
    public static ActivityPzdetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pzdetail, null, false), bindingComponent);
    }

    public static ActivityPzdetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is "layout/activity_pzdetail_0". That tag marks the root of
     * this layout, so a view from any other layout is rejected.
     */
    public static ActivityPzdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_pzdetail_0".equals(view.getTag())) {
            return new ActivityPzdetailBinding(bindingComponent, view);
        }
        // The exception message includes the actual tag, which helps when a view from a different
        // layout is passed in.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
