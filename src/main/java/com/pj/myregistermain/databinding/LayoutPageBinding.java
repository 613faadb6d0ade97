/*
 * Binds the layout_page tree, a FrameLayout root that includes layout_recyclerview, and exposes
 * the included part as a nested binding in xrecyclerview. This binding forwards invalidateAll,
 * hasPendingBindings and executeBindings to the child, so the parent and child rebind together. It
 * also observes the child as local field 0, so a change the child reports with field id 0 sets
 * dirty bit 0x1L and leads to a rebind. Bit 0x2L marks a full invalidation.
 */
package com.pj.myregistermain.databinding;

import android.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LayoutPageBinding extends ViewDataBinding {
    /**
     * Sized for the 2-slot array. setIncludes(0, ...) records that the root in slot 0 holds one
     * include, tagged layout_recyclerview, which lands in slot 1 and is built from
     * R.layout.layout_recyclerview.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * No id-bearing views besides the include need fields, so no id map is supplied.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_recyclerview"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_recyclerview});
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.pj.myregistermain.databinding.LayoutRecyclerviewBinding xrecyclerview;

    public LayoutPageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed local field: the included binding, which arrives in onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds a ready child binding rather than a view, because it was listed in
        // sIncludes.
        this.xrecyclerview = (com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) bindings[1];
        // Registers this binding as the child's container, so the child's rebind requests are
        // handled through this parent.
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2L, then invalidates the child too, so one invalidation refreshes
                // both.
                mDirtyFlags = 0x2L;
        }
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
        // Reports pending work while the child still has some, even when this binding's own flags
        // are zero.
        if (xrecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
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
        // Only fieldId 0 marks bit 0x1L and returns true to request a rebind; any other field id
        // is ignored and returns false.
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
        // Runs the child's pending bindings after this binding's flags are cleared, whichever bit
        // was set.
        executeBindingsOn(xrecyclerview);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xrecyclerview
        flag 1 (0x2L): null
    flag mapping end*/
    public static LayoutPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_page, including its recyclerview part, and returns the
        // binding built from the tagged root.
        return (LayoutPageBinding)android.databinding.DataBindingUtil.<LayoutPageBinding>inflate(inflater, com.pj.myregistermain.R.layout.layout_page, root, attachToRoot, bindingComponent);
    }
    public static LayoutPageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.layout_page, null, false), bindingComponent);
    }
    public static LayoutPageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutPageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/layout_page_0" is accepted; any other tag, or a null tag,
        // throws.
        if (!"layout/layout_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPageBinding(bindingComponent, view);
    }
}
