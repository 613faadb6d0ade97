/*
 * Connects the accept-order screen's view tree to two included layouts, a title bar and a
 * recycler-view layout, and forwards one title string into the title bar. Every inflate and bind
 * path ends in the constructor, which takes the root LinearLayout and both included bindings from
 * a three-slot array and then marks everything dirty. setTitle stores the value, sets a dirty bit
 * and requests a rebind. executeBindings later reads and clears the bits under the object lock,
 * pushes the title into the title binding when needed, and then runs both included bindings.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pj.myregistermain.R;

public class ActivitySpecialAcceptOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LayoutRecyclerviewBinding xrecyclerview;
    private String mTitle;
    /**
     * Dirty bits: 1 is a recycler-view field change, 2 is the title, and 4 is a full invalidation;
     * -1 holds until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags;
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Under root slot 0, the "layout_title" include fills slot 1 and the "layout_recyclerview"
        // include fills slot 2 of the array that mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"layout_title", "layout_recyclerview"}, new int[]{1, 2}, new int[]{R.layout.layout_title, R.layout.layout_recyclerview});
        sViewsWithIds = null;
    }

    public ActivitySpecialAcceptOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of locally observed fields; local field 0 is the recycler-view
        // binding, which is the only id that onFieldChange routes.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        // Registering an include as contained makes it part of this binding, so the
        // executeBindingsOn calls below can run it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.xrecyclerview = (LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.xrecyclerview);
        // setRootTag stores this binding on the root view, so later lookups on that view return
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 & 6 = 4 in executeBindings, so the first pass pushes the title even if setTitle
            // was never called and the title is still null.
            this.mDirtyFlags = 4;
        }
        this.mboundView0.invalidateAll();
        this.xrecyclerview.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // z starts true, so the method returns true when the title binding has pending work and
        // asks the recycler binding only when it does not.
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.mboundView0.hasPendingBindings()) {
            z = this.xrecyclerview.hasPendingBindings();
        }
        return z;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 8 is the title; any other id returns false and changes nothing.
            case 8:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Sets bit 2; the views change only later, when the requested rebind runs
            // executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeXrecyclerview((LayoutRecyclerviewBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeXrecyclerview(LayoutRecyclerviewBinding XRecyclerview, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 and returns true to report a change; every other field id is
            // ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setTitle that arrives
            // during this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        // Mask 6 covers bits 2 and 4: after setTitle the flags are 2, and 2 & 6 = 2, so the title
        // is forwarded.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView0.setTitle(Title);
        }
        // The includes run after they receive the title, so the title bar shows the new value in
        // this same pass.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.xrecyclerview);
    }

    public static ActivitySpecialAcceptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpecialAcceptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySpecialAcceptOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_special_accept_order, root, attachToRoot, bindingComponent);
    }

    public static ActivitySpecialAcceptOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpecialAcceptOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then passes the view
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_special_accept_order, null, false), bindingComponent);
    }

    public static ActivitySpecialAcceptOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpecialAcceptOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's variant-0 tag; any other view, including one with a
        // null tag, ends in a RuntimeException.
        if ("layout/activity_special_accept_order_0".equals(view.getTag())) {
            return new ActivitySpecialAcceptOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
