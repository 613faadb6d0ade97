/*
 * Holds direct references to the views of the dialog_vip_notice layout so callers can reach them
 * without findViewById. Every static inflate or bind path ends in the constructor, which fetches
 * views from the array mapBindings builds, using the slot numbers set in sViewsWithIds, and casts
 * each into a final field. The layout declares no variables and observes no fields, so the
 * dirty-flag methods only record whether a rebind is pending and executeBindings writes nothing to
 * the views.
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

public class DialogVipNoticeBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the nine ids fill slots 1 to 9 and the constructor asks for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.pj.myregistermain.R.id.imageView, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_vip_grade, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textview, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView2, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_times, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textview1, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.textView11, 7);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_discount, 8);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_confirm, 9);
    }
    public final android.widget.ImageView imageView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textview;
    public final android.widget.TextView textview1;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvDiscount;
    public final android.widget.TextView tvTimes;
    public final android.widget.TextView tvVipGrade;

    public DialogVipNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Each index read below must match the slot given in sViewsWithIds; if the layout holds a
        // different widget type at that id, the cast throws ClassCastException while the binding
        // is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root, the one bind checks, once mapping has used it.
        this.mboundView0.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[7];
        this.textView2 = (android.widget.TextView) bindings[4];
        this.textview = (android.widget.TextView) bindings[3];
        this.textview1 = (android.widget.TextView) bindings[6];
        this.tvConfirm = (android.widget.TextView) bindings[9];
        this.tvDiscount = (android.widget.TextView) bindings[8];
        this.tvTimes = (android.widget.TextView) bindings[5];
        this.tvVipGrade = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this narrows it to bit 0
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set earlier are dropped and only the
                // full-rebind bit remains.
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
     * No variables are declared, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogVipNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVipNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (DialogVipNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_vip_notice, root,
                attachToRoot, bindingComponent);
    }

    public static DialogVipNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVipNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // any container; the result still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.dialog_vip_notice, null, false), bindingComponent);
    }

    public static DialogVipNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogVipNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from dialog_vip_notice carries this tag; a view from any other
        // layout makes this throw.
        if (!"layout/dialog_vip_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVipNoticeBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
