/*
 * Binds the inflated coupon screen, which has two includes (a title bar and a recycler-view
 * layout) and no id-mapped views of its own. It forwards one title string to the title bar. Bits
 * in mDirtyFlags track four things: change in list (0x1), change in titlebar (0x2), title (0x4)
 * and invalidate-all (0x8). setTitle, invalidateAll and the change callbacks set these bits under
 * the object's lock, and executeBindings reads and clears them. executeBindings pushes the title
 * only for bits 0x4 or 0x8, then runs both includes' pending bindings.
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

public class ActivityMycouponBinding extends ViewDataBinding {
    /**
     * Three slots: the root (slot 0), layout_title (slot 1) and layout_recyclerview (slot 2).
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_title", "layout_recyclerview"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title, R.layout.layout_recyclerview});
        // Null because the layout has no id-mapped views outside the two includes.
        sViewsWithIds = null;
    }
    private String mTitle;

    /**
     * -1L marks every bit dirty until the first pass clears them.
     */
    private long mDirtyFlags = -1L;
    public final com.pj.myregistermain.databinding.LayoutRecyclerviewBinding list;
    private final android.widget.LinearLayout mboundView0;
    public final com.pj.myregistermain.databinding.LayoutTitleBinding titlebar;

    public ActivityMycouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: id 0 is list and id 1 is titlebar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.list);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which the 0xc mask treats as needing a title
                // push.
                mDirtyFlags = 0x8L;
        }
        // Both includes are invalidated, so each rebinds its own views on the next pass.
        titlebar.invalidateAll();
        list.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this binding pending; titlebar is checked first,
        // then list.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        if (list.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 8 (title) is accepted; any other id returns false.
            case 8 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORs in 0x4 so that any other pending bits stay set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 0 is list and 1 is titlebar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeList((com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeList(com.pj.myregistermain.databinding.LayoutRecyclerviewBinding List, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the include marks it dirty and returns true; other field ids
            // are ignored.
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is cleared by the next executeBindings, but it is outside the
                        // 0xc mask, so on its own it does not re-push the title.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pj.myregistermain.databinding.LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 behaves like list's bit: it is cleared on the next pass without
                        // re-pushing the title.
                        mDirtyFlags |= 0x2L;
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
            // Reads and clears the flags in one locked step, so changes made during the pass stay
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0xc covers title (0x4) and invalidate-all (0x8); for example, flags of 0x3 from the
        // two includes alone skip the title push.
        if ((dirtyFlags & 0xcL) != 0) {

                this.titlebar.setTitle(title);
        }
        // Runs titlebar's pending bindings, then list's, within this pass.
        executeBindingsOn(titlebar);
        executeBindingsOn(list);
    }

    public static ActivityMycouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMycouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMycouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mycoupon, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMycouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMycouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_mycoupon, null, false), bindingComponent);
    }

    public static ActivityMycouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMycouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including a null tag, throws.
        if (!"layout/activity_mycoupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMycouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): list
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
