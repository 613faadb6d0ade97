/*
 * Binds the activity_vip_center layout. The constructor walks the inflated tree once, keeps the
 * root LinearLayout and the included layout_title binding private, and exposes fifteen views that
 * have ids as public fields, among them a ViewPager, two ImageButtons and a CircleImageView. The
 * only variable is a title String: setTitle or setVariable stores it, sets a dirty bit and
 * requests a rebind, and executeBindings forwards it to the included binding and then runs that
 * binding. mDirtyFlags, shared by these methods under the instance lock, uses bit 0x1 for the
 * title and bit 0x2 for full invalidation.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.CircleImageView;

public class ActivityVipCenterBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: slot 0 is the root, slot 1 the included title layout, and slots 2 to 16
        // the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include under the root in slot 0 has its binding put in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Each id maps to the slot that the constructor casts; changing one side without the other
        // would hand a field the wrong view or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.tv_remaining_times, 5);
        sViewsWithIds.put(R.id.tv_recharge, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.ib_left, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.ib_right, 10);
        sViewsWithIds.put(R.id.btn_vip_desc, 11);
        sViewsWithIds.put(R.id.textView14, 12);
        sViewsWithIds.put(R.id.tv_condition, 13);
        sViewsWithIds.put(R.id.textView16, 14);
        sViewsWithIds.put(R.id.tv_right_and_interests, 15);
        sViewsWithIds.put(R.id.tv_confirm, 16);
    }
    // views
    public final AppCompatButton btnVipDesc;
    public final CircleImageView circleImageView;
    public final ImageButton ibLeft;
    public final ImageButton ibRight;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView16;
    public final TextView tvCondition;
    public final TextView tvConfirm;
    public final TextView tvGrade;
    public final TextView tvName;
    public final TextView tvRecharge;
    public final TextView tvRemainingTimes;
    public final TextView tvRightAndInterests;
    public final ViewPager viewpager;
    // variables
    private String mTitle;
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;

    public ActivityVipCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnVipDesc = (AppCompatButton) bindings[11];
        this.circleImageView = (CircleImageView) bindings[2];
        this.ibLeft = (ImageButton) bindings[8];
        this.ibRight = (ImageButton) bindings[10];
        // Here mboundView0 is the included title binding from slot 1, while mboundView01 is the
        // root from slot 0.
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind() checked before construction.
        this.mboundView01.setTag(null);
        this.textView13 = (TextView) bindings[7];
        this.textView14 = (TextView) bindings[12];
        this.textView16 = (TextView) bindings[14];
        this.tvCondition = (TextView) bindings[13];
        this.tvConfirm = (TextView) bindings[16];
        this.tvGrade = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.tvRecharge = (TextView) bindings[6];
        this.tvRemainingTimes = (TextView) bindings[5];
        this.tvRightAndInterests = (TextView) bindings[15];
        this.viewpager = (ViewPager) bindings[9];
        setRootTag(root);
        // Starts fully dirty so the first pass forwards the title, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 rather than ORing it, because it alone satisfies the 0x3 check
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The include tracks its own dirty bits and must be invalidated on its own.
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
        // Work pending in the include counts because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 8 is the title; a non-String value fails the cast with ClassCastException, and
            // other ids return false.
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 records a new title; the OR preserves a pending 0x2.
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
        // Nothing is observed, so no field change dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setTitle during this pass sets a
            // fresh bit that a later pass handles, instead of being wiped after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MTitle = mTitle;
        // For example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 0x2, so the title is
        // pushed, and the same happens for 0x1 after setTitle; flags of 0 skip the push.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setTitle(MTitle);
        }
        // The include's pending bindings run on every pass, after any new title has been set on
        // it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityVipCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (ActivityVipCenterBinding)DataBindingUtil.<ActivityVipCenterBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_vip_center, root, attachToRoot, bindingComponent);
    }
    public static ActivityVipCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_vip_center, null, false), bindingComponent);
    }
    public static ActivityVipCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVipCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's variant-0 tag throws RuntimeException rather than being
        // bound.
        if (!"layout/activity_vip_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVipCenterBinding(bindingComponent, view);
    }
}
