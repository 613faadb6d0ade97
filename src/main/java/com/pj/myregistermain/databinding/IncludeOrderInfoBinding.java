/*
 * Binds the include_order_info layout to one order-detail object and fills four of its TextViews
 * from it. The constructor puts the inflated view tree into a fixed 28-slot array, keeps a public
 * reference to each view with an id, and calls invalidateAll so that a first bind is queued.
 * setOrder stores the order, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes
 * and clears the dirty bits under the lock, then writes the hospital name, department name, serial
 * number and a visit-type label. The static inflate and bind methods create an instance, either
 * from the layout resource or from a view that is already inflated.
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
 * ViewDataBinding queues the rebind and calls executeBindings. This subclass only holds the view
 * references, the order variable and the dirty bits.
 */
public class IncludeOrderInfoBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 4 are not listed: slot 0 is the
     * root and slots 1 to 4 are the four views executeBindings writes. The constructor clears the
     * tags of those five views after reading them.
     */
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
    /**
     * Each reference is taken once, in the constructor, from a fixed slot. Only the four value
     * TextViews in slots 1 to 4 are changed by executeBindings; the others are exposed for callers
     * to use directly.
     */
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
     * Bit 0x1 means the order changed, bit 0x2 means a full invalidation, and any nonzero value
     * means a bind is pending. The initial -1 sets every bit, but invalidateAll in the constructor
     * overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout boundRoot;

    /**
     * Passing 0 to super registers no observable fields, which is why onFieldChange has nothing to
     * handle.
     */
    public IncludeOrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 28 must be one more than the largest slot index in sViewsWithIds (27). A view
        // added with index 28 would need a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivArrowRight = (ImageView) bindings[26];
        this.boundRoot = (FrameLayout) bindings[0];
        // setRootTag later stores this binding on the root view, so DataBindingUtil can find the
        // binding from the view.
        this.boundRoot.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[6];
        this.neworderdetailsIvRightharf = (ImageView) bindings[7];
        this.neworderdetailsLineTwo = (View) bindings[16];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[5];
        this.neworderdetialsTvDepartmentname = (TextView) bindings[9];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvDoctorname = (TextView) bindings[10];
        this.neworderdetialsTvDoctorvalue = (TextView) bindings[11];
        this.neworderdetialsTvHospitalname = (TextView) bindings[8];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[3];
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
        this.neworderdetialsTvReservationnumType = (TextView) bindings[2];
        this.neworderdetialsTvReservationnumType.setTag(null);
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[1];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.tvStatus = (TextView) bindings[19];
        this.view = (View) bindings[27];
        this.zhuzhiyisheng = (TextView) bindings[14];
        this.zhuzhiyishengValue = (TextView) bindings[15];
        setRootTag(root);
        // Without this call the value views keep the layout's own text until setOrder is first
        // called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in. A pending 0x1 bit is lost, but nothing is skipped,
     * because executeBindings tests 0x3 and so treats 0x1 and 0x2 the same.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from any invalidation or setOrder until executeBindings clears the bits.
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
     * Only variable id 5 (the order) is accepted. It returns false for any other id, and a value
     * of the wrong type fails at the cast with ClassCastException.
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
     * Passing null is allowed. The next bind then skips every getter and passes null text to all
     * four views. The field is assigned outside the lock and only the flag update is synchronized.
     */
    public void setOrder(@Nullable NewOrderDetailsResponse.OrderDetials Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding under property id 5. The views themselves
        // change only on the deferred rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public NewOrderDetailsResponse.OrderDetials getOrder() {
        return mOrder;
    }

    /**
     * No observable fields are registered, so this always reports no change. Edits made inside an
     * order object are not shown until setOrder is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the bits in one synchronized block means a setOrder that
        // arrives during this bind sets a fresh bit and queues another pass, instead of being
        // cleared here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visitTypeZero = 0;
        java.lang.String mOrderDeptName = null;
        // Reading the field once keeps every value in this pass from the same order, even if
        // setOrder replaces it meanwhile.
        com.pj.myregistermain.bean.NewOrderDetailsResponse.OrderDetials mOrder = this.mOrder;
        java.lang.String mOrderHospName = null;
        java.lang.String mOrderSerialNo = null;
        java.lang.String mOrderVisitTypeZero4MVisitTypeZero2 = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null order every string stays null and visitTypeZero stays 0. The label
            // therefore takes the first literal, the same as a real visit type of 0.
            if (mOrder != null) {
                // read Order.hospName
                mOrderHospName = mOrder.getHospName();
                // read Order.serialNo
                mOrderSerialNo = mOrder.getSerialNo();
                // read Order.visitType
                visitTypeZero = mOrder.getVisitType();
                // read Order.deptName
                mOrderDeptName = mOrder.getDeptName();
            }


            // read Order.visitType == 0
            boolean mOrderVisitTypeZero = (visitTypeZero) == (0);
            // Bits 0x8 and 0x4 record which branch was taken. They are set only on the local copy
            // and never reach mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (mOrderVisitTypeZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read Order.visitType == 0 ? "普通号" : "预约号"
            mOrderVisitTypeZero4MVisitTypeZero2 = ((mOrderVisitTypeZero) ? ("普通号") : ("预约号"));
        }
        // This uses the same 0x3 mask as the read block above, so the views are written exactly
        // when fresh values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, mOrderDeptName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, mOrderHospName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumType, mOrderVisitTypeZero4MVisitTypeZero2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, mOrderSerialNo);
        }
    }

    /**
     * Uses the default binding component and lets the caller choose a parent and whether to attach
     * to it.
     */
    @NonNull
    public static IncludeOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching the view to root
        // when attachToRoot is true.
        return (IncludeOrderInfoBinding) DataBindingUtil.<IncludeOrderInfoBinding>inflate(inflater, R.layout.include_order_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.include_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. A view from any other layout throws, and the
        // message includes the tag that was actually found.
        if (!"layout/include_order_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOrderInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Order
        flag 1 (0x2L): null
        flag 2 (0x4L): Order.visitType == 0 ? "普通号" : "预约号"
        flag 3 (0x8L): Order.visitType == 0 ? "普通号" : "预约号"
    flag mapping end*/
}
