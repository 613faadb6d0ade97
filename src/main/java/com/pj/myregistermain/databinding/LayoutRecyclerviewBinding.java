/*
 * Binds the views of the layout_recyclerview layout to fields so callers can reach them without
 * findViewById: a root FrameLayout holding an XRecyclerView and a DisconnectionView. The layout
 * declares no variables and no observed fields, so a binding pass only clears the dirty flags.
 * Callers get an instance through inflate or bind. Both end in the constructor, which maps the
 * views by index and leaves one rebind pending.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the shared list layout: the XRecyclerView and the view shown when it is empty.
 */
public class LayoutRecyclerviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices for mapBindings: slot 0 is the root, 1 the recycler view and 2 the empty
        // view, which is why three slots are requested in the constructor.
        sViewsWithIds.put(com.pj.myregistermain.R.id.recyclerview, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.empty, 2);
    }
    // views
    public final com.pj.myregistermain.ui.DisconnectionView empty;
    private final android.widget.FrameLayout mboundView0;
    public final com.pj.myregistermain.recyclerview.XRecyclerView recyclerview;

    public LayoutRecyclerviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.empty = (com.pj.myregistermain.ui.DisconnectionView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag was used to recognise this layout. Clearing it here and calling
        // setRootTag next attaches this binding to the root view instead.
        this.mboundView0.setTag(null);
        this.recyclerview = (com.pj.myregistermain.recyclerview.XRecyclerView) bindings[1];
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags has set every bit, and narrows them to
        // bit 0. hasPendingBindings then reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock so a concurrent invalidateAll is not lost.
            // With no variables there is nothing to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutRecyclerviewBinding>inflate(inflater, com.pj.myregistermain.R.layout.layout_recyclerview, root, attachToRoot, bindingComponent);
    }
    public static LayoutRecyclerviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRecyclerviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind's tag check, unlike the overload
        // above, which lets DataBindingUtil attach to root.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.layout_recyclerview, null, false), bindingComponent);
    }
    public static LayoutRecyclerviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRecyclerviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this string. Any other view fails with RuntimeException,
        // including a root whose tag an earlier binding already cleared to null.
        if (!"layout/layout_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecyclerviewBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
