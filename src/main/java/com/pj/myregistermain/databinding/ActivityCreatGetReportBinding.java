/*
 * Binds the activity_creat_get_report layout to an order and a title, and exposes each identified
 * view of that layout as a public field. The constructor fills a 24-slot array from the inflated
 * tree, assigns each view field from its slot, attaches the included title bar binding and
 * invalidates everything to force a first pass. Setters record a value, mark its bit in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits under lock
 * and updates only the views those bits cover: the title bar's title, and tvFee with the order's
 * fee followed by 元.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

/**
 * Apart from mOrder, mTitle and mDirtyFlags, all state is fixed in the constructor.
 */
public class ActivityCreatGetReportBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root slot 0 includes layout_title, whose binding goes to slot 2. 24 must equal the
        // array length given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // Gives the array slot of each plain view, with tvConfirm last at 23. The root, tvFee and
        // the title bar occupy slots 0 to 2 and are located by tag and include, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_hospital, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_hospital_name, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_hospital_value, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_time, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_time_name, 7);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_time_value, 8);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_patient, 9);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_patient_name, 10);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_patient_value, 11);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_addressee, 12);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_addressee_name, 13);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_addressee_value, 14);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_addressee_phone, 15);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_addressee_phone_name, 16);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_addressee_phone_value, 17);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_address, 18);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_address_name, 19);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_address_value, 20);
        sViewsWithIds.put(com.pj.myregistermain.R.id.ib_add_pic, 21);
        sViewsWithIds.put(com.pj.myregistermain.R.id.recyclerview, 22);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_confirm, 23);
    }
    // views
    public final android.widget.ImageButton ibAddPic;
    /**
     * The root LinearLayout. It is held only so its binding tag can be cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.widget.RelativeLayout rlAddress;
    public final android.widget.RelativeLayout rlAddressee;
    public final android.widget.RelativeLayout rlAddresseePhone;
    public final android.widget.RelativeLayout rlHospital;
    public final android.widget.RelativeLayout rlPatient;
    public final android.widget.RelativeLayout rlTime;
    public final com.pj.myregistermain.databinding.LayoutTitleBinding titlebar;
    public final android.widget.TextView tvAddressName;
    public final android.widget.EditText tvAddressValue;
    public final android.widget.TextView tvAddresseeName;
    public final android.widget.TextView tvAddresseePhoneName;
    public final android.widget.EditText tvAddresseePhoneValue;
    public final android.widget.EditText tvAddresseeValue;
    public final android.widget.TextView tvConfirm;
    /**
     * Slot 1. It is the single view that executeBindings sets here.
     */
    public final android.widget.TextView tvFee;
    public final android.widget.TextView tvHospitalName;
    public final android.widget.TextView tvHospitalValue;
    public final android.widget.TextView tvPatientName;
    public final android.widget.TextView tvPatientValue;
    public final android.widget.TextView tvTimeName;
    public final android.widget.TextView tvTimeValue;
    // variables
    private com.pj.myregistermain.bean.reporse.PzOrderEntity.ObjectBean mOrder;
    private java.lang.String mTitle;

    public ActivityCreatGetReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, and onFieldChange handles it as local id 0, the
        // title bar.
        super(bindingComponent, root, 1);
        // A single traversal of the root's tree returns every mapped view and the include binding,
        // indexed by slot number.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ibAddPic = (android.widget.ImageButton) bindings[21];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag once the view has been mapped.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[22];
        this.rlAddress = (android.widget.RelativeLayout) bindings[18];
        this.rlAddressee = (android.widget.RelativeLayout) bindings[12];
        this.rlAddresseePhone = (android.widget.RelativeLayout) bindings[15];
        this.rlHospital = (android.widget.RelativeLayout) bindings[3];
        this.rlPatient = (android.widget.RelativeLayout) bindings[9];
        this.rlTime = (android.widget.RelativeLayout) bindings[6];
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[2];
        // Makes titlebar a child of this binding, so that this binding's passes drive it.
        setContainedBinding(this.titlebar);
        this.tvAddressName = (android.widget.TextView) bindings[19];
        this.tvAddressValue = (android.widget.EditText) bindings[20];
        this.tvAddresseeName = (android.widget.TextView) bindings[13];
        this.tvAddresseePhoneName = (android.widget.TextView) bindings[16];
        this.tvAddresseePhoneValue = (android.widget.EditText) bindings[17];
        this.tvAddresseeValue = (android.widget.EditText) bindings[14];
        this.tvConfirm = (android.widget.TextView) bindings[23];
        this.tvFee = (android.widget.TextView) bindings[1];
        this.tvFee.setTag(null);
        this.tvHospitalName = (android.widget.TextView) bindings[4];
        this.tvHospitalValue = (android.widget.TextView) bindings[5];
        this.tvPatientName = (android.widget.TextView) bindings[10];
        this.tvPatientValue = (android.widget.TextView) bindings[11];
        this.tvTimeName = (android.widget.TextView) bindings[7];
        this.tvTimeValue = (android.widget.TextView) bindings[8];
        // Associates this binding with the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Schedules the initial pass that fills the title and fee.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x8, which intersects both the 0xc and 0xa masks. The
                // first pass therefore sets the fee text and the title bar even when no variable
                // has been assigned.
                mDirtyFlags = 0x8L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists while this binding has dirty bits or while titlebar reports its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setOrder and id 8 to setTitle. Unknown ids return false and change
        // nothing. A mismatched value type fails at the cast with ClassCastException.
        switch (variableId) {
            case 5 :
                setOrder((com.pj.myregistermain.bean.reporse.PzOrderEntity.ObjectBean) variable);
                break;
            case 8 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x2 is part of the 0xa mask checked before titlebar.setTitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setOrder(com.pj.myregistermain.bean.reporse.PzOrderEntity.ObjectBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // 0x4 is part of the 0xc mask checked before the fee is formatted. Passing null is
            // allowed and shows 0.0元.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public com.pj.myregistermain.bean.reporse.PzOrderEntity.ObjectBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pj.myregistermain.databinding.LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // A change with field id 0 marks bit 0x1 and asks for a rebind. That bit matches
            // neither output mask, so the pass only re-runs titlebar.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Reading and zeroing under the same lock ensures that a concurrent setter's bit is
            // either included in this pass or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MTitle = mTitle;
        java.lang.String MOrderPzFeeRmbJava = null;
        double MOrderPzFee = 0.0;
        com.pj.myregistermain.bean.reporse.PzOrderEntity.ObjectBean MOrder = mOrder;

        // Matches when the order changed (0x4) or after invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // If the order is null, the default 0.0 is used, giving "0.0元". An order with
                // pzFee 7 yields "7.0元", because concatenating a double prints it in Java's double
                // format.
                if (MOrder != null) {
                    // read order.pzFee
                    MOrderPzFee = MOrder.getPzFee();
                }


                // read (order.pzFee) + ("元")
                MOrderPzFeeRmbJava = (MOrderPzFee) + ("元");
        }

        // Matches when the title changed (0x2) or after invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.titlebar.setTitle(MTitle);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, MOrderPzFeeRmbJava);
        }
        // Called last, so the title assigned above is applied to the title bar's own views in this
        // pass.
        executeBindingsOn(titlebar);
    }

    public static ActivityCreatGetReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatGetReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates this binding and attaches the view to root
        // when attachToRoot is true.
        return (ActivityCreatGetReportBinding) DataBindingUtil.inflate(inflater, R.layout.activity_creat_get_report, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreatGetReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatGetReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_creat_get_report, null, false), bindingComponent);
    }
    public static ActivityCreatGetReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatGetReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding is refused unless the view carries this layout's root tag. A wrong or missing
        // tag throws RuntimeException that includes the tag actually found.
        if (!"layout/activity_creat_get_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatGetReportBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): title
        flag 2 (0x4L): order
        flag 3 (0x8L): null
    flag mapping end*/
}
