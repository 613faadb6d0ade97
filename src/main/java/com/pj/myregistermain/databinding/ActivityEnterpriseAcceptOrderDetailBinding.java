/*
 * Shows one order record and a title in the order-detail layout by copying values from a title
 * string and an order bean into the layout's views. The constructor sorts the inflated view tree
 * into a 29-slot array, keeps typed references to the views, and marks everything dirty. Each
 * setter sets a bit in mDirtyFlags and asks for a rebind. executeBindings then snapshots and
 * clears those bits and writes only the views whose source bit is set. The two included layouts
 * (title bar and indicator) are held as child bindings, so invalidation, pending checks and
 * execution are passed on to them too.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityEnterpriseAcceptOrderDetailBinding extends ViewDataBinding {

    /**
     * Sized 29 to match the slot count passed to mapBindings in the constructor, which covers
     * slots 0 through 28.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(29);

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The include inside the view in slot 1 gets slot 10, and the title include in slot 0 gets
        // slot 9; the constructor's casts of bindings[9] and bindings[10] depend on these indices
        // agreeing.
        sIncludes.setIncludes(1, new String[] {"order_detail_indicator"},
                new int[] {10}, new int[] {R.layout.order_detail_indicator});
        sIncludes.setIncludes(0, new String[] {"layout_title"},
                new int[] {9}, new int[] {R.layout.layout_title});
        // Views found by id take slots 11 to 28; slots 2 to 8 are not listed because mapBindings
        // finds those views by their binding tags, which the constructor later clears.
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 12);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 13);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 16);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 17);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 18);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 19);
        sViewsWithIds.put(R.id.tv_fee, 20);
        sViewsWithIds.put(R.id.tv_fee_value, 21);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 22);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 23);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 25);
        sViewsWithIds.put(R.id.tv_begin, 26);
        sViewsWithIds.put(R.id.tv_end, 27);
        sViewsWithIds.put(R.id.tv_stop, 28);
    }
    // views
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    /**
     * Root of the layout (slot 0); it is kept only so its binding tag can be cleared.
     */
    private final android.widget.RelativeLayout mboundView01;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.ImageView neworderdetailsIvLeftharf;
    public final android.widget.ImageView neworderdetailsIvRightharf;
    public final android.view.View neworderdetailsLineTwo;
    public final android.widget.TextView neworderdetailsTvReservationnumName;
    public final android.widget.TextView neworderdetialsTvDepartmentname;
    public final android.widget.TextView neworderdetialsTvDepartmentvalue;
    public final android.widget.TextView neworderdetialsTvHospitalname;
    public final android.widget.TextView neworderdetialsTvHospitalvalue;
    public final android.widget.TextView neworderdetialsTvIdcardnumname;
    public final android.widget.TextView neworderdetialsTvIdcardnumvalue;
    public final android.widget.TextView neworderdetialsTvPatientname;
    public final android.widget.TextView neworderdetialsTvPatientvalue;
    public final android.widget.TextView neworderdetialsTvPhonenumname;
    public final android.widget.TextView neworderdetialsTvPhonenumvalue;
    public final android.widget.TextView neworderdetialsTvRegistertimename;
    public final android.widget.TextView neworderdetialsTvRegistertimevalue;
    public final android.widget.TextView neworderdetialsTvReservationnumType;
    public final android.widget.TextView neworderdetialsTvReservationnumValue;
    public final com.pj.myregistermain.databinding.OrderDetailIndicatorBinding orderDetailIndicator;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvBegin;
    public final android.widget.TextView tvEnd;
    public final android.widget.TextView tvFee;
    public final android.widget.TextView tvFeeValue;
    public final android.widget.TextView tvStop;
    public final android.view.View view;
    // variables
    private java.lang.String mTitle;
    /**
     * May be null; in that case executeBindings sets null text on all seven value views.
     */
    private com.pj.myregistermain.bean.EnterpriseAcceptOrderDetailBean mOrder;

    public ActivityEnterpriseAcceptOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument declares one observable local field; index 0 is the included indicator
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[9];
        // Registers the title include as a child of this binding so that it is rebound from here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same step follows each
        // tagged view below.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neworderdetailsIvLeftharf = (android.widget.ImageView) bindings[14];
        this.neworderdetailsIvRightharf = (android.widget.ImageView) bindings[16];
        this.neworderdetailsLineTwo = (android.view.View) bindings[22];
        this.neworderdetailsTvReservationnumName = (android.widget.TextView) bindings[12];
        this.neworderdetialsTvDepartmentname = (android.widget.TextView) bindings[18];
        this.neworderdetialsTvDepartmentvalue = (android.widget.TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvHospitalname = (android.widget.TextView) bindings[17];
        this.neworderdetialsTvHospitalvalue = (android.widget.TextView) bindings[3];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (android.widget.TextView) bindings[24];
        this.neworderdetialsTvIdcardnumvalue = (android.widget.TextView) bindings[7];
        this.neworderdetialsTvIdcardnumvalue.setTag(null);
        this.neworderdetialsTvPatientname = (android.widget.TextView) bindings[23];
        this.neworderdetialsTvPatientvalue = (android.widget.TextView) bindings[6];
        this.neworderdetialsTvPatientvalue.setTag(null);
        this.neworderdetialsTvPhonenumname = (android.widget.TextView) bindings[25];
        this.neworderdetialsTvPhonenumvalue = (android.widget.TextView) bindings[8];
        this.neworderdetialsTvPhonenumvalue.setTag(null);
        this.neworderdetialsTvRegistertimename = (android.widget.TextView) bindings[19];
        this.neworderdetialsTvRegistertimevalue = (android.widget.TextView) bindings[5];
        this.neworderdetialsTvRegistertimevalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (android.widget.TextView) bindings[13];
        this.neworderdetialsTvReservationnumValue = (android.widget.TextView) bindings[2];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.orderDetailIndicator = (com.pj.myregistermain.databinding.OrderDetailIndicatorBinding) bindings[10];
        setContainedBinding(this.orderDetailIndicator);
        this.scrollView = (android.widget.ScrollView) bindings[11];
        this.tvBegin = (android.widget.TextView) bindings[26];
        this.tvEnd = (android.widget.TextView) bindings[27];
        this.tvFee = (android.widget.TextView) bindings[20];
        this.tvFeeValue = (android.widget.TextView) bindings[21];
        this.tvStop = (android.widget.TextView) bindings[28];
        this.view = (android.view.View) bindings[15];
        // Stores this binding on the root view so that DataBindingUtil can retrieve it from the
        // view later.
        setRootTag(root);
        // Forces a first pass that writes the title and every order field, even before any setter
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x8 alone, because both masks in executeBindings
                // include it: 0x8 & 0xc and 0x8 & 0xa are both nonzero, so one bit refreshes title
                // and order together.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well; otherwise their own content would not be rewritten
        // in the next pass.
        mboundView0.invalidateAll();
        orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child still has work; only the own flags are read
        // under the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (orderDetailIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell that this layout has no such variable;
        // ids 8 and 5 are the same ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
            switch (variableId) {
                case 8 :
                    // The cast throws ClassCastException if a value of the wrong type is passed
                    // for the id.
                    setTitle((java.lang.String) variable);
                    break;
                case 5 :
                    setOrder((com.pj.myregistermain.bean.EnterpriseAcceptOrderDetailBean) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Views are not changed here: the title reaches the title bar only when executeBindings later
     * sees bit 0x2.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    /**
     * The bean's getters are read only during executeBindings, and the bean itself is not
     * observed. Changes made inside the same bean therefore show only after setOrder or
     * invalidateAll runs again.
     */
    public void setOrder(com.pj.myregistermain.bean.EnterpriseAcceptOrderDetailBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public com.pj.myregistermain.bean.EnterpriseAcceptOrderDetailBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the indicator include, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetailIndicator((com.pj.myregistermain.databinding.OrderDetailIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetailIndicator(com.pj.myregistermain.databinding.OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
        switch (fieldId) {
            // A change of field 0 in the indicator sets bit 0x1, which neither mask 0xc nor 0xa
            // includes, so it writes no view here; the indicator refreshes itself through
            // executeBindingsOn.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during this pass sets
        // its bit for the next pass and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderPatientName = null;
        com.pj.myregistermain.bean.EnterpriseAcceptOrderDetailBean order = mOrder;
        java.lang.String orderHospitalName = null;
        java.lang.String orderDepartmentName = null;
        java.lang.String orderPatientMobile = null;
        java.lang.String title = mTitle;
        java.lang.String orderSerialNo = null;
        java.lang.String orderPatientIdcard = null;
        java.lang.String orderVisitDate = null;

        // Mask 0xc matches an order change (0x4) or a full refresh (0x8). After only setTitle,
        // dirtyFlags is 0x2 and 0x2 & 0xc is 0, so the bean is not read.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null order all seven locals stay null.
                if (order != null) {
                    // read order.patientName
                    orderPatientName = order.getPatientName();
                    // read order.departmentName
                    orderDepartmentName = order.getDepartmentName();
                    // read order.hospitalName
                    orderHospitalName = order.getHospitalName();
                    // read order.serialNo
                    orderSerialNo = order.getSerialNo();
                    // read order.patientMobile
                    orderPatientMobile = order.getPatientMobile();
                    // read order.patientIdcard
                    orderPatientIdcard = order.getPatientIdcard();
                    // read order.visitDate
                    orderVisitDate = order.getVisitDate();
                }
        }
        // Mask 0xa matches a title change (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setTitle(title);
        }

        // Same mask as the read above, so the views are written exactly when the locals were
        // refreshed, and null when the order is null.
        if ((dirtyFlags & 0xcL) != 0) {
                // read order.departmentName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDepartmentName);
                // read order.hospitalName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospitalName);
                // read order.patientIdcard
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, orderPatientIdcard);
                // read order.patientName
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, orderPatientName);
                // read order.patientMobile
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, orderPatientMobile);
                // read order.visitDate
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvRegistertimevalue, orderVisitDate);
                // read order.serialNo
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo);
        }
        // The children run their pending bindings after the title has been handed to the title
        // bar, so it shows the new title in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(orderDetailIndicator);
    }

    public static ActivityEnterpriseAcceptOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseAcceptOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds this binding, adding the view
        // to the parent when attachToRoot is true.
        return (ActivityEnterpriseAcceptOrderDetailBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_enterprise_accept_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityEnterpriseAcceptOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseAcceptOrderDetailBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the result through bind.
        return bind(inflater.inflate(R.layout.activity_enterprise_accept_order_detail, null, false), bindingComponent);
    }

    public static ActivityEnterpriseAcceptOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseAcceptOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails this check and throws, with
        // the actual tag in the message.
        if (!"layout/activity_enterprise_accept_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterpriseAcceptOrderDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderDetailIndicator
        flag 1 (0x2L): title
        flag 2 (0x4L): order
        flag 3 (0x8L): null
    flag mapping end*/
}
