/*
 * Binds the activity_creat_get_drugs layout to two variables, an order and a title, and exposes
 * each identified view of that layout as a public field. The constructor maps the inflated tree
 * into a 26-slot array, casts each slot to its field, attaches the included title bar binding and
 * calls invalidateAll to schedule a first pass. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the affected outputs: the title goes into the title bar, and the
 * order's fee, suffixed with 元, goes into tvFee.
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
 * Only mOrder, mTitle and mDirtyFlags change after construction. Every view field is final and
 * fixed by the constructor.
 */
public class ActivityCreatGetDrugsBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes a single layout, layout_title, whose binding is placed in
        // slot 2 of the mapped array. The size 26 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // Maps each plain view id to its slot in the bindings array. Slots 0 to 2 are not listed
        // because the root, tvFee and the included title bar are found through binding tags and
        // the include entry instead.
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
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_drugs_fee, 23);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_desc, 24);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_confirm, 25);
    }
    // views
    public final android.widget.ImageButton ibAddPic;
    /**
     * The root LinearLayout in slot 0. It is kept privately only so its binding tag can be
     * cleared.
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
    public final android.widget.TextView tvDesc;
    public final android.widget.EditText tvDrugsFee;
    /**
     * Slot 1. It is the only view in this layout that executeBindings writes to directly.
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

    public ActivityCreatGetDrugsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field. onFieldChange receives it as local
        // id 0 and treats it as titlebar.
        super(bindingComponent, root, 1);
        // Walks the root's view tree once and fills a 26-element array, indexed by the slot
        // numbers from sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.ibAddPic = (android.widget.ImageButton) bindings[21];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for lookup. After mapping it is no longer needed.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[22];
        this.rlAddress = (android.widget.RelativeLayout) bindings[18];
        this.rlAddressee = (android.widget.RelativeLayout) bindings[12];
        this.rlAddresseePhone = (android.widget.RelativeLayout) bindings[15];
        this.rlHospital = (android.widget.RelativeLayout) bindings[3];
        this.rlPatient = (android.widget.RelativeLayout) bindings[9];
        this.rlTime = (android.widget.RelativeLayout) bindings[6];
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[2];
        // Registers titlebar as a child binding, so that it is driven by this binding's passes.
        setContainedBinding(this.titlebar);
        this.tvAddressName = (android.widget.TextView) bindings[19];
        this.tvAddressValue = (android.widget.EditText) bindings[20];
        this.tvAddresseeName = (android.widget.TextView) bindings[13];
        this.tvAddresseePhoneName = (android.widget.TextView) bindings[16];
        this.tvAddresseePhoneValue = (android.widget.EditText) bindings[17];
        this.tvAddresseeValue = (android.widget.EditText) bindings[14];
        this.tvConfirm = (android.widget.TextView) bindings[25];
        this.tvDesc = (android.widget.TextView) bindings[24];
        this.tvDrugsFee = (android.widget.EditText) bindings[23];
        this.tvFee = (android.widget.TextView) bindings[1];
        this.tvFee.setTag(null);
        this.tvHospitalName = (android.widget.TextView) bindings[4];
        this.tvHospitalValue = (android.widget.TextView) bindings[5];
        this.tvPatientName = (android.widget.TextView) bindings[10];
        this.tvPatientValue = (android.widget.TextView) bindings[11];
        this.tvTimeName = (android.widget.TextView) bindings[7];
        this.tvTimeValue = (android.widget.TextView) bindings[8];
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Without this call, no views would be written until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in, because 0x8 alone reaches both branches of
                // executeBindings. 0x8 & 0xc = 0x8 and 0x8 & 0xa = 0x8, so the title and the fee
                // are both rewritten even if neither setter was called.
                mDirtyFlags = 0x8L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding has dirty bits or the included title bar
            // still has its own pending bindings.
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
        // 5 and 8 are the variable ids for order and title. Any other id changes nothing and
        // returns false. A value of the wrong type throws ClassCastException at the cast.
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
            // Bit 0x2 is tested by the 0xa mask, so the next pass pushes the new title into
            // titlebar.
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
            // Bit 0x4 is tested by the 0xc mask. A null order is accepted here and later renders
            // as a fee of 0.0元.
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
        // Local field 0 is the observed titlebar. Changes from any other source are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pj.myregistermain.databinding.LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and reports true so a rebind is scheduled. 0x1 is in neither
            // the 0xc nor the 0xa mask, so such a pass only re-executes titlebar.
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
            // The bits are copied and cleared in one locked step. A setter that runs during the
            // rest of the pass then marks new bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MTitle = mTitle;
        java.lang.String MOrderPzFeeRmbJava = null;
        double MOrderPzFee = 0.0;
        com.pj.myregistermain.bean.reporse.PzOrderEntity.ObjectBean MOrder = mOrder;

        // 0xc is the order bit 0x4 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null order, MOrderPzFee stays 0.0 and the text becomes "0.0元". A pzFee of
                // 12.5 gives "12.5元", and a pzFee of 10 gives "10.0元", because Java's
                // double-to-string conversion always keeps a decimal part.
                if (MOrder != null) {
                    // read order.pzFee
                    MOrderPzFee = MOrder.getPzFee();
                }


                // read (order.pzFee) + ("元")
                MOrderPzFeeRmbJava = (MOrderPzFee) + ("元");
        }

        // 0xa is the title bit 0x2 plus the invalidate bit 0x8. A null title is passed through
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titlebar.setTitle(MTitle);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, MOrderPzFeeRmbJava);
        }
        // Runs after titlebar.setTitle, so the title set above reaches the title bar's views in
        // this same pass.
        executeBindingsOn(titlebar);
    }

    public static ActivityCreatGetDrugsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the application's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatGetDrugsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which creates the binding and optionally
        // attaches the view to root.
        return (ActivityCreatGetDrugsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_creat_get_drugs, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreatGetDrugsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatGetDrugsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root view.
        return bind(inflater.inflate(R.layout.activity_creat_get_drugs, null, false), bindingComponent);
    }
    public static ActivityCreatGetDrugsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatGetDrugsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is the root tag of this exact layout. Any other view,
        // including an untagged one, throws RuntimeException.
        if (!"layout/activity_creat_get_drugs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatGetDrugsBinding(bindingComponent, view);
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
