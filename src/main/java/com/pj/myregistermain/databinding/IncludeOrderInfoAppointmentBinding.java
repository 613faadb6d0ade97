/*
 * Fills the order-summary part of include_order_info_appointment from one order object. setOrder,
 * or setVariable with id 5, stores the order, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the object
 * lock. When either bit is set, it reads visit type, serial number, hospital name and department
 * name from the order and writes them into four text views, turning the visit type into one of two
 * fixed labels. The other twenty-five views are only looked up by id and exposed as fields for
 * callers to fill.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewOrderDetailsResponse;

public class IncludeOrderInfoAppointmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 5);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 6);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 7);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 8);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 9);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorname, 10);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorvalue, 11);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 12);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimevalue, 13);
        sViewsWithIds.put(R.id.ll_total_fee, 14);
        sViewsWithIds.put(R.id.tv_total_fee_value, 15);
        sViewsWithIds.put(R.id.zhuzhiyisheng, 16);
        sViewsWithIds.put(R.id.zhuzhiyisheng_value, 17);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 18);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 19);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientvalue, 20);
        sViewsWithIds.put(R.id.tv_status, 21);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 22);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumvalue, 23);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumvalue, 25);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksname, 26);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksvalue, 27);
        sViewsWithIds.put(R.id.iv_arrow_right, 28);
        sViewsWithIds.put(R.id.view, 29);
    }
    // views
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final LinearLayout llTotalFee;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageView neworderdetailsIvLeftharf;
    @NonNull
    public final ImageView neworderdetailsIvRightharf;
    @NonNull
    public final View neworderdetailsLineTwo;
    @NonNull
    public final TextView neworderdetailsTvReservationnumName;
    @NonNull
    public final TextView neworderdetialsTvDepartmentname;
    @NonNull
    public final TextView neworderdetialsTvDepartmentvalue;
    @NonNull
    public final TextView neworderdetialsTvDoctorname;
    @NonNull
    public final TextView neworderdetialsTvDoctorvalue;
    @NonNull
    public final TextView neworderdetialsTvHospitalname;
    @NonNull
    public final TextView neworderdetialsTvHospitalvalue;
    @NonNull
    public final TextView neworderdetialsTvIdcardnumname;
    @NonNull
    public final TextView neworderdetialsTvIdcardnumvalue;
    @NonNull
    public final TextView neworderdetialsTvPatientname;
    @NonNull
    public final TextView neworderdetialsTvPatientvalue;
    @NonNull
    public final TextView neworderdetialsTvPhonenumname;
    @NonNull
    public final TextView neworderdetialsTvPhonenumvalue;
    @NonNull
    public final TextView neworderdetialsTvRegistertimename;
    @NonNull
    public final TextView neworderdetialsTvRegistertimevalue;
    @NonNull
    public final TextView neworderdetialsTvRemarksname;
    @NonNull
    public final TextView neworderdetialsTvRemarksvalue;
    @NonNull
    public final TextView neworderdetialsTvReservationnumType;
    @NonNull
    public final TextView neworderdetialsTvReservationnumValue;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTotalFeeValue;
    @NonNull
    public final View view;
    @NonNull
    public final TextView zhuzhiyisheng;
    @NonNull
    public final TextView zhuzhiyishengValue;

    /**
     * Bit 0x1 means the order changed and bit 0x2 means invalidateAll ran. -1L reports pending
     * bindings until the constructor's invalidateAll replaces it with 2L.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private NewOrderDetailsResponse.OrderDetials mOrder;

    public IncludeOrderInfoAppointmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.ivArrowRight = (ImageView) bindings[28];
        this.llTotalFee = (LinearLayout) bindings[14];
        // Slot 0 is the root FrameLayout. Clearing its tag means bind would reject this view if
        // called on it again.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[6];
        this.neworderdetailsIvRightharf = (ImageView) bindings[7];
        this.neworderdetailsLineTwo = (View) bindings[18];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[5];
        this.neworderdetialsTvDepartmentname = (TextView) bindings[9];
        // Slots 1 to 4 are the views that executeBindings writes. Their tags are cleared once
        // resolved, unlike the id-only views.
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvDoctorname = (TextView) bindings[10];
        this.neworderdetialsTvDoctorvalue = (TextView) bindings[11];
        this.neworderdetialsTvHospitalname = (TextView) bindings[8];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[3];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (TextView) bindings[22];
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[23];
        this.neworderdetialsTvPatientname = (TextView) bindings[19];
        this.neworderdetialsTvPatientvalue = (TextView) bindings[20];
        this.neworderdetialsTvPhonenumname = (TextView) bindings[24];
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[25];
        this.neworderdetialsTvRegistertimename = (TextView) bindings[12];
        this.neworderdetialsTvRegistertimevalue = (TextView) bindings[13];
        this.neworderdetialsTvRemarksname = (TextView) bindings[26];
        this.neworderdetialsTvRemarksvalue = (TextView) bindings[27];
        this.neworderdetialsTvReservationnumType = (TextView) bindings[2];
        this.neworderdetialsTvReservationnumType.setTag(null);
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[1];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.tvStatus = (TextView) bindings[21];
        this.tvTotalFeeValue = (TextView) bindings[15];
        this.view = (View) bindings[29];
        this.zhuzhiyisheng = (TextView) bindings[16];
        this.zhuzhiyishengValue = (TextView) bindings[17];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 rather than all bits. Any bit inside 0x3 makes executeBindings refresh
            // all four texts, so this is enough to force a full pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 5 is this binding's id for the order variable. Any other id returns false and leaves
            // the binding unchanged.
            case 5 :
                setOrder((NewOrderDetailsResponse.OrderDetials) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable NewOrderDetailsResponse.OrderDetials Order) {
        // The field is written before the flag is set, so a pass triggered by this call sees the
        // new order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the order property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public NewOrderDetailsResponse.OrderDetials getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here means a setOrder that arrives during the rest of this pass sets a bit
            // again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String orderDeptName = null;
        int orderVisitType = 0;
        java.lang.String orderHospName = null;
        boolean orderVisitTypeInt0 = false;
        java.lang.String orderVisitTypeIntOne = null;
        java.lang.String orderSerialNo = null;
        // Read once so every value below comes from the same object.
        com.pj.myregistermain.bean.NewOrderDetailsResponse.OrderDetials order = mOrder;

        // Either bit 0x1 from setOrder or bit 0x2 from invalidateAll triggers a full refresh. With
        // neither bit set, the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves all three strings null and visitType at 0. The hospital,
                // department and serial views then get null text, and the type view takes the
                // visitType-0 label.
                if (order != null) {
                    // read order.visitType
                    orderVisitType = order.getVisitType();
                    // read order.serialNo
                    orderSerialNo = order.getSerialNo();
                    // read order.hospName
                    orderHospName = order.getHospName();
                    // read order.deptName
                    orderDeptName = order.getDeptName();
                }


                // read order.visitType == 0
                orderVisitTypeInt0 = (orderVisitType) == (0);
            // Records in the local flag copy which label branch applies: 0x8 for visit type 0, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(orderVisitTypeInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read order.visitType == 0 ? "普通号" : "预约号"
                orderVisitTypeIntOne = (orderVisitTypeInt0) ? "普通号" : "预约号";
        }
        // Example: an order with visitType 0 and serialNo "12" puts 12 in the serial view and the
        // first label in the type view. visitType 1 with the same serial keeps 12 but shows the
        // second label.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDeptName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName);
            // Only visitType 0 gives the first label. Any other value, negatives included, gives
            // the second.
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumType, orderVisitTypeIntOne);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo);
        }
    }
    @NonNull
    public static IncludeOrderInfoAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderInfoAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout into the optional parent and
        // builds this binding from the tagged root.
        return (IncludeOrderInfoAppointmentBinding)DataBindingUtil.<IncludeOrderInfoAppointmentBinding>inflate(inflater, R.layout.include_order_info_appointment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeOrderInfoAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderInfoAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.include_order_info_appointment, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOrderInfoAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOrderInfoAppointmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from this layout. A missing or different tag throws
        // RuntimeException with the tag that was found.
        if (!"layout/include_order_info_appointment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderInfoAppointmentBinding(bindingComponent, view);
    }
}
