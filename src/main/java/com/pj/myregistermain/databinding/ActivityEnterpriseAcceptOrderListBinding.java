/*
 * Shows a title in the order-list layout, whose root holds two included layouts: a title bar and a
 * recycler-view layout. The constructor maps the view tree into a 3-slot array and registers both
 * includes as child bindings. setTitle marks bit 0x2 dirty and asks for a rebind, and
 * executeBindings passes the title to the title bar when that bit or the full-refresh bit 0x4 is
 * set. Invalidation, pending checks and execution are forwarded to both children.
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

public class ActivityEnterpriseAcceptOrderListBinding extends ViewDataBinding {

    /**
     * Three slots: the root is 0, the title include is 1 and the recycler include is 2. This
     * matches the count passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(3);

    /**
     * Null because no view in this layout is looked up by id; only the root and the two includes
     * are mapped.
     */
    private static final SparseIntArray sViewsWithIds =
            null;

    static {
        sIncludes.setIncludes(0, new String[] {"layout_title", "layout_recyclerview"},
                new int[] {1, 2}, new int[] {R.layout.layout_title, R.layout.layout_recyclerview});
    }
    // views
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final com.pj.myregistermain.databinding.LayoutRecyclerviewBinding xrecyclerview;
    // variables
    private java.lang.String mTitle;

    public ActivityEnterpriseAcceptOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, index 0, which is the recycler include handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // Root of the layout; its binding tag is cleared after mapping.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.xrecyclerview = (com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full refresh, because 0x4 & 0x6 is nonzero in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (xrecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 8 is recognized; any other id returns false without changing state.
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

    /**
     * The title reaches the title bar only on the next executeBindings, through bit 0x2.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXrecyclerview((com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXrecyclerview(com.pj.myregistermain.databinding.LayoutRecyclerviewBinding Xrecyclerview, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0x1 is outside mask 0x6, so a recycler change re-sends no title; the
                        // child redraws itself through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a setTitle that runs during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Example: with only 0x1 set, 0x1 & 0x6 is 0 and the title is not re-sent; with 0x2 or 0x4
        // set, it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Children run after the title has been set, so the title bar shows it in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(xrecyclerview);
    }

    public static ActivityEnterpriseAcceptOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseAcceptOrderListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEnterpriseAcceptOrderListBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_enterprise_accept_order_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityEnterpriseAcceptOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseAcceptOrderListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_enterprise_accept_order_list, null, false), bindingComponent);
    }

    public static ActivityEnterpriseAcceptOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEnterpriseAcceptOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or a view with no tag, with the actual tag in the
        // message.
        if (!"layout/activity_enterprise_accept_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterpriseAcceptOrderListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xrecyclerview
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
