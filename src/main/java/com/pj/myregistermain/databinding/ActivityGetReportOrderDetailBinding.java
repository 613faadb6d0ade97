/*
 * Binds the get-report order detail layout to an order bean and a title string, filling in the
 * text and visibility of its views. Each setter stores its value, sets a bit in a shared dirty
 * mask under the object lock, and requests a rebind. executeBindings later snapshots and clears
 * that mask, reads every order field null-safely, formats money and labels, and writes to the
 * views only for the bits that were set. Two included layouts, a title bar and an order indicator,
 * are held as child bindings that are checked and executed along with this one. The static inflate
 * and bind methods create an instance from the layout.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
 * Holds references to every view in the layout that has an id or a binding expression. Public
 * final fields let callers reach views such as the buttons to attach listeners. Private mboundView
 * fields are expression-only views with no id.
 */
public class ActivityGetReportOrderDetailBinding extends ViewDataBinding {
    /**
     * Records which slots of the mapped view array hold included layouts. It is filled once in the
     * static block, before any instance exists.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the mapped array, so views that have an id but no
     * expression can still be found.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llButton;
    public final LinearLayout llFeeDetail;
    /**
     * Bit mask of pending work, guarded by synchronized(this): 1 means the title bar changed, 2
     * the indicator changed, 4 the title was set, 8 the order was set, and 16 is a full
     * invalidate. executeBindings tests 8|16 (24) for order-driven views and 4|16 (20) for the
     * title.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Five fee-row text views with no id, reachable only through the binding. In order, they show
     * the service fee, coupon, balance, actual pay and the evaluated label.
     */
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    /**
     * The last order passed to setOrder. It may be null, in which case every order-driven view
     * gets a default value.
     */
    private PzDetailBean.ObjectBean mOrder;
    /**
     * Title text that executeBindings forwards to the included title bar.
     */
    private String mTitle;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final ImageView neworderdetailsIvWaitstatus;
    public final View neworderdetailsLineFour;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvMoneycountname;
    public final TextView neworderdetialsTvHospitalvalue;
    public final TextView neworderdetialsTvReservationnumType;
    public final TextView neworderdetialsTvReservationnumValue;
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final ImageView pzdetialsIvCallphone;
    public final RelativeLayout pzdetialsRlReceiveinf;
    public final TextView pzdetialsTvAcceptname;
    public final TextView pzdetialsTvAcceptvalue;
    public final TextView pzdetialsTvReceiveinfoname;
    public final TextView pzdetialsTvReceiverphone;
    public final RecyclerView recyclerview;
    public final RelativeLayout rlEvaluate;
    public final RelativeLayout rlTotalMoney;
    public final View titleDivider;
    public final LayoutTitleBinding titlebar;
    public final TextView tv;
    public final TextView tvAddress;
    public final TextView tvAddressValue;
    public final TextView tvCancel;
    public final TextView tvGetReportTime;
    public final TextView tvGetReportTimeValue;
    public final TextView tvHospitalName;
    public final TextView tvIdcard;
    public final TextView tvIdcardValue;
    public final TextView tvMoneycountvalue;
    public final TextView tvOrderStatus;
    public final TextView tvOrderStatusDesc;
    public final TextView tvPatientName;
    public final TextView tvPatientNameValue;
    public final TextView tvPay;
    public final TextView tvPayType;
    public final TextView tvPayTypeValue;
    public final TextView tvPhone;
    public final TextView tvPhoneValue;
    public final TextView tvReceiverName;
    public final TextView tvReceiverNameValue;
    public final TextView tvReceiverPhone;
    public final TextView tvReceiverPhoneValue;
    public final TextView tvRemark;
    public final TextView tvReservationNumberName;
    public final View view;

    static {
        // 56 is the total number of slots. Indices 0 to 23 are views tagged for expressions, 24
        // and 25 are the two includes, and 26 to 55 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        // The indicator layout is included inside the view at slot 1, and its binding lands at
        // slot 25. The title layout sits in the root at slot 0 and lands at slot 24.
        sIncludes.setIncludes(1, new String[]{"order_detail_indicator"}, new int[]{25}, new int[]{R.layout.order_detail_indicator});
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{24}, new int[]{R.layout.layout_title});
        // These slot numbers must match the casts in the constructor. A changed number here would
        // hand the constructor the wrong view and fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_iv_waitstatus, 26);
        sViewsWithIds.put(R.id.tv_reservation_number_name, 27);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 28);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 29);
        sViewsWithIds.put(R.id.view, 30);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 31);
        sViewsWithIds.put(R.id.tv_hospital_name, 32);
        sViewsWithIds.put(R.id.tv_get_report_time, 33);
        sViewsWithIds.put(R.id.tv_receiver_name, 34);
        sViewsWithIds.put(R.id.tv_receiver_phone, 35);
        sViewsWithIds.put(R.id.tv_address, 36);
        sViewsWithIds.put(R.id.tv_remark, 37);
        sViewsWithIds.put(R.id.recyclerview, 38);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 39);
        sViewsWithIds.put(R.id.tv_patient_name, 40);
        sViewsWithIds.put(R.id.tv_phone, 41);
        sViewsWithIds.put(R.id.tv_pay_type, 42);
        sViewsWithIds.put(R.id.tv_pay_type_value, 43);
        sViewsWithIds.put(R.id.neworderdetails_line_four, 44);
        sViewsWithIds.put(R.id.rl_total_money, 45);
        sViewsWithIds.put(R.id.neworderdetails_tv_moneycountname, 46);
        sViewsWithIds.put(R.id.ll_fee_detail, 47);
        sViewsWithIds.put(R.id.rl_evaluate, 48);
        sViewsWithIds.put(R.id.pzdetials_rl_receiveinf, 49);
        sViewsWithIds.put(R.id.pzdetials_tv_receiveinfoname, 50);
        sViewsWithIds.put(R.id.title_divider, 51);
        sViewsWithIds.put(R.id.pzdetials_tv_acceptname, 52);
        sViewsWithIds.put(R.id.tv, 53);
        sViewsWithIds.put(R.id.pzdetials_iv_callphone, 54);
        sViewsWithIds.put(R.id.ll_button, 55);
    }

    public ActivityGetReportOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields, the two included bindings, which
        // onFieldChange addresses as ids 0 and 1.
        super(bindingComponent, root, 2);
        // Marks everything dirty before any field is set. invalidateAll at the end replaces this
        // with only the full-invalidate bit.
        this.mDirtyFlags = -1;
        // Walks the view tree once and returns the views in slots laid out by sIncludes and
        // sViewsWithIds. Every cast below depends on those slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        this.llButton = (LinearLayout) bindings[55];
        this.llFeeDetail = (LinearLayout) bindings[47];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags used to locate expression views are cleared once the views are mapped, which
        // leaves each view's tag free again.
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
        this.neworderdetailsIvLeftharf = (ImageView) bindings[29];
        this.neworderdetailsIvRightharf = (ImageView) bindings[31];
        this.neworderdetailsIvWaitstatus = (ImageView) bindings[26];
        this.neworderdetailsLineFour = (View) bindings[44];
        this.neworderdetailsLineTwo = (View) bindings[39];
        this.neworderdetailsTvMoneycountname = (TextView) bindings[46];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[5];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[28];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[4];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[25];
        // Registers the included binding as a child so that its lifecycle follows this one.
        setContainedBinding(this.orderDetailIndicator);
        this.pzdetialsIvCallphone = (ImageView) bindings[54];
        this.pzdetialsRlReceiveinf = (RelativeLayout) bindings[49];
        this.pzdetialsTvAcceptname = (TextView) bindings[52];
        this.pzdetialsTvAcceptvalue = (TextView) bindings[20];
        this.pzdetialsTvAcceptvalue.setTag(null);
        this.pzdetialsTvReceiveinfoname = (TextView) bindings[50];
        this.pzdetialsTvReceiverphone = (TextView) bindings[21];
        this.pzdetialsTvReceiverphone.setTag(null);
        this.recyclerview = (RecyclerView) bindings[38];
        this.rlEvaluate = (RelativeLayout) bindings[48];
        this.rlTotalMoney = (RelativeLayout) bindings[45];
        this.titleDivider = (View) bindings[51];
        this.titlebar = (LayoutTitleBinding) bindings[24];
        setContainedBinding(this.titlebar);
        this.tv = (TextView) bindings[53];
        this.tvAddress = (TextView) bindings[36];
        this.tvAddressValue = (TextView) bindings[9];
        this.tvAddressValue.setTag(null);
        this.tvCancel = (TextView) bindings[22];
        this.tvCancel.setTag(null);
        this.tvGetReportTime = (TextView) bindings[33];
        this.tvGetReportTimeValue = (TextView) bindings[6];
        this.tvGetReportTimeValue.setTag(null);
        this.tvHospitalName = (TextView) bindings[32];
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
        this.tvPatientName = (TextView) bindings[40];
        this.tvPatientNameValue = (TextView) bindings[10];
        this.tvPatientNameValue.setTag(null);
        this.tvPay = (TextView) bindings[23];
        this.tvPay.setTag(null);
        this.tvPayType = (TextView) bindings[42];
        this.tvPayTypeValue = (TextView) bindings[43];
        this.tvPhone = (TextView) bindings[41];
        this.tvPhoneValue = (TextView) bindings[13];
        this.tvPhoneValue.setTag(null);
        this.tvReceiverName = (TextView) bindings[34];
        this.tvReceiverNameValue = (TextView) bindings[7];
        this.tvReceiverNameValue.setTag(null);
        this.tvReceiverPhone = (TextView) bindings[35];
        this.tvReceiverPhoneValue = (TextView) bindings[8];
        this.tvReceiverPhoneValue.setTag(null);
        this.tvRemark = (TextView) bindings[37];
        this.tvReservationNumberName = (TextView) bindings[27];
        this.view = (View) bindings[30];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind. The views stay empty until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the mask to only the full-invalidate bit, which passes both the 24 and 20 tests. It
     * then invalidates both child bindings, so the next pass rebinds the whole tree.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.titlebar.invalidateAll();
        this.orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then asks the children. Returns true if
     * any of the three has work pending.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.titlebar.hasPendingBindings() || this.orderDetailIndicator.hasPendingBindings();
    }

    /**
     * Dispatches by variable id: 5 is the order and 8 is the title, the same ids each setter
     * passes to notifyPropertyChanged. Any other id returns false. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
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

    /**
     * Stores the title and sets bit 4, so the next pass refreshes only the title bar. It then
     * notifies observers of id 8 and schedules a rebind. The field store itself happens outside
     * the lock.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Follows the same pattern with bit 8: the next pass recomputes every order-driven view. The
     * title is left alone unless bit 4 or 16 is also set.
     */
    public void setOrder(PzDetailBean.ObjectBean Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public PzDetailBean.ObjectBean getOrder() {
        return this.mOrder;
    }

    /**
     * localFieldId is the index of the observed child: 0 for the title bar and 1 for the
     * indicator, matching the count of 2 given to super.
     */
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
     * fieldId 0 means the whole child object changed; it sets bit 1 and returns true. Any other
     * field id returns false and sets nothing.
     */
    private boolean onChangeTitlebar(LayoutTitleBinding Titlebar, int fieldId) {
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
     * fieldId 0 sets bit 2 and returns true. Any other field id returns false and leaves the mask
     * unchanged.
     */
    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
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
     * Runs on the rebind pass that follows any setter call or invalidate. It computes all values
     * first, then writes them to the views.
     */
    protected void executeBindings() {
        long dirtyFlags;
        double orderBanlancePay;
        boolean orderPatientCardType;
        double orderActualPay;
        String orderTransferAddr;
        String orderPatientName;
        String orderStatusDesc;
        double orderTotalFee;
        String orderReceiverName;
        String orderWaiterMobile;
        int orderStatus;
        boolean orderEvaluated;
        String orderSerialNo;
        String orderPatientMobile;
        String orderWaiterName;
        String orderStatusCn;
        String orderPatientIdcard;
        String orderVisitDate;
        int orderCanBeCancelled;
        PzDetailBean.ObjectBean.CouponsePayBean orderCouponsePay;
        double orderServiceFee;
        String orderHospName;
        // The mask is copied and cleared under the lock. A setter that runs during this pass sets
        // its bit again in the cleared field, so its change is picked up by the next pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String cardTypeValue = null;
        String actualPayValue = null;
        String totalFeeValue = null;
        String serviceFeeValue = null;
        int orderCouponsePayMoney = 0;
        int orderPayVisibility = 0;
        int orderCancelVisibility = 0;
        String couponsePayValue = null;
        String orderCancelValue = null;
        String orderEvaluatedValue = null;
        String banlancePayValue = null;
        double actualPay = 0.0d;
        // The title and order are each read once into a local, so the whole pass works on one
        // consistent value even if a setter replaces the field meanwhile.
        String title = this.mTitle;
        String orderTransferAddr2 = null;
        double totalFee = 0.0d;
        double serviceFee = 0.0d;
        String orderPatientName2 = null;
        String orderStatusDesc2 = null;
        String orderReceiverMobile = null;
        String orderReceiverName2 = null;
        String orderWaiterMobile2 = null;
        int orderStatus2 = 0;
        boolean orderPatientCardType2 = false;
        boolean orderEvaluated2 = false;
        String orderSerialNo2 = null;
        String orderPatientMobile2 = null;
        String orderWaiterName2 = null;
        String orderStatusCn2 = null;
        String orderPatientIdcard2 = null;
        String orderVisitDate2 = null;
        int orderCanBeCancelled2 = 0;
        PzDetailBean.ObjectBean.CouponsePayBean orderCouponsePay2 = null;
        String orderHospName2 = null;
        PzDetailBean.ObjectBean orderObj = this.mOrder;
        // Order-driven values are computed only when the order changed (8) or everything was
        // invalidated (16). Otherwise the defaults above stay in place and the order-driven views
        // are not touched.
        if ((dirtyFlags & 24) != 0) {
            // Each getter is guarded by a null check. With no order, strings become null, numbers
            // 0 and flags false.
            if (orderObj != null) {
                orderActualPay = orderObj.getActual_pay();
            } else {
                orderActualPay = 0.0d;
            }
            if (orderObj != null) {
                orderBanlancePay = orderObj.getBanlance_pay();
            } else {
                orderBanlancePay = 0.0d;
            }
            if (orderObj != null) {
                orderTransferAddr = orderObj.getTransferAddr();
            } else {
                orderTransferAddr = null;
            }
            if (orderObj != null) {
                orderPatientName = orderObj.getPatientName();
            } else {
                orderPatientName = null;
            }
            if (orderObj != null) {
                orderStatusDesc = orderObj.getStatusDesc();
            } else {
                orderStatusDesc = null;
            }
            if (orderObj != null) {
                orderReceiverMobile = orderObj.getReceiverMobile();
            } else {
                orderReceiverMobile = null;
            }
            if (orderObj != null) {
                orderTotalFee = orderObj.getTotal_fee();
            } else {
                orderTotalFee = 0.0d;
            }
            if (orderObj != null) {
                orderReceiverName = orderObj.getReceiverName();
            } else {
                orderReceiverName = null;
            }
            if (orderObj != null) {
                orderWaiterMobile = orderObj.getWaiterMobile();
            } else {
                orderWaiterMobile = null;
            }
            if (orderObj != null) {
                orderStatus = orderObj.getStatus();
            } else {
                orderStatus = 0;
            }
            if (orderObj != null) {
                orderPatientCardType = orderObj.isPatientCardType();
            } else {
                orderPatientCardType = false;
            }
            if (orderObj != null) {
                orderEvaluated = orderObj.isEvaluated();
            } else {
                orderEvaluated = false;
            }
            if (orderObj != null) {
                orderSerialNo = orderObj.getSerialNo();
            } else {
                orderSerialNo = null;
            }
            if (orderObj != null) {
                orderPatientMobile = orderObj.getPatientMobile();
            } else {
                orderPatientMobile = null;
            }
            if (orderObj != null) {
                orderWaiterName = orderObj.getWaiterName();
            } else {
                orderWaiterName = null;
            }
            if (orderObj != null) {
                orderStatusCn = orderObj.getStatusCn();
            } else {
                orderStatusCn = null;
            }
            if (orderObj != null) {
                orderPatientIdcard = orderObj.getPatientIdcard();
            } else {
                orderPatientIdcard = null;
            }
            if (orderObj != null) {
                orderVisitDate = orderObj.getVisitDate();
            } else {
                orderVisitDate = null;
            }
            if (orderObj != null) {
                orderCanBeCancelled = orderObj.getCanBeCancelled();
            } else {
                orderCanBeCancelled = 0;
            }
            if (orderObj != null) {
                orderCouponsePay = orderObj.getCouponse_pay();
            } else {
                orderCouponsePay = null;
            }
            if (orderObj != null) {
                orderServiceFee = orderObj.getService_fee();
            } else {
                orderServiceFee = 0.0d;
            }
            if (orderObj != null) {
                orderHospName = orderObj.getHospName();
            } else {
                orderHospName = null;
            }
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
            actualPay = orderActualPay;
            // Money values are shown as String.valueOf of the double followed by one fixed
            // character with code 20803. An actual pay of 12.5 yields "12.5" followed by that
            // character, and a null order yields "0.0" followed by it.
            actualPayValue = String.valueOf(actualPay) + (char) 20803;
            // The balance is shown as a deduction by prefixing a minus sign. A balance of 3.0
            // gives "-3.0" plus the suffix, and a null order gives "-0.0" plus the suffix.
            banlancePayValue = "-" + String.valueOf(orderBanlancePay) + (char) 20803;
            orderTransferAddr2 = orderTransferAddr;
            orderPatientName2 = orderPatientName;
            orderStatusDesc2 = orderStatusDesc;
            totalFee = orderTotalFee;
            totalFeeValue = String.valueOf(totalFee) + (char) 20803;
            orderReceiverName2 = orderReceiverName;
            orderWaiterMobile2 = orderWaiterMobile;
            orderStatus2 = orderStatus;
            orderPatientCardType2 = orderPatientCardType;
            orderEvaluated2 = orderEvaluated;
            orderSerialNo2 = orderSerialNo;
            orderPatientMobile2 = orderPatientMobile;
            orderWaiterName2 = orderWaiterName;
            orderStatusCn2 = orderStatusCn;
            orderPatientIdcard2 = orderPatientIdcard;
            orderVisitDate2 = orderVisitDate;
            orderCanBeCancelled2 = orderCanBeCancelled;
            orderCouponsePay2 = orderCouponsePay;
            serviceFee = orderServiceFee;
            orderHospName2 = orderHospName;
            // Status 10 chooses the cancelled label, and status 1 makes the pay button visible.
            // Any other status, including the 0 that a null order gives, takes the other branch of
            // both.
            boolean isStatusCancelled = orderStatus2 == 10;
            boolean isStatusToPay = orderStatus2 == 1;
            // Picks one of two fixed labels for the id-number row from the card-type flag. The
            // number itself goes separately to tvIdcardValue.
            if (orderPatientCardType2) {
                cardTypeValue = "\u8eab\u4efd\u8bc1\u53f7";
            } else {
                cardTypeValue = "\u62a4\u7167\u7f16\u53f7";
            }
            // An unevaluated order gets an empty string rather than null, so the label view is
            // cleared of any earlier text.
            if (orderEvaluated2) {
                orderEvaluatedValue = "\u5df2\u8bc4\u4ef7";
            } else {
                orderEvaluatedValue = "";
            }
            // The cancel button is shown when getCanBeCancelled returns 0 and hidden for any other
            // value. A null order gives 0, so the button is shown.
            boolean canBeCancelled = orderCanBeCancelled2 == 0;
            if ((dirtyFlags & 24) != 0) {
                if (isStatusCancelled) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (isStatusToPay) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 24) != 0) {
                if (canBeCancelled) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            serviceFeeValue = String.valueOf(serviceFee) + (char) 20803;
            // A missing coupon leaves the money at 0, so the row reads "-0" plus the suffix.
            // Coupon money is an int, so unlike the other amounts it shows no decimal part: 5
            // gives "-5".
            if (orderCouponsePay2 != null) {
                orderCouponsePayMoney = orderCouponsePay2.getMoney();
            }
            couponsePayValue = "-" + String.valueOf(orderCouponsePayMoney) + (char) 20803;
            if (isStatusCancelled) {
                orderCancelValue = "\u5df2\u53d6\u6d88";
            } else {
                orderCancelValue = "\u53d6\u6d88\u8ba2\u5355";
            }
            if (isStatusToPay) {
                // 0 and 8 are View.VISIBLE and View.GONE. GONE removes the view from layout
                // entirely rather than leaving an empty gap.
                orderPayVisibility = 0;
            } else {
                orderPayVisibility = 8;
            }
            if (canBeCancelled) {
                orderCancelVisibility = 0;
            } else {
                orderCancelVisibility = 8;
            }
        }
        // Writes all order-driven views in one block guarded by the same bits as the computation.
        // This means views are only ever written with values freshly computed in this pass.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, serviceFeeValue);
            TextViewBindingAdapter.setText(this.mboundView16, couponsePayValue);
            TextViewBindingAdapter.setText(this.mboundView17, banlancePayValue);
            TextViewBindingAdapter.setText(this.mboundView18, actualPayValue);
            TextViewBindingAdapter.setText(this.mboundView19, orderEvaluatedValue);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName2);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo2);
            TextViewBindingAdapter.setText(this.pzdetialsTvAcceptvalue, orderWaiterName2);
            TextViewBindingAdapter.setText(this.pzdetialsTvReceiverphone, orderWaiterMobile2);
            TextViewBindingAdapter.setText(this.tvAddressValue, orderTransferAddr2);
            TextViewBindingAdapter.setText(this.tvCancel, orderCancelValue);
            this.tvCancel.setVisibility(orderCancelVisibility);
            TextViewBindingAdapter.setText(this.tvGetReportTimeValue, orderVisitDate2);
            TextViewBindingAdapter.setText(this.tvIdcard, cardTypeValue);
            TextViewBindingAdapter.setText(this.tvIdcardValue, orderPatientIdcard2);
            TextViewBindingAdapter.setText(this.tvMoneycountvalue, totalFeeValue);
            TextViewBindingAdapter.setText(this.tvOrderStatus, orderStatusCn2);
            TextViewBindingAdapter.setText(this.tvOrderStatusDesc, orderStatusDesc2);
            TextViewBindingAdapter.setText(this.tvPatientNameValue, orderPatientName2);
            this.tvPay.setVisibility(orderPayVisibility);
            TextViewBindingAdapter.setText(this.tvPhoneValue, orderPatientMobile2);
            TextViewBindingAdapter.setText(this.tvReceiverNameValue, orderReceiverName2);
            TextViewBindingAdapter.setText(this.tvReceiverPhoneValue, orderReceiverMobile);
        }
        // The title is pushed into the included title bar only when it was set or everything was
        // invalidated, and a null title is passed through as is.
        if ((dirtyFlags & 20) != 0) {
            this.titlebar.setTitle(title);
        }
        // Children run on every pass, after this binding's own views. Any pending changes in the
        // title bar or indicator are flushed in the same frame.
        executeBindingsOn(this.titlebar);
        executeBindingsOn(this.orderDetailIndicator);
    }

    /**
     * Inflates with the app's default binding component. With a parent, the root view attaches to
     * it according to attachToRoot.
     */
    public static ActivityGetReportOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGetReportOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and creates the binding for it.
        // The cast holds because the layout id is this class's layout.
        return (ActivityGetReportOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_get_report_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the app's default binding component.
     */
    public static ActivityGetReportOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGetReportOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through bind, so the tag check
        // below applies to the new root.
        return bind(inflater.inflate(R.layout.activity_get_report_order_detail, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component. The view must be this layout's
     * root.
     */
    public static ActivityGetReportOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGetReportOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry the tag the data binding library places on this layout's root.
        // Any other view, including a root from a different layout, throws a RuntimeException that
        // names the tag it had. A null tag also fails, since equals on the literal returns false.
        if ("layout/activity_get_report_order_detail_0".equals(view.getTag())) {
            return new ActivityGetReportOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
