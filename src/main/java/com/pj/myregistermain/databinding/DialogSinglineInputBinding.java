/*
 * Binds an inflated dialog_singline_input tree to typed fields: the EditText etInput, the Button
 * ibDelete, and the btnCancel and btnConfirm buttons under a LinearLayout root. No variables or
 * expressions are bound here, so reading and clearing the text and handling clicks are left to the
 * code holding the binding. A single dirty bit is set on construction or by invalidateAll and
 * cleared by executeBindings. Instances are made by the static inflate and bind methods, which
 * check the root's layout tag.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the single-line input dialog: the input with its clear button, cancel and confirm.
 */
public class DialogSinglineInputBinding extends android.databinding.ViewDataBinding  {

    /**
     * No includes; et_input, ib_delete, btn_cancel and btn_confirm get slots 1 to 4 in the map
     * below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers, not the field order, decide what the constructor reads: et_input 1,
        // ib_delete 2, btn_cancel 3, btn_confirm 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.et_input, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.ib_delete, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.btn_cancel, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.btn_confirm, 4);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnConfirm;
    public final android.widget.EditText etInput;
    /**
     * Typed as Button, so the constructor's cast requires the layout's ib_delete to be a Button or
     * one of its subclasses.
     */
    public final android.widget.Button ibDelete;
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills five slots; super receives 0 because no observable fields are watched.
     */
    public DialogSinglineInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnConfirm = (android.widget.Button) bindings[4];
        this.etInput = (android.widget.EditText) bindings[1];
        this.ibDelete = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so the same view cannot be bound twice through bind().
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 and requests a rebind; nothing depends on the bit beyond
     * hasPendingBindings.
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
     * No variables are declared, so this returns false for every id.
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
     * Takes and zeroes the flags under the lock; the input text is never read or written here, so
     * a rebind leaves whatever was typed intact.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogSinglineInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogSinglineInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogSinglineInputBinding>inflate(inflater, com.pj.myregistermain.R.layout.dialog_singline_input, root, attachToRoot, bindingComponent);
    }
    public static DialogSinglineInputBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then checks the tag through bind.
     */
    public static DialogSinglineInputBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.dialog_singline_input, null, false), bindingComponent);
    }
    public static DialogSinglineInputBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged layout/dialog_singline_input_0 is accepted; any other tag, null included,
     * throws RuntimeException.
     */
    public static DialogSinglineInputBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_singline_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSinglineInputBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
