/*
 * Binds the activity_paysuccess layout, keeping references to its views and sending a String title
 * into an included layout_title binding. The views are located once by mapBindings in the
 * constructor. The title then flows through setTitle, a dirty bit and executeBindings, and the
 * nested binding runs after each pass.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityPaysuccessBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 for the root, 1 for the title include, and 2 to 12 for the id-bearing views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include inside the slot-0 view, found by the "layout_title" tag, gets its binding in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // The slots listed here must agree with the bindings[] indexes read in the constructor;
        // for example, paysuccess_tv_ok is slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_iv_pay, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_total_price, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_codename, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_codevalue, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_transactiontimename, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_transactiontimevalue, 7);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_nowstatename, 8);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_nowstatevalue, 9);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_paywayname, 10);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_paywayvalue, 11);
        sViewsWithIds.put(com.pj.myregistermain.R.id.paysuccess_tv_ok, 12);
    }
    // views
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.ImageView paysuccessIvPay;
    public final android.widget.TextView paysuccessTvCodename;
    public final android.widget.TextView paysuccessTvCodevalue;
    public final android.widget.TextView paysuccessTvNowstatename;
    public final android.widget.TextView paysuccessTvNowstatevalue;
    public final android.widget.TextView paysuccessTvOk;
    public final android.widget.TextView paysuccessTvPaywayname;
    public final android.widget.TextView paysuccessTvPaywayvalue;
    public final android.widget.TextView paysuccessTvTransactiontimename;
    public final android.widget.TextView paysuccessTvTransactiontimevalue;
    public final android.widget.TextView tvTotalPrice;
    // variables
    private String mTitle;

    public ActivityPaysuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view of another type at any listed id makes the matching cast throw ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Links the title binding to this one as its parent.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Here slot 0 is a LinearLayout, and clearing its tag makes a repeated bind on the same
        // view fail the tag check.
        this.mboundView01.setTag(null);
        this.paysuccessIvPay = (android.widget.ImageView) bindings[2];
        this.paysuccessTvCodename = (android.widget.TextView) bindings[4];
        this.paysuccessTvCodevalue = (android.widget.TextView) bindings[5];
        this.paysuccessTvNowstatename = (android.widget.TextView) bindings[8];
        this.paysuccessTvNowstatevalue = (android.widget.TextView) bindings[9];
        this.paysuccessTvOk = (android.widget.TextView) bindings[12];
        this.paysuccessTvPaywayname = (android.widget.TextView) bindings[10];
        this.paysuccessTvPaywayvalue = (android.widget.TextView) bindings[11];
        this.paysuccessTvTransactiontimename = (android.widget.TextView) bindings[6];
        this.paysuccessTvTransactiontimevalue = (android.widget.TextView) bindings[7];
        this.tvTotalPrice = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Comes after all assignments, because it calls mboundView0.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which is enough for executeBindings to resend the
                // title.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports true when only the included title layout has work pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the one this class uses for title; other ids return false, and a non-String
            // value throws on the cast.
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    /**
     * Records the change in bit 0x1, tells listeners of property 8, and asks for a rebind; the
     * view itself updates later.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setTitle from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNull = null;
        java.lang.String titleJavaLangObjectNullMTitle = mTitle;
        titleJavaLangObjectNull = titleJavaLangObjectNullMTitle;

        // Example: after construction the flags are 0x2, so the title, null unless set, is sent;
        // with flags of 0 it is not sent.
        if ((dirtyFlags & 0x3L) != 0) {

                mboundView0.setTitle(titleJavaLangObjectNull);
        }
        // The nested binding's pending work runs on every pass.
        executeBindingsOn(mboundView0);
    }

    public static ActivityPaysuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaysuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil for the activity_paysuccess layout.
        return DataBindingUtil.<ActivityPaysuccessBinding>inflate(inflater, R.layout.activity_paysuccess, root, attachToRoot, bindingComponent);
    }
    public static ActivityPaysuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaysuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.activity_paysuccess, null, false), bindingComponent);
    }
    public static ActivityPaysuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaysuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that does not carry the "layout/activity_paysuccess_0" tag, throwing a
        // RuntimeException with the tag it found.
        if (!"layout/activity_paysuccess_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaysuccessBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
