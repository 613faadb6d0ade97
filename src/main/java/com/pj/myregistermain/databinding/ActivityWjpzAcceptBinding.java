/*
 * Binds a root LinearLayout that holds two included layouts, a title bar and a recycler view
 * layout. The title is the only variable: setTitle stores it, sets bit 0x2 in a locked dirty mask
 * and requests a rebind. executeBindings then passes the title to the title bar binding before
 * running both included bindings.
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

public class ActivityWjpzAcceptBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final LayoutTitleBinding mboundView01;
    private String mTitle;
    public final LayoutRecyclerviewBinding xrecyclerview;
    /**
     * Bits: 0x1 means the recycler view binding changed, 0x2 the title was set and 0x4 a full
     * refresh; the mask starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit in view 0, the title bar at slot 1 and the recycler view layout at
        // slot 2, matching the constructor's casts. sViewsWithIds is null because no view is bound
        // by id alone.
        sIncludes.setIncludes(0, new String[]{"layout_title", "layout_recyclerview"}, new int[]{1, 2}, new int[]{R.layout.layout_title, R.layout.layout_recyclerview});
        sViewsWithIds = null;
    }

    public ActivityWjpzAcceptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView01 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.xrecyclerview = (LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is covered by mask 0x6, so the next pass rewrites the title even if setTitle was
            // never called.
            mDirtyFlags = 4;
        }
        mboundView01.invalidateAll();
        xrecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending if either included binding has any, because executeBindings runs
        // both.
        return mboundView01.hasPendingBindings() || xrecyclerview.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8, the title, is accepted; any other id returns false and changes nothing.
        switch (variableId) {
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
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the recycler view binding. Its field id 0 sets 0x1, which mask
                // 0x6 leaves out, so that change only causes the included bindings to be executed.
                return onChangeXrecyclerview((LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeXrecyclerview(LayoutRecyclerviewBinding Xrecyclerview, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen in one locked step, so a title set during the pass gets
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // 0x6 means the title bit (0x2) or a full refresh (0x4). Example: setTitle alone gives 0x2
        // & 0x6 = 0x2, so the new title reaches the title binding.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setTitle(Title);
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(xrecyclerview);
    }

    public static ActivityWjpzAcceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWjpzAcceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWjpzAcceptBinding) DataBindingUtil.<ActivityWjpzAcceptBinding>inflate(inflater, R.layout.activity_wjpz_accept, root, attachToRoot, bindingComponent);
    }

    public static ActivityWjpzAcceptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWjpzAcceptBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wjpz_accept, null, false), bindingComponent);
    }

    public static ActivityWjpzAcceptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWjpzAcceptBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException instead
        // of building a binding.
        if (!"layout/activity_wjpz_accept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWjpzAcceptBinding(bindingComponent, view);
    }
}
