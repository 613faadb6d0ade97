/*
 * Gives typed access to an inflated dialog_order_submit tree: a LinearLayout root holding the
 * tvNotice and tvConfirm text views. Nothing is bound from data, so any notice text or click
 * handling is set by whoever holds the fields. The binding itself only marks one dirty bit at
 * construction and clears it in executeBindings. The static methods either inflate the layout or
 * wrap an existing view, checking its layout tag first.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the order-submitted dialog: a notice and a confirm button.
 */
public class DialogOrderSubmitBinding extends android.databinding.ViewDataBinding  {

    /**
     * tv_notice goes to slot 1 and tv_confirm to slot 2; the constructor reads them back by these
     * indices, so the map and the casts must change together.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_notice, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_confirm, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvNotice;

    /**
     * Three slots are filled: root, notice and confirm. The 0 given to super means no observable
     * fields, hence onFieldChange always returns false.
     */
    public DialogOrderSubmitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag makes a second bind() over this view fail its check.
        this.mboundView0.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.tvNotice = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // the first pass runs.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x1 whatever they held, including the all-ones starting value,
     * then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the long flags under the same lock that invalidateAll and executeBindings use, so it
     * never sees a half-written value.
     */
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
     * Rejects every id, because the layout declares no variables.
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
     * The whole pass is taking and zeroing the flags; the text views are never written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogOrderSubmitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderSubmitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogOrderSubmitBinding>inflate(inflater, com.pj.myregistermain.R.layout.dialog_order_submit, root, attachToRoot, bindingComponent);
    }
    public static DialogOrderSubmitBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogOrderSubmitBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.dialog_order_submit, null, false), bindingComponent);
    }
    public static DialogOrderSubmitBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the tag equals layout/dialog_order_submit_0; putting the
     * literal first keeps a null tag from causing a NullPointerException.
     */
    public static DialogOrderSubmitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_order_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOrderSubmitBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
