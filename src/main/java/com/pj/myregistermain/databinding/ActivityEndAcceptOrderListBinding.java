/*
 * Binds the end accept-order list screen. Its LinearLayout root contains only two included
 * layouts: a title bar and a recycler view layout. A title string set through setTitle or
 * setVariable is stored and marked with bit 0x2. executeBindings forwards it to the title bar when
 * bit 0x2 or the full-invalidate bit 0x4 is set. Notifications for observation slot 0 are handled
 * as coming from xrecyclerview and only mark bit 0x1. Both included bindings are invalidated,
 * checked for pending work and executed together with this binding.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

public class ActivityEndAcceptOrderListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 3 slots are the root (slot 0), the included layout_title (slot 1) and the included
        // layout_recyclerview (slot 2).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title","layout_recyclerview"},
            new int[] {1,2},
            new int[] {com.pj.myregistermain.R.layout.layout_title, com.pj.myregistermain.R.layout.layout_recyclerview});
        // No view here is looked up by id alone, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    private final com.pj.myregistermain.databinding.LayoutTitleBinding layoutTitle;
    private final android.widget.LinearLayout mboundView0;
    public final com.pj.myregistermain.databinding.LayoutRecyclerviewBinding xrecyclerview;
    // variables
    private java.lang.String mTitle;

    public ActivityEndAcceptOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local observation slot, used by onFieldChange's case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutTitle = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xrecyclerview = (com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside mask 0x6, so the first pass pushes the title even if it was
                // never set.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated, so the whole screen rebinds together.
        layoutTitle.invalidateAll();
        xrecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        // Pending work in either included binding counts, checked after this binding's own flags.
        if (xrecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXrecyclerview((com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies outside mask 0x6, so it makes hasPendingBindings true without forcing another
     * title push.
     */
    private boolean onChangeXrecyclerview(com.pj.myregistermain.databinding.LayoutRecyclerviewBinding Xrecyclerview, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0x6 is the title bit 0x2 plus the full-invalidate bit 0x4. For example, flags 0x1
        // alone skip this call.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutTitle.setTitle(title);
        }
        // Both included bindings run on every pass whatever the flags are, the title bar first and
        // then the recycler view layout.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(xrecyclerview);
    }
    public static ActivityEndAcceptOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEndAcceptOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEndAcceptOrderListBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_end_accept_order_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityEndAcceptOrderListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEndAcceptOrderListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_end_accept_order_list, null, false), bindingComponent);
    }
    public static ActivityEndAcceptOrderListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEndAcceptOrderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name activity_end_accept_order_list. Otherwise a RuntimeException
        // reports the tag actually found.
        if (!"layout/activity_end_accept_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEndAcceptOrderListBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): xrecyclerview
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
