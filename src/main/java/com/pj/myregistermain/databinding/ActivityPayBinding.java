/*
 * Binds the activity_pay payment layout: it keeps direct references to its views and passes one
 * String title into an included layout_title binding. A view reaches the constructor through
 * inflate or bind. The constructor walks the tree once with mapBindings using the two static
 * tables, casts each slot into a field, then marks everything dirty. setTitle or setVariable later
 * sets a dirty bit and requests a rebind, and executeBindings consumes the bits and pushes the
 * title into the nested binding. Every method that touches mDirtyFlags changes it under the
 * instance lock.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityPayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the size of the slot array that mapBindings fills: slot 0 is the root, slot 1 is
        // the included title binding, and slots 2 to 29 are the id-bearing views listed below.
        // Adding a view to either table means raising this count.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(30);
        // Tells mapBindings that the view in slot 0 holds one include of layout_title, found by
        // its "layout_title" tag, and that its binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // Each entry maps a view id in activity_pay to a slot number, and the constructor reads
        // the same numbers back. Changing a number here needs the matching cast changed too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_rest_time_property, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_rest_time_value, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView3, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_reservation_number, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView5, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_pz_fee, 7);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_register_fee, 8);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView17, 9);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_discount, 10);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_vip_save, 11);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView18, 12);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_coupon, 13);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_select_coupon, 14);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_coupon_save, 15);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_coupon_desc, 16);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView24, 17);
        sViewsWithIds.put(com.pj.myregistermain.R.id.sb_visits, 18);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_balance, 19);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_total, 20);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_wechat_pay, 21);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv1, 22);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_wechat_pay, 23);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_ali_pay, 24);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv2, 25);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_ali_pay, 26);
        sViewsWithIds.put(com.pj.myregistermain.R.id.ll_bottom, 27);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_actual_pay, 28);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_payment_confirm, 29);
    }
    // views
    public final android.widget.CheckBox cbAliPay;
    public final android.widget.CheckBox cbWechatPay;
    public final android.widget.ImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.LinearLayout llBottom;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.RelativeLayout mboundView01;
    public final android.widget.RelativeLayout rlAliPay;
    public final android.widget.RelativeLayout rlWechatPay;
    public final com.pj.myregistermain.ui.ToggleButton sbVisits;
    public final android.widget.TextView textView17;
    public final android.widget.TextView textView18;
    public final android.widget.TextView textView24;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView5;
    public final android.widget.TextView tvActualPay;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvCoupon;
    public final android.widget.TextView tvCouponDesc;
    public final android.widget.TextView tvCouponSave;
    public final android.widget.TextView tvDiscount;
    public final android.widget.TextView tvPaymentConfirm;
    public final android.widget.TextView tvPzFee;
    public final android.widget.TextView tvRegisterFee;
    public final android.widget.TextView tvReservationNumber;
    public final android.widget.TextView tvRestTimeProperty;
    public final android.widget.TextView tvRestTimeValue;
    public final android.widget.TextView tvSelectCoupon;
    public final android.widget.TextView tvTotal;
    public final android.widget.TextView tvVipSave;
    // variables
    private String mTitle;

    public ActivityPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below throws ClassCastException if the layout puts a different view type at
        // that id; for example, slot 18 must hold the app's own ToggleButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.cbAliPay = (android.widget.CheckBox) bindings[26];
        this.cbWechatPay = (android.widget.CheckBox) bindings[23];
        this.iv1 = (android.widget.ImageView) bindings[22];
        this.iv2 = (android.widget.ImageView) bindings[25];
        this.llBottom = (android.widget.LinearLayout) bindings[27];
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Making the title binding a child of this one means its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the "layout/activity_pay_0" tag on the slot-0 view, so calling bind on the same
        // view again fails the tag check and throws.
        this.mboundView01.setTag(null);
        this.rlAliPay = (android.widget.RelativeLayout) bindings[24];
        this.rlWechatPay = (android.widget.RelativeLayout) bindings[21];
        this.sbVisits = (com.pj.myregistermain.ui.ToggleButton) bindings[18];
        this.textView17 = (android.widget.TextView) bindings[9];
        this.textView18 = (android.widget.TextView) bindings[12];
        this.textView24 = (android.widget.TextView) bindings[17];
        this.textView3 = (android.widget.TextView) bindings[4];
        this.textView5 = (android.widget.TextView) bindings[6];
        this.tvActualPay = (android.widget.TextView) bindings[28];
        this.tvBalance = (android.widget.TextView) bindings[19];
        this.tvCoupon = (android.widget.TextView) bindings[13];
        this.tvCouponDesc = (android.widget.TextView) bindings[16];
        this.tvCouponSave = (android.widget.TextView) bindings[15];
        this.tvDiscount = (android.widget.TextView) bindings[10];
        this.tvPaymentConfirm = (android.widget.TextView) bindings[29];
        this.tvPzFee = (android.widget.TextView) bindings[7];
        this.tvRegisterFee = (android.widget.TextView) bindings[8];
        this.tvReservationNumber = (android.widget.TextView) bindings[5];
        this.tvRestTimeProperty = (android.widget.TextView) bindings[2];
        this.tvRestTimeValue = (android.widget.TextView) bindings[3];
        this.tvSelectCoupon = (android.widget.TextView) bindings[14];
        this.tvTotal = (android.widget.TextView) bindings[20];
        this.tvVipSave = (android.widget.TextView) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into mboundView0
        // and would throw NullPointerException if it were still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces a pending title bit with
                // 0x2; the 0x3 mask in executeBindings accepts either bit, so the title is re-sent
                // anyway. mDirtyFlags starts as all ones, and this call in the constructor narrows
                // it to 0x2.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested title layout, so its views refresh on the next pass as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work either here or in the nested title binding counts; the child is checked
            // outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 8 is the id this class uses for title, the same id as in notifyPropertyChanged(8).
            // Any other id returns false, so callers can tell the variable is not part of this
            // layout. A non-String value for id 8 throws ClassCastException.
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
     * Stores the value first, then sets bit 0x1 under the lock, notifies listeners of property 8
     * and schedules a rebind. The header only changes when executeBindings runs, and a null title
     * is passed through unchanged.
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
        // The super constructor was given 0 local fields, so no observed field exists and none can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setTitle that arrives
            // while bindings run sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNull = null;
        java.lang.String titleJavaLangObjectNullMTitle = mTitle;
        titleJavaLangObjectNull = titleJavaLangObjectNullMTitle;

        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // the current title, possibly null, goes to the header. After setTitle alone it is 0x1 and
        // also passes; with 0 nothing is pushed.
        if ((dirtyFlags & 0x3L) != 0) {

                mboundView0.setTitle(titleJavaLangObjectNull);
        }
        // Runs the nested binding's pending work on every pass, whether or not the title changed.
        executeBindingsOn(mboundView0);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which attaches the result
        // to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityPayBinding>inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }
    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_pay, or one already bound, by throwing a
        // RuntimeException that quotes the tag it found.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
