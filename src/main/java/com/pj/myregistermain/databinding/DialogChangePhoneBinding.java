/*
 * Holds typed references to the views of the dialog_change_phone layout: two EditText fields,
 * three TextViews and the root LinearLayout. The layout declares no variables and no includes, so
 * setVariable always returns false, onFieldChange never asks for a rebind, and executeBindings
 * only clears the dirty mask. Callers read and change these views directly.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class DialogChangePhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText etCode;
    public final EditText etPhone;
    private final LinearLayout mboundView0;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvGetCode;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Five views found by id go to slots 1 to 5, and slot 0 is the root, which is why
        // mapBindings is given 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public DialogChangePhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields are reserved, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[2];
        this.etPhone = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[4];
        this.tvConfirm = (TextView) bindings[5];
        this.tvGetCode = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; it makes hasPendingBindings true until the
            // next executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is rejected and no state changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound to data, so the pass only resets the mask, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogChangePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChangePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogChangePhoneBinding) DataBindingUtil.<DialogChangePhoneBinding>inflate(inflater, R.layout.dialog_change_phone, root, attachToRoot, bindingComponent);
    }

    public static DialogChangePhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChangePhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_change_phone, null, false), bindingComponent);
    }

    public static DialogChangePhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChangePhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag; any other view causes a
        // RuntimeException that shows the tag it found.
        if (!"layout/dialog_change_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangePhoneBinding(bindingComponent, view);
    }
}
