/*
 * Binds the department screen, which has a root LinearLayout, a ListView, a FrameLayout and an
 * included title bar, and it forwards a single title to the title bar. setTitle sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the flags under the
 * lock and then pushes the title when either bit is set. The list and the container view are
 * exposed as fields only and carry no bound values.
 */
package com.pj.myregistermain.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.pj.myregistermain.R;

public class ActivityDepartmentBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final android.widget.LinearLayout activityRegion;
    public final android.widget.FrameLayout fragmentContainer;
    public final android.widget.ListView listview;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private String mTitle;

    // binding indexes of the included title layout and of the views with ids
    static {
        // Four slots: the root (0), the title include (1), the list (2) and the container (3).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public ActivityDepartmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityRegion = (android.widget.LinearLayout) bindings[0];
        this.activityRegion.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[3];
        this.listview = (android.widget.ListView) bindings[2];
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Here the invalidation bit is 0x2, because this binding has only one variable
                // bit.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 8, the title, is accepted; any other id returns false.
            case 8 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x3 covers both bits. After only setTitle the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // title is pushed. A null title is forwarded as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the included title bar's pending bindings on every pass.
        executeBindingsOn(mboundView0);
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDepartmentBinding>inflate(inflater, R.layout.activity_department, root, attachToRoot, bindingComponent);
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is not attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.activity_department, null, false), bindingComponent);
    }
    public static ActivityDepartmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepartmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws instead of being cast as this layout.
        if (!"layout/activity_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepartmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
