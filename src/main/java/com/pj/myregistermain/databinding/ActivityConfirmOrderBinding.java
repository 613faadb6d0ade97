/*
 * Connects the confirm-order layout to two bound values, a title string and an order details
 * object, and pushes them into its text views and two included sub-layouts. The constructor maps
 * the inflated view tree into a 33-slot array, keeps the views it needs as fields and calls
 * invalidateAll, which marks everything dirty and asks for a rebind. setTitle and setOrder each OR
 * one bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. Changes reported by the included
 * bindings arrive through onFieldChange and set bits of their own.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewOrderDetailsResponse;

/**
 * View fields are final and fixed in the constructor; mTitle and mOrder are the two mutable
 * inputs, and mDirtyFlags records which of them changed since the last executeBindings.
 */
public class ActivityConfirmOrderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 33 must match the mapBindings call: slots 0 to 11 are tagged views that
        // executeBindings writes to, 12 and 13 hold the included bindings, and 14 to 32 are views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Include inside the LinearLayout at slot 1; its binding is stored in slot 13 and becomes
        // orderDetailIndicator.
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_indicator"},
            new int[] {13},
            new int[] { R.layout.order_detail_indicator});
        // Include directly under the root at slot 0; its binding is stored in slot 12 and becomes
        // titlebar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {12},
            new int[] { R.layout.layout_title});
        // Maps each view id to the slot that holds its view; executeBindings never updates these
        // views, so they are reached only through their public fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 14);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 15);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 18);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 19);
        sViewsWithIds.put(R.id.tv_departmentname, 20);
        sViewsWithIds.put(R.id.tv_registertimename, 21);
        sViewsWithIds.put(R.id.tv_register_fee, 22);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 23);
        sViewsWithIds.put(R.id.tv_patientname, 24);
        sViewsWithIds.put(R.id.tv_status, 25);
        sViewsWithIds.put(R.id.tv_phonenumname, 26);
        sViewsWithIds.put(R.id.tv_remarksname, 27);
        sViewsWithIds.put(R.id.rl1, 28);
        sViewsWithIds.put(R.id.tv1, 29);
        sViewsWithIds.put(R.id.iv_credential, 30);
        sViewsWithIds.put(R.id.tv_show_pay_dialog, 31);
        sViewsWithIds.put(R.id.tv_confirm, 32);
    }
    // views
    public final ImageView ivCredential;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvReservationnumName;
    public final TextView neworderdetialsTvDepartmentvalue;
    public final TextView neworderdetialsTvHospitalname;
    public final TextView neworderdetialsTvHospitalvalue;
    public final TextView neworderdetialsTvIdcardnumvalue;
    public final TextView neworderdetialsTvPatientvalue;
    public final TextView neworderdetialsTvPhonenumvalue;
    public final TextView neworderdetialsTvReservationnumType;
    public final TextView neworderdetialsTvReservationnumValue;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final RelativeLayout rl1;
    public final TextView tv1;
    public final TextView tvConfirm;
    public final TextView tvDepartmentname;
    public final TextView tvIdcardnumname;
    public final TextView tvPatientname;
    public final TextView tvPhonenumname;
    public final TextView tvRegisterFee;
    public final TextView tvRegisterFeeValue;
    public final TextView tvRegistertimename;
    public final TextView tvRegistertimevalue;
    public final TextView tvRemarksname;
    public final TextView tvRemarksvalue;
    public final TextView tvShowPayDialog;
    public final TextView tvStatus;
    public final View view;
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final LayoutTitleBinding titlebar;
    private final RelativeLayout rootLayout;
    private final LinearLayout linearLayout;
    /**
     * Both inputs may be null and are read only inside executeBindings, after a matching dirty bit
     * has been seen.
     */
    private String mTitle;
    private NewOrderDetailsResponse.OrderDetials mOrder;
    /**
     * Bits: 0x1 title layout changed, 0x2 indicator changed, 0x4 title set, 0x8 order set, 0x10
     * everything. Starting at -1 (all bits set) keeps the binding dirty until invalidateAll runs
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once, guided by sIncludes and sViewsWithIds. Each cast below
        // assumes the layout put that view type in that slot; otherwise a ClassCastException is
        // thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.ivCredential = (ImageView) bindings[30];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, which leaves the tag free
        // again; the same step follows every view in slots 0 to 11.
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[16];
        this.neworderdetailsIvRightharf = (ImageView) bindings[18];
        this.neworderdetailsLineTwo = (View) bindings[23];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[14];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvHospitalname = (TextView) bindings[19];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[3];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[9];
        this.neworderdetialsTvIdcardnumvalue.setTag(null);
        this.neworderdetialsTvPatientvalue = (TextView) bindings[7];
        this.neworderdetialsTvPatientvalue.setTag(null);
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[10];
        this.neworderdetialsTvPhonenumvalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[15];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[2];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[13];
        // Ties the included binding to this one as its container; the same is done for titlebar
        // below.
        setContainedBinding(this.orderDetailIndicator);
        this.rl1 = (RelativeLayout) bindings[28];
        this.titlebar = (LayoutTitleBinding) bindings[12];
        setContainedBinding(this.titlebar);
        this.tv1 = (TextView) bindings[29];
        this.tvConfirm = (TextView) bindings[32];
        this.tvDepartmentname = (TextView) bindings[20];
        this.tvIdcardnumname = (TextView) bindings[8];
        this.tvIdcardnumname.setTag(null);
        this.tvPatientname = (TextView) bindings[24];
        this.tvPhonenumname = (TextView) bindings[26];
        this.tvRegisterFee = (TextView) bindings[22];
        this.tvRegisterFeeValue = (TextView) bindings[6];
        this.tvRegisterFeeValue.setTag(null);
        this.tvRegistertimename = (TextView) bindings[21];
        this.tvRegistertimevalue = (TextView) bindings[5];
        this.tvRegistertimevalue.setTag(null);
        this.tvRemarksname = (TextView) bindings[27];
        this.tvRemarksvalue = (TextView) bindings[11];
        this.tvRemarksvalue.setTag(null);
        this.tvShowPayDialog = (TextView) bindings[31];
        this.tvStatus = (TextView) bindings[25];
        this.view = (View) bindings[17];
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Forces the first pass to fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titlebar.invalidateAll();
        orderDetailIndicator.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setTitle((String) variable);
                break;
            case 5 :
                setOrder((NewOrderDetailsResponse.OrderDetials) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Example: from a clean state this leaves mDirtyFlags at 0x4. Because 0x4 & 0x18 is 0, the
     * order views are skipped; because 0x4 & 0x14 is 0x4, only the title is pushed to titlebar.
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
     * Example: from a clean state the flags become 0x8. Because 0x8 & 0x18 is nonzero, every
     * order-backed text view is rewritten; because 0x8 & 0x14 is 0, the title is left alone. Null
     * is accepted; executeBindings shows what each view then displays.
     */
    public void setOrder(NewOrderDetailsResponse.OrderDetials Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public NewOrderDetailsResponse.OrderDetials getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts and sets bit 0x1; any other field id is ignored and returns false.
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
     * Works like onChangeTitlebar but records bit 0x2.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when order is null: every string stays null and the card-type flag stays
        // false.
        java.lang.Double orderTotalFee = null;
        java.lang.String orderDeptName = null;
        java.lang.String orderHospName = null;
        java.lang.String orderVisitDate = null;
        java.lang.String orderPatientIdcard = null;
        java.lang.String title = mTitle;
        java.lang.String orderSerialNo = null;
        java.lang.String orderPatientName = null;
        java.lang.String orderPatientMobile = null;
        java.lang.String orderPatientComments = null;
        boolean orderPatientCardType = false;
        com.pj.myregistermain.bean.NewOrderDetailsResponse.OrderDetials order = mOrder;

        // 0x18 covers setOrder (0x8) and invalidateAll (0x10); any other change keeps the order
        // text already on screen.
        if ((dirtyFlags & 0x18L) != 0) {
            if(order != null) {
                // read order.patientName
                orderPatientName = order.getPatientName();
                // read order.patientComments
                orderPatientComments = order.getPatientComments();
                // read order.patientCardType
                orderPatientCardType = order.isPatientCardType();
                // read order.serialNo
                orderSerialNo = order.getSerialNo();
                // read order.patientMobile
                orderPatientMobile = order.getPatientMobile();
                // read order.patientIdcard
                orderPatientIdcard = order.getPatientIdcard();
                // read order.totalFee
                orderTotalFee = order.getTotalFee();
                // read order.visitDate
                orderVisitDate = order.getVisitDate();
                // read order.hospName
                orderHospName = order.getHospName();
                // read order.deptName
                orderDeptName = order.getDeptName();
            }
        if((dirtyFlags & 0x18L) != 0) {
            if(orderPatientCardType) {
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x80L;
            }
        }
        }
        java.lang.String patientCommentsIsEmptyTvRemarksvalueAndroidStringNullvalueOrderPatientComments = null;
        java.lang.String patientCardTypeIdCardTvIdcardnumnameAndroidStringIdcardnumTvIdcardnumnameAndroidStringPassportcode = null;
        java.lang.String orderTotalFeeAndroidStringRmbOrderTotalFee = null;
        boolean patientCommentsIsEmptyOrderPatientComments = false;

        if ((dirtyFlags & 0x18L) != 0) {
            // read TextUtils.isEmpty(patientComments)
            patientCommentsIsEmptyOrderPatientComments = android.text.TextUtils.isEmpty(orderPatientComments);
        if((dirtyFlags & 0x18L) != 0) {
            if(patientCommentsIsEmptyOrderPatientComments) {
                    dirtyFlags |= 0x40L;
            } else {
                    dirtyFlags |= 0x20L;
            }
        }
        // With a null order the card-type flag is false, so the second label is chosen. The fee
        // uses string concatenation: a total of 25.0 gives the prefix followed by 25.0, and a null
        // total gives the prefix followed by the text null.
        if ((dirtyFlags & 0x18L) != 0) {
            // label for the card type: ID card number or passport number
            patientCardTypeIdCardTvIdcardnumnameAndroidStringIdcardnumTvIdcardnumnameAndroidStringPassportcode = orderPatientCardType ? "\u8eab\u4efd\u8bc1\u53f7" : "\u62a4\u7167\u7f16\u53f7";
            // fee prefixed with the yuan sign
            orderTotalFeeAndroidStringRmbOrderTotalFee = "\uffe5" + orderTotalFee;
        }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // empty comments are shown as "none"
            patientCommentsIsEmptyTvRemarksvalueAndroidStringNullvalueOrderPatientComments = ((patientCommentsIsEmptyOrderPatientComments) ? "\u65e0" : orderPatientComments);
        }
        // All ten order-backed views are written together; TextViewBindingAdapter.setText with a
        // null string leaves that view blank.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDeptName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, orderPatientIdcard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, orderPatientName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, orderPatientMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdcardnumname, patientCardTypeIdCardTvIdcardnumnameAndroidStringIdcardnumTvIdcardnumnameAndroidStringPassportcode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterFeeValue, orderTotalFeeAndroidStringRmbOrderTotalFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegistertimevalue, orderVisitDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarksvalue, patientCommentsIsEmptyTvRemarksvalueAndroidStringNullvalueOrderPatientComments);
        }
        // 0x14 covers setTitle (0x4) and invalidateAll (0x10).
        if ((dirtyFlags & 0x14L) != 0) {

            this.titlebar.setTitle(title);
        }
        // Runs the pending work of both included layouts after this one, so the title pushed above
        // is applied in the same pass.
        executeBindingsOn(titlebar);
        executeBindingsOn(orderDetailIndicator);
    }
    /**
     * Uses the default binding component; when attachToRoot is true the new tree is added to root.
     */
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConfirmOrderBinding)DataBindingUtil.<ActivityConfirmOrderBinding>inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root's layout params are not applied, then checks the root
     * tag through bind.
     */
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_confirm_order, null, false), bindingComponent);
    }
    public static ActivityConfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the tag equals exactly layout/activity_confirm_order_0; a
     * view with no tag also fails, before any mapping is done.
     */
    public static ActivityConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmOrderBinding(bindingComponent, view);
    }
}
