/*
 * Binds one order record and a title string to the views of an order detail screen, using the
 * Android data binding runtime. The constructor maps the inflated layout's views into a 57-slot
 * array, stores typed references to them and marks everything dirty. setOrder and setTitle store a
 * value, raise a dirty bit and ask for a rebind. executeBindings later takes a snapshot of those
 * bits and formats fees, labels and visibilities from the order. It writes them to the views and
 * forwards the title and any pending work to the two included layout bindings. The static inflate
 * and bind methods are the only ways shown to create an instance.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.PzDetailBean;

/**
 * Holds a reference to each mapped view of the layout. Hosting code uses the public fields, while
 * executeBindings writes the private mboundView15 to mboundView20 fields and the tagged public
 * ones.
 */
public class ActivityGetDrugsOrderDetailBinding extends ViewDataBinding {
    /**
     * Describes the two included layouts: the title layout inside slot 0 lands in slot 25, and the
     * indicator layout inside slot 1 lands in slot 26. mapBindings uses this to create their child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource IDs of views that carry no binding expression to slots 27 to 56, so
     * mapBindings finds them by ID rather than by tag. executeBindings never writes these views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final LinearLayout llFeeDetail;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final ImageView neworderdetailsIvLeftharf;
    @NonNull
    public final ImageView neworderdetailsIvRightharf;
    @NonNull
    public final ImageView neworderdetailsIvWaitstatus;
    @NonNull
    public final View neworderdetailsLineFour;
    @NonNull
    public final View neworderdetailsLineTwo;
    @NonNull
    public final RelativeLayout neworderdetailsRlMoneycount;
    @NonNull
    public final TextView neworderdetailsTvMoneycountname;
    @NonNull
    public final TextView neworderdetialsTvHospitalvalue;
    @NonNull
    public final TextView neworderdetialsTvReservationnumType;
    @NonNull
    public final TextView neworderdetialsTvReservationnumValue;
    /**
     * Child binding for the included indicator layout. It is handled as local field 1 in
     * onFieldChange and executed at the end of every executeBindings pass.
     */
    @NonNull
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    @NonNull
    public final ImageView pzdetialsIvCallphone;
    @NonNull
    public final RelativeLayout pzdetialsRlReceiveinf;
    @NonNull
    public final TextView pzdetialsTvAcceptname;
    @NonNull
    public final TextView pzdetialsTvAcceptvalue;
    @NonNull
    public final TextView pzdetialsTvReceiveinfoname;
    @NonNull
    public final TextView pzdetialsTvReceiverphone;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlEvaluate;
    @NonNull
    public final View titleDivider;
    /**
     * Child binding for the included title layout, handled as local field 0. Its title is pushed
     * from mTitle in executeBindings.
     */
    @NonNull
    public final LayoutTitleBinding titlebar;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressValue;
    /**
     * Both its text and its visibility come from the order: the cancelled label when status is 10,
     * and shown only when canBeCancelled is 0.
     */
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvGetReportTime;
    @NonNull
    public final TextView tvGetReportTimeValue;
    @NonNull
    public final TextView tvHospitalName;
    @NonNull
    public final TextView tvIdcard;
    @NonNull
    public final TextView tvIdcardValue;
    @NonNull
    public final TextView tvMoneycountvalue;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvOrderStatusDesc;
    @NonNull
    public final TextView tvPatientName;
    @NonNull
    public final TextView tvPatientNameValue;
    /**
     * Its visibility is rewritten on every order rebind: VISIBLE only when the order status is 1,
     * otherwise GONE.
     */
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvPayTypeValue;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPhoneValue;
    @NonNull
    public final TextView tvReceiverName;
    @NonNull
    public final TextView tvReceiverNameValue;
    @NonNull
    public final TextView tvReceiverPhone;
    @NonNull
    public final TextView tvReceiverPhoneValue;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvReservationNumberName;
    /**
     * The six private views from here on show the fee breakdown in slot order: service fee, drug
     * fee, coupon deduction, balance deduction, actual payment and the evaluated label.
     */
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;

    @NonNull
    public final View view;
    /**
     * Bit set of pending work: 1 means the title layout changed, 2 the indicator layout changed, 4
     * the title was set, 8 the order was set, and 16 a full invalidation. Access is guarded by
     * synchronizing on this. The constructor's invalidateAll replaces the initial -1 with 16.
     */
    private long mDirtyFlags = -1L;
    /**
     * Null is allowed. executeBindings then falls back to null, zero or false for every derived
     * value.
     */
    @Nullable
    private PzDetailBean.ObjectBean mOrder;
    @Nullable
    private String mTitle;

    static {
        // 57 matches the slot count passed to mapBindings: slots 0 to 24 are views with binding
        // tags, 25 and 26 are the includes, and 27 to 56 are the ID-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{25}, new int[]{R.layout.layout_title});
        sIncludes.setIncludes(1, new String[]{"order_detail_indicator"}, new int[]{26}, new int[]{R.layout.order_detail_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_iv_waitstatus, 27);
        sViewsWithIds.put(R.id.tv_reservation_number_name, 28);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 29);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 30);
        sViewsWithIds.put(R.id.view, 31);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 32);
        sViewsWithIds.put(R.id.tv_hospital_name, 33);
        sViewsWithIds.put(R.id.tv_get_report_time, 34);
        sViewsWithIds.put(R.id.tv_receiver_name, 35);
        sViewsWithIds.put(R.id.tv_receiver_phone, 36);
        sViewsWithIds.put(R.id.tv_address, 37);
        sViewsWithIds.put(R.id.tv_remark, 38);
        sViewsWithIds.put(R.id.recyclerview, 39);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 40);
        sViewsWithIds.put(R.id.tv_patient_name, 41);
        sViewsWithIds.put(R.id.tv_phone, 42);
        sViewsWithIds.put(R.id.tv_pay_type, 43);
        sViewsWithIds.put(R.id.tv_pay_type_value, 44);
        sViewsWithIds.put(R.id.neworderdetails_line_four, 45);
        sViewsWithIds.put(R.id.neworderdetails_rl_moneycount, 46);
        sViewsWithIds.put(R.id.neworderdetails_tv_moneycountname, 47);
        sViewsWithIds.put(R.id.ll_fee_detail, 48);
        sViewsWithIds.put(R.id.rl_evaluate, 49);
        sViewsWithIds.put(R.id.pzdetials_rl_receiveinf, 50);
        sViewsWithIds.put(R.id.pzdetials_tv_receiveinfoname, 51);
        sViewsWithIds.put(R.id.title_divider, 52);
        sViewsWithIds.put(R.id.pzdetials_tv_acceptname, 53);
        sViewsWithIds.put(R.id.tv, 54);
        sViewsWithIds.put(R.id.pzdetials_iv_callphone, 55);
        sViewsWithIds.put(R.id.ll_button, 56);
    }

    /**
     * Builds the binding over an already inflated root. Each view is cast to the type its slot is
     * expected to hold, so a layout that does not match fails here with ClassCastException.
     */
    public ActivityGetDrugsOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching the two child bindings that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        this.llButton = (LinearLayout) bindings[56];
        this.llFeeDetail = (LinearLayout) bindings[48];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Views located through their binding tag have that tag cleared once mapped. Views found
        // only by ID are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[30];
        this.neworderdetailsIvRightharf = (ImageView) bindings[32];
        this.neworderdetailsIvWaitstatus = (ImageView) bindings[27];
        this.neworderdetailsLineFour = (View) bindings[45];
        this.neworderdetailsLineTwo = (View) bindings[40];
        this.neworderdetailsRlMoneycount = (RelativeLayout) bindings[46];
        this.neworderdetailsTvMoneycountname = (TextView) bindings[47];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[5];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[29];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[4];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[26];
        // Links the included binding to this one as its parent. The titlebar is linked the same
        // way below.
        setContainedBinding(this.orderDetailIndicator);
        this.pzdetialsIvCallphone = (ImageView) bindings[55];
        this.pzdetialsRlReceiveinf = (RelativeLayout) bindings[50];
        this.pzdetialsTvAcceptname = (TextView) bindings[53];
        this.pzdetialsTvAcceptvalue = (TextView) bindings[21];
        this.pzdetialsTvAcceptvalue.setTag(null);
        this.pzdetialsTvReceiveinfoname = (TextView) bindings[51];
        this.pzdetialsTvReceiverphone = (TextView) bindings[22];
        this.pzdetialsTvReceiverphone.setTag(null);
        this.recyclerview = (RecyclerView) bindings[39];
        this.rlEvaluate = (RelativeLayout) bindings[49];
        this.titleDivider = (View) bindings[52];
        this.titlebar = (LayoutTitleBinding) bindings[25];
        setContainedBinding(this.titlebar);
        this.tv = (TextView) bindings[54];
        this.tvAddress = (TextView) bindings[37];
        this.tvAddressValue = (TextView) bindings[9];
        this.tvAddressValue.setTag(null);
        this.tvCancel = (TextView) bindings[23];
        this.tvCancel.setTag(null);
        this.tvGetReportTime = (TextView) bindings[34];
        this.tvGetReportTimeValue = (TextView) bindings[6];
        this.tvGetReportTimeValue.setTag(null);
        this.tvHospitalName = (TextView) bindings[33];
        this.tvIdcard = (TextView) bindings[11];
        this.tvIdcard.setTag(null);
        this.tvIdcardValue = (TextView) bindings[12];
        this.tvIdcardValue.setTag(null);
        this.tvMoneycountvalue = (TextView) bindings[14];
        this.tvMoneycountvalue.setTag(null);
        this.tvOrderStatus = (TextView) bindings[2];
        this.tvOrderStatus.setTag(null);
        this.tvOrderStatusDesc = (TextView) bindings[3];
        this.tvOrderStatusDesc.setTag(null);
        this.tvPatientName = (TextView) bindings[41];
        this.tvPatientNameValue = (TextView) bindings[10];
        this.tvPatientNameValue.setTag(null);
        this.tvPay = (TextView) bindings[24];
        this.tvPay.setTag(null);
        this.tvPayType = (TextView) bindings[43];
        this.tvPayTypeValue = (TextView) bindings[44];
        this.tvPhone = (TextView) bindings[42];
        this.tvPhoneValue = (TextView) bindings[13];
        this.tvPhoneValue.setTag(null);
        this.tvReceiverName = (TextView) bindings[35];
        this.tvReceiverNameValue = (TextView) bindings[7];
        this.tvReceiverNameValue.setTag(null);
        this.tvReceiverPhone = (TextView) bindings[36];
        this.tvReceiverPhoneValue = (TextView) bindings[8];
        this.tvReceiverPhoneValue.setTag(null);
        this.tvRemark = (TextView) bindings[38];
        this.tvReservationNumberName = (TextView) bindings[28];
        this.view = (View) bindings[31];
        // setRootTag stores this binding on the root view. invalidateAll must run after both child
        // fields are assigned, because it calls into them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 16 rather than OR-ing, because 16 alone matches both masks
     * executeBindings tests (24 and 20), so the next pass rewrites every view. Both children are
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        this.titlebar.invalidateAll();
        this.orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit, or when either child binding still has
     * pending work. The lock is held only while the flags are read.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.titlebar.hasPendingBindings()) {
            if (!this.orderDetailIndicator.hasPendingBindings()) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Routes generic variable ids to the typed setters. Id 5 is the order and id 8 the title, the
     * same ids that setOrder and setTitle pass to notifyPropertyChanged. Any other id returns
     * false, telling the caller this layout has no such variable. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setOrder((PzDetailBean.ObjectBean) variable);
                break;
            case 8:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value before raising bit 4, so a pass triggered by this rebind reads the new
     * title. A null title is forwarded to the title layout unchanged.
     */
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Raises bit 8, which falls inside mask 24. The next pass therefore recomputes every
     * order-driven text and visibility, even when the same object is set again.
     */
    public void setOrder(@Nullable PzDetailBean.ObjectBean order) {
        this.mOrder = order;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public PzDetailBean.ObjectBean getOrder() {
        return this.mOrder;
    }

    /**
     * Dispatches change notices from the two children by local field id: 0 is the title layout and
     * 1 the indicator. Returning true tells the framework a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, a change of the whole child, marks bit 1. Any other field id is ignored and
     * returns false.
     */
    private boolean onChangeTitlebar(LayoutTitleBinding layoutTitleBinding, int fieldId) {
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

    /**
     * Same rule as the title layout, but the bit marked is 2.
     */
    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding orderDetailIndicatorBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs on the framework's rebind. It converts the order into display strings and visibility
     * values and writes them only when the snapshot bits call for it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String banlancePayAmountText = null;
        String serviceFeeText = null;
        double orderActualPay = 0;
        // Title and order are read once into locals, so every view in this pass is computed from
        // the same values.
        String title = this.mTitle;
        String totalFeeText = null;
        double orderDrugFee = 0;
        double orderBanlancePay = 0;
        int orderCouponsePayMoney = 0;
        int statusOneVisibility = 0;
        String orderTransferAddr = null;
        int cancelVisibility = 0;
        String orderPatientName = null;
        String couponPayMoneyText = null;
        String orderStatusDesc = null;
        String orderReceiverMobile = null;
        String drugFeeText = null;
        String evaluatedText = null;
        double orderTotalFee = 0;
        String cancelText = null;
        String orderReceiverName = null;
        String orderWaiterMobile = null;
        int orderStatus = 0;
        boolean orderPatientCardType = false;
        String patientCardTypeText = null;
        String actualPayText = null;
        boolean orderEvaluated = false;
        String orderSerialNo = null;
        String orderPatientMobile = null;
        String orderWaiterName = null;
        PzDetailBean.ObjectBean order = this.mOrder;
        String orderStatusCn = null;
        String orderPatientIdcard = null;
        String orderVisitDate = null;
        int orderCanBeCancelled = 0;
        PzDetailBean.ObjectBean.CouponsePayBean orderCouponsePay = null;
        double orderServiceFee = 0;
        String orderHospName = null;
        // Mask 24 covers a new order (8) or a full invalidation (16). With a null order every
        // value keeps its default, giving fees like "0.0元", a coupon of "-0元", the passport label,
        // a hidden pay button and a visible cancel button showing the cancel-order text.
        if ((dirtyFlags & 24) != 0) {
            boolean isCancelled;
            boolean isStatusOne;
            boolean cancelShown;
            if (order != null) {
                orderActualPay = order.getActual_pay();
                orderDrugFee = order.getDrugFee();
                orderBanlancePay = order.getBanlance_pay();
                orderTransferAddr = order.getTransferAddr();
                orderPatientName = order.getPatientName();
                orderStatusDesc = order.getStatusDesc();
                orderReceiverMobile = order.getReceiverMobile();
                orderTotalFee = order.getTotal_fee();
                orderReceiverName = order.getReceiverName();
                orderWaiterMobile = order.getWaiterMobile();
                orderStatus = order.getStatus();
                orderPatientCardType = order.isPatientCardType();
                orderEvaluated = order.isEvaluated();
                orderSerialNo = order.getSerialNo();
                orderPatientMobile = order.getPatientMobile();
                orderWaiterName = order.getWaiterName();
                orderStatusCn = order.getStatusCn();
                orderPatientIdcard = order.getPatientIdcard();
                orderVisitDate = order.getVisitDate();
                orderCanBeCancelled = order.getCanBeCancelled();
                orderCouponsePay = order.getCouponse_pay();
                orderServiceFee = order.getService_fee();
                orderHospName = order.getHospName();
            }
            // The branch bits set on the local copy here and below record which case was taken.
            // They are never written back to mDirtyFlags.
            if ((dirtyFlags & 24) != 0) {
                if (orderPatientCardType) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (orderEvaluated) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // Doubles concatenate in Java's default form, so an actual pay of 12.5 gives "12.5元"
            // and 30 gives "30.0元".
            actualPayText = orderActualPay + "元";
            drugFeeText = orderDrugFee + "元";
            // The balance is negated only as text: 3.0 becomes "-3.0", and the unit is appended
            // further down to give "-3.0元".
            String banlancePayText = "-" + orderBanlancePay;
            // The total gets no unit suffix, so 88 is shown as "88.0".
            totalFeeText = orderTotalFee + "";
            // Status 10 selects the cancelled label for tvCancel. It does not affect the button's
            // visibility, which depends only on canBeCancelled.
            if (orderStatus == 10) {
                isCancelled = true;
            } else {
                isCancelled = false;
            }
            // Status 1 is the only value that makes tvPay visible.
            if (orderStatus == 1) {
                isStatusOne = true;
            } else {
                isStatusOne = false;
            }
            // True selects the ID card number label for tvIdcard, and false the passport number
            // label.
            if (orderPatientCardType) {
                patientCardTypeText = "身份证号";
            } else {
                patientCardTypeText = "护照编号";
            }
            // A false or missing evaluated flag yields an empty string rather than a "not
            // evaluated" label.
            if (orderEvaluated) {
                evaluatedText = "已评价";
            } else {
                evaluatedText = "";
            }
            // A canBeCancelled of 0 shows the cancel button. Any other value, including negative
            // ones, hides it.
            if (orderCanBeCancelled == 0) {
                cancelShown = true;
            } else {
                cancelShown = false;
            }
            serviceFeeText = orderServiceFee + "元";
            if ((dirtyFlags & 24) != 0) {
                if (isCancelled) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (isStatusOne) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (cancelShown) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // A missing coupon leaves the amount at 0, so the text reads "-0元". A coupon of 5
            // gives "-5元" with no decimal point, because the amount is an int.
            if (orderCouponsePay != null) {
                orderCouponsePayMoney = orderCouponsePay.getMoney();
            }
            banlancePayAmountText = banlancePayText + "元";
            if (isCancelled) {
                cancelText = "已取消";
            } else {
                cancelText = "取消订单";
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden pay button or cancel button
            // takes no layout space.
            if (isStatusOne) {
                statusOneVisibility = 0;
            } else {
                statusOneVisibility = 8;
            }
            if (cancelShown) {
                cancelVisibility = 0;
            } else {
                cancelVisibility = 8;
            }
            couponPayMoneyText = ("-" + orderCouponsePayMoney) + "元";
        }
        // All order-driven views are written together in one block. Null strings from a null order
        // reach the TextViews, which show them as empty text.
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, serviceFeeText);
            TextViewBindingAdapter.setText(this.mboundView16, drugFeeText);
            TextViewBindingAdapter.setText(this.mboundView17, couponPayMoneyText);
            TextViewBindingAdapter.setText(this.mboundView18, banlancePayAmountText);
            TextViewBindingAdapter.setText(this.mboundView19, actualPayText);
            TextViewBindingAdapter.setText(this.mboundView20, evaluatedText);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo);
            TextViewBindingAdapter.setText(this.pzdetialsTvAcceptvalue, orderWaiterName);
            TextViewBindingAdapter.setText(this.pzdetialsTvReceiverphone, orderWaiterMobile);
            TextViewBindingAdapter.setText(this.tvAddressValue, orderTransferAddr);
            TextViewBindingAdapter.setText(this.tvCancel, cancelText);
            this.tvCancel.setVisibility(cancelVisibility);
            TextViewBindingAdapter.setText(this.tvGetReportTimeValue, orderVisitDate);
            TextViewBindingAdapter.setText(this.tvIdcard, patientCardTypeText);
            TextViewBindingAdapter.setText(this.tvIdcardValue, orderPatientIdcard);
            TextViewBindingAdapter.setText(this.tvMoneycountvalue, totalFeeText);
            TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatusCn);
            TextViewBindingAdapter.setText(this.tvOrderStatusDesc, orderStatusDesc);
            TextViewBindingAdapter.setText(this.tvPatientNameValue, orderPatientName);
            this.tvPay.setVisibility(statusOneVisibility);
            TextViewBindingAdapter.setText(this.tvPhoneValue, orderPatientMobile);
            TextViewBindingAdapter.setText(this.tvReceiverNameValue, orderReceiverName);
            TextViewBindingAdapter.setText(this.tvReceiverPhoneValue, orderReceiverMobile);
        }
        // Mask 20 covers a title that was set (4) or a full invalidation (16). The title is
        // forwarded rather than drawn here, because it lives in the included title layout.
        if ((dirtyFlags & 20) != 0) {
            this.titlebar.setTitle(title);
        }
        // Both children are executed on every pass, whatever the bits, so their own pending
        // changes are flushed along with this binding's.
        executeBindingsOn(this.titlebar);
        executeBindingsOn(this.orderDetailIndicator);
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static ActivityGetDrugsOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to DataBindingUtil, which inflates the layout, optionally attaches it to root, and
     * returns the binding created for it.
     */
    @NonNull
    public static ActivityGetDrugsOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGetDrugsOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_get_drugs_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the app-wide default binding component and inflates with no parent.
     */
    @NonNull
    public static ActivityGetDrugsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and binds directly, so the returned root view is not attached to any
     * hierarchy.
     */
    @NonNull
    public static ActivityGetDrugsOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_get_drugs_order_detail, null, false), bindingComponent);
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static ActivityGetDrugsOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker. Any other tag, including null,
     * throws RuntimeException naming that tag, so a view from another layout cannot be bound by
     * mistake.
     */
    @NonNull
    public static ActivityGetDrugsOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_get_drugs_order_detail_0".equals(view.getTag())) {
            return new ActivityGetDrugsOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
