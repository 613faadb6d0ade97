/*
 * Exposes the views of an inflated dialog_show_paycode tree: the RadioGroup ll with the
 * RadioButtons cbWechat and cbAli, and the ImageView ivCode, under a LinearLayout root. No
 * variables or expressions exist, so the selection and the image are handled entirely by the code
 * holding these fields. The binding keeps a single dirty bit, set at construction and by
 * invalidateAll and cleared in executeBindings. The static inflate and bind methods create it
 * after checking the root's layout tag.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the pay-code dialog: the channel choice and the QR code image.
 */
public class DialogShowPaycodeBinding extends android.databinding.ViewDataBinding  {

    /**
     * No includes; four ids map to slots 1 to 4 below, and slot 0 is the root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll is slot 1, cb_wechat 2, cb_ali 3 and iv_code 4; the constructor reads these exact
        // indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.ll, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_wechat, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_ali, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv_code, 4);
    }
    // views
    public final android.widget.RadioButton cbAli;
    public final android.widget.RadioButton cbWechat;
    public final android.widget.ImageView ivCode;
    public final android.widget.RadioGroup ll;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Five slots are mapped; if the layout's ll is not a RadioGroup, or the buttons are not
     * RadioButtons, the casts throw ClassCastException.
     */
    public DialogShowPaycodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbAli = (android.widget.RadioButton) bindings[3];
        this.cbWechat = (android.widget.RadioButton) bindings[2];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.ll = (android.widget.RadioGroup) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its layout marker tag here, so calling bind() on the same view again is
        // rejected.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends dirty, with a rebind requested.
        invalidateAll();
    }

    /**
     * Writes 0x1 under the lock, discarding any other bits, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has zeroed the flags, and again after each
     * invalidateAll.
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
     * There are no variables; any id returns false and the value is dropped.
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
     * Clears the flags under the lock that invalidateAll also takes; the radio buttons' checked
     * state and the image are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogShowPaycodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogShowPaycodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogShowPaycodeBinding>inflate(inflater, com.pj.myregistermain.R.layout.dialog_show_paycode, root, attachToRoot, bindingComponent);
    }
    public static DialogShowPaycodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent layout params, then hands the view to bind for the tag
     * check.
     */
    public static DialogShowPaycodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.dialog_show_paycode, null, false), bindingComponent);
    }
    public static DialogShowPaycodeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any tag other than layout/dialog_show_paycode_0, null included, makes this throw
     * RuntimeException.
     */
    public static DialogShowPaycodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_show_paycode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShowPaycodeBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
