/*
 * Binds the activity_payment_online layout: it holds references to its views and forwards a String
 * title to an included layout_title binding. The constructor runs mapBindings once over the
 * inflated tree, casts each of the 20 slots into its field, and marks everything dirty. setTitle
 * flags a change and schedules a rebind. executeBindings then takes the flags and passes the title
 * down before running the nested binding.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityPaymentOnlineBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 slots: 0 for the root, 1 for the title include, and 2 to 19 for the views listed in
        // sViewsWithIds. The count must cover the highest slot number used.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        // The include inside the slot-0 view is located by its "layout_title" tag, and its binding
        // lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // The slot numbers here must match the indexes used by the casts in the constructor; for
        // example, ll is stored in slot 2 and read back from bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.ll, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_rest_time_property, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_rest_time_value, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView3, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_reservation_number, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView4, 7);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_order_details, 8);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv3, 9);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView5, 10);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_payment_amount, 11);
        sViewsWithIds.put(com.pj.myregistermain.R.id.ll_fee_detail, 12);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_wechat_pay, 13);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv1, 14);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_wechat_pay, 15);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_ali_pay, 16);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv2, 17);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_ali_pay, 18);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_payment_confirm, 19);
    }
    // views
    public final android.widget.CheckBox cbAliPay;
    public final android.widget.CheckBox cbWechatPay;
    public final android.widget.ImageView iv1;
    public final android.widget.ImageView iv2;
    public final android.widget.ImageView iv3;
    public final android.widget.LinearLayout ll;
    public final android.widget.LinearLayout llFeeDetail;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.RelativeLayout mboundView01;
    public final android.widget.RelativeLayout rlAliPay;
    public final android.widget.RelativeLayout rlWechatPay;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView tvOrderDetails;
    public final android.widget.TextView tvPaymentAmount;
    public final android.widget.TextView tvPaymentConfirm;
    public final android.widget.TextView tvReservationNumber;
    public final android.widget.TextView tvRestTimeProperty;
    public final android.widget.TextView tvRestTimeValue;
    // variables
    private String mTitle;

    public ActivityPaymentOnlineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the layout changes a view's type, the cast for that slot throws ClassCastException
        // during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.cbAliPay = (android.widget.CheckBox) bindings[18];
        this.cbWechatPay = (android.widget.CheckBox) bindings[15];
        this.iv1 = (android.widget.ImageView) bindings[14];
        this.iv2 = (android.widget.ImageView) bindings[17];
        this.iv3 = (android.widget.ImageView) bindings[9];
        this.ll = (android.widget.LinearLayout) bindings[2];
        this.llFeeDetail = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Attaches the title binding as a child, so a rebind it requests is handled through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // After this the slot-0 view no longer carries the "layout/activity_payment_online_0" tag,
        // so a second bind on it throws.
        this.mboundView01.setTag(null);
        this.rlAliPay = (android.widget.RelativeLayout) bindings[16];
        this.rlWechatPay = (android.widget.RelativeLayout) bindings[13];
        this.textView3 = (android.widget.TextView) bindings[5];
        this.textView4 = (android.widget.TextView) bindings[7];
        this.textView5 = (android.widget.TextView) bindings[10];
        this.tvOrderDetails = (android.widget.TextView) bindings[8];
        this.tvPaymentAmount = (android.widget.TextView) bindings[11];
        this.tvPaymentConfirm = (android.widget.TextView) bindings[19];
        this.tvReservationNumber = (android.widget.TextView) bindings[6];
        this.tvRestTimeProperty = (android.widget.TextView) bindings[3];
        this.tvRestTimeValue = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Called last because it reaches into mboundView0, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 rather than adding to them; executeBindings still
                // re-sends the title, because its mask includes 0x2.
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
        // A change pending only in the included title layout still reports true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 8, title, is accepted; any other id leaves the binding untouched and returns
            // false.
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
     * The field is written before the lock is taken; bit 0x1 then records the change until the
     * next executeBindings clears it.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together, so a change made during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNull = null;
        java.lang.String titleJavaLangObjectNullMTitle = mTitle;
        titleJavaLangObjectNull = titleJavaLangObjectNullMTitle;

        // Both a title change (0x1) and a full invalidate (0x2) pass this test; for example, flags
        // of 0x1 push the new title, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                mboundView0.setTitle(titleJavaLangObjectNull);
        }
        // The nested binding is executed on every pass, even when no title was sent.
        executeBindingsOn(mboundView0);
    }

    public static ActivityPaymentOnlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentOnlineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the
        // activity_payment_online layout under the given parent.
        return DataBindingUtil.<ActivityPaymentOnlineBinding>inflate(inflater, R.layout.activity_payment_online, root, attachToRoot, bindingComponent);
    }
    public static ActivityPaymentOnlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentOnlineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_payment_online, null, false), bindingComponent);
    }
    public static ActivityPaymentOnlineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentOnlineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not "layout/activity_payment_online_0" causes a RuntimeException
        // showing the actual tag.
        if (!"layout/activity_payment_online_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentOnlineBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
