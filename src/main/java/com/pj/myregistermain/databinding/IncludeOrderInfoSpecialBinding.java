/*
 * Binds the include_order_info_special layout to one order-detail object. The flow is the same as
 * the plain variant: the constructor maps 28 slots and queues a first bind, setOrder marks bit 0x1
 * and requests a rebind, and executeBindings clears the bits and writes the views. Only three
 * TextViews are written here: hospital name, department name and serial number. The
 * reservation-type TextView is found by id and exposed as a field, but no order value is ever
 * written to it, so its text comes from the layout or from a caller.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewOrderDetailsResponse;

/**
 * Holds the view references, the order variable and the dirty bits. ViewDataBinding decides when
 * executeBindings runs.
 */
public class IncludeOrderInfoSpecialBinding extends ViewDataBinding {
    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view its slot. Slots 0 to 3 are absent: the root and the three bound
     * value views, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 4);
        // Here the reservation-type view is reached through its id, in slot 5, not through a bound
        // slot. The constructor therefore leaves its tag alone.
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 5);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 6);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 7);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 8);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 9);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorname, 10);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorvalue, 11);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 12);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimevalue, 13);
        sViewsWithIds.put(R.id.zhuzhiyisheng, 14);
        sViewsWithIds.put(R.id.zhuzhiyisheng_value, 15);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 16);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 17);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientvalue, 18);
        sViewsWithIds.put(R.id.tv_status, 19);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 20);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumvalue, 21);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 22);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumvalue, 23);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksname, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksvalue, 25);
        sViewsWithIds.put(R.id.iv_arrow_right, 26);
        sViewsWithIds.put(R.id.view, 27);
    }

    // views
    @NonNull
    public final ImageView ivArrowRight;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvReservationnumName;
    public final TextView neworderdetialsTvDepartmentname;
    public final TextView neworderdetialsTvDepartmentvalue;
    public final TextView neworderdetialsTvDoctorname;
    public final TextView neworderdetialsTvDoctorvalue;
    public final TextView neworderdetialsTvHospitalname;
    public final TextView neworderdetialsTvHospitalvalue;
    public final TextView neworderdetialsTvIdcardnumname;
    public final TextView neworderdetialsTvIdcardnumvalue;
    public final TextView neworderdetialsTvPatientname;
    public final TextView neworderdetialsTvPatientvalue;
    public final TextView neworderdetialsTvPhonenumname;
    public final TextView neworderdetialsTvPhonenumvalue;
    public final TextView neworderdetialsTvRegistertimename;
    public final TextView neworderdetialsTvRegistertimevalue;
    public final TextView neworderdetialsTvRemarksname;
    public final TextView neworderdetialsTvRemarksvalue;
    public final TextView neworderdetialsTvReservationnumType;
    public final TextView neworderdetialsTvReservationnumValue;
    public final TextView tvStatus;
    @NonNull
    public final View view;
    public final TextView zhuzhiyisheng;
    public final TextView zhuzhiyishengValue;
    // variables
    @Nullable
    private NewOrderDetailsResponse.OrderDetials mOrder;
    /**
     * Bit 0x1 marks a new order, 0x2 a full invalidation, and nonzero means a bind is pending. The
     * -1 start is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout boundRoot;

    /**
     * Zero observable fields are passed to super, so nothing inside the order triggers a rebind by
     * itself.
     */
    public IncludeOrderInfoSpecialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must be at least the largest index in sViewsWithIds (27) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivArrowRight = (ImageView) bindings[26];
        this.boundRoot = (FrameLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[6];
        this.neworderdetailsIvRightharf = (ImageView) bindings[7];
        this.neworderdetailsLineTwo = (View) bindings[16];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentname = (TextView) bindings[9];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[3];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvDoctorname = (TextView) bindings[10];
        this.neworderdetialsTvDoctorvalue = (TextView) bindings[11];
        this.neworderdetialsTvHospitalname = (TextView) bindings[8];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[2];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (TextView) bindings[20];
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[21];
        this.neworderdetialsTvPatientname = (TextView) bindings[17];
        this.neworderdetialsTvPatientvalue = (TextView) bindings[18];
        this.neworderdetialsTvPhonenumname = (TextView) bindings[22];
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[23];
        this.neworderdetialsTvRegistertimename = (TextView) bindings[12];
        this.neworderdetialsTvRegistertimevalue = (TextView) bindings[13];
        this.neworderdetialsTvRemarksname = (TextView) bindings[24];
        this.neworderdetialsTvRemarksvalue = (TextView) bindings[25];
        // Unlike the three value views, this reference keeps its tag and is never written in
        // executeBindings.
        this.neworderdetialsTvReservationnumType = (TextView) bindings[5];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[1];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.tvStatus = (TextView) bindings[19];
        this.view = (View) bindings[27];
        this.zhuzhiyisheng = (TextView) bindings[14];
        this.zhuzhiyishengValue = (TextView) bindings[15];
        setRootTag(root);
        // Queues the first bind, so the three value views are set, to null text while no order is
        // present.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2. Both bits fall under the 0x3 mask, so a full pass
     * still follows.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings zeroes the bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5 and returns false for others. A value of the wrong type fails at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setOrder((NewOrderDetailsResponse.OrderDetials) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The order is stored before the flag is set, and the rebind is deferred. Passing null leads
     * to null text in all three views on the next pass.
     */
    public void setOrder(@Nullable NewOrderDetailsResponse.OrderDetials Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public NewOrderDetailsResponse.OrderDetials getOrder() {
        return mOrder;
    }

    /**
     * With nothing observed this always returns false. Changes inside the order object need
     * another setOrder call.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen together under the lock, so a concurrent setOrder leaves a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mOrderSerialNo = null;
        com.pj.myregistermain.bean.NewOrderDetailsResponse.OrderDetials mOrder = this.mOrder;
        java.lang.String mOrderHospName = null;
        java.lang.String mOrderDeptName = null;

        // Either bit 0x1 or 0x2 leads to reading the three values. With a null order they stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (mOrder != null) {
                // read Order.hospName
                mOrderHospName = mOrder.getHospName();
                // read Order.serialNo
                mOrderSerialNo = mOrder.getSerialNo();
                // read Order.deptName
                mOrderDeptName = mOrder.getDeptName();
            }


        }
        // Runs under the same condition as the reads, so each view gets the value read in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, mOrderDeptName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, mOrderHospName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, mOrderSerialNo);
        }
    }

    /**
     * Uses the default binding component, with a caller-chosen parent and attach choice.
     */
    @NonNull
    public static IncludeOrderInfoSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeOrderInfoSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates include_order_info_special and returns its binding.
        return (IncludeOrderInfoSpecialBinding) DataBindingUtil.<IncludeOrderInfoSpecialBinding>inflate(inflater, R.layout.include_order_info_special, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeOrderInfoSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeOrderInfoSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.include_order_info_special, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeOrderInfoSpecialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeOrderInfoSpecialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout throws a RuntimeException that includes the
        // tag it found.
        if (!"layout/include_order_info_special_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderInfoSpecialBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Order
        flag 1 (0x2L): null
    flag mapping end*/
}
