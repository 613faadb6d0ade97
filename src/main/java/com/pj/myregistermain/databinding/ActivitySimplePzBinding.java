/*
 * Wraps an inflated activity_simple_pz tree that has only a root LinearLayout and no variables, so
 * the binding does little beyond tracking one dirty bit. The constructor maps a single slot, marks
 * the binding dirty and requests a rebind. executeBindings then just clears the bit, after which
 * hasPendingBindings reports false. The static inflate and bind methods build instances after
 * checking the root's layout tag.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for activity_simple_pz; it binds only the root.
 */
public class ActivitySimplePzBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null because the layout has no includes and no views with ids, so mapBindings fills
     * only slot 0, the root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * The slot count of 1 covers only the root. Because no observable fields are tracked (the 0
     * passed to super), onFieldChange ignores every change.
     */
    public ActivitySimplePzBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, so binding this same view a second time
        // fails bind()'s tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 rather than ORing it, then schedules a rebind; after construction,
     * this is the only path that makes the flags nonzero again.
     */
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

    /**
     * No variables exist, so every id is rejected with false and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock; with no expressions to evaluate, clearing them is
     * the whole pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySimplePzBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySimplePzBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySimplePzBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_simple_pz, root, attachToRoot, bindingComponent);
    }
    public static ActivitySimplePzBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so there are no parent layout params and the view is not
     * attached, then routes through bind so the tag is checked.
     */
    public static ActivitySimplePzBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_simple_pz, null, false), bindingComponent);
    }
    public static ActivitySimplePzBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than layout/activity_simple_pz_0, null included, throws RuntimeException;
     * calling equals on the string literal avoids a NullPointerException on a null tag.
     */
    public static ActivitySimplePzBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_simple_pz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySimplePzBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
