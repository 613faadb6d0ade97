/*
 * Holds typed references into an inflated dialog_choose_gender tree: two RelativeLayout rows,
 * rlMale and rlFemale, each with its own CheckBox, under a LinearLayout root. No values are bound,
 * so callers read and wire these public fields themselves. The binding only keeps the one dirty
 * bit that construction sets and executeBindings clears. The static inflate and bind methods
 * create instances and reject a view whose tag is not this layout's marker.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the gender dialog: a male and a female row, each with its check box.
 */
public class DialogChooseGenderBinding extends android.databinding.ViewDataBinding  {

    /**
     * No includes; the id map below assigns the four views with ids to slots 1 to 4, and slot 0 is
     * left for the root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this map, not from field order: rl_male 1, cb_male 2, rl_female
        // 3, cb_female 4, the indices the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_male, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_male, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_female, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.cb_female, 4);
    }
    // views
    public final android.widget.CheckBox cbFemale;
    public final android.widget.CheckBox cbMale;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlFemale;
    public final android.widget.RelativeLayout rlMale;

    /**
     * mapBindings fills five slots, the root plus four ids. If the layout's view types change, the
     * casts below throw ClassCastException. super gets 0 because nothing observable is tracked.
     */
    public DialogChooseGenderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbFemale = (android.widget.CheckBox) bindings[4];
        this.cbMale = (android.widget.CheckBox) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Dropping the root's layout tag means a repeated bind() on the same view throws.
        this.mboundView0.setTag(null);
        this.rlFemale = (android.widget.RelativeLayout) bindings[3];
        this.rlMale = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Starts dirty, so hasPendingBindings stays true until the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 and requests a rebind; no expression depends on the bit, only
     * hasPendingBindings reads it.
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
     * Always false: there are no variables, so setVariable never stores anything.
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
     * Only clears the flags under the lock; the check boxes' checked state is never touched here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogChooseGenderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogChooseGenderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogChooseGenderBinding>inflate(inflater, com.pj.myregistermain.R.layout.dialog_choose_gender, root, attachToRoot, bindingComponent);
    }
    public static DialogChooseGenderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then passes the view to bind so the tag check runs; the result is
     * not attached to any ViewGroup.
     */
    public static DialogChooseGenderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.dialog_choose_gender, null, false), bindingComponent);
    }
    public static DialogChooseGenderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged layout/dialog_choose_gender_0; a null or different tag throws
     * RuntimeException instead of creating a binding over the wrong tree.
     */
    public static DialogChooseGenderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_choose_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseGenderBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
