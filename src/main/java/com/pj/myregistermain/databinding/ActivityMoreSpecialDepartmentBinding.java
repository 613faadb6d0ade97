/*
 * Binds the activity_more_special_department layout: it looks up the root RelativeLayout, an
 * included title layout, a RecyclerView and a TextView, and forwards one String variable, the
 * title, into the included title binding. setTitle sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock, pushes the title to the
 * child binding and runs the child's own pending bindings.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityMoreSpecialDepartmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound views in all; the include entry says the root at index 0 holds layout_title,
        // whose binding lands at index 1 of the array that mapBindings returns.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // Views with ids but no expressions: recyclerview takes slot 2 and no_more slot 3,
        // matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.no_more, 3);
    }
    // views
    public final android.widget.RelativeLayout activityMoreSpecialDepartment;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    public final android.widget.TextView noMore;
    public final android.support.v7.widget.RecyclerView recyclerview;
    // variables
    private String mTitle;

    public ActivityMoreSpecialDepartmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument 0 means this binding observes no fields of its own, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityMoreSpecialDepartment = (android.widget.RelativeLayout) bindings[0];
        this.activityMoreSpecialDepartment.setTag(null);
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Registers the title binding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView0);
        this.noMore = (android.widget.TextView) bindings[3];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-invalidate bit 0x2 and schedules
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings rather than running it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title binding can have pending work even when this binding's own flags are
        // all clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the same id setTitle passes to notifyPropertyChanged; a value of another
            // type throws ClassCastException, and other ids return false so the caller can tell
            // nothing was set.
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(@android.support.annotation.Nullable String Title) {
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
            // Flags are copied and cleared in one locked step; a setter that runs after this point
            // sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x3 covers the title bit and the full-invalidate bit: after setTitle the flags are
        // 0x1, 0x1 & 0x3 is nonzero, so the title is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the child's pending bindings now, so the title it just received shows in the same
        // pass.
        executeBindingsOn(mboundView0);
    }

    public static ActivityMoreSpecialDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreSpecialDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMoreSpecialDepartmentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_more_special_department, root, attachToRoot, bindingComponent);
    }

    public static ActivityMoreSpecialDepartmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreSpecialDepartmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_more_special_department, null, false), bindingComponent);
    }

    public static ActivityMoreSpecialDepartmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoreSpecialDepartmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or any other string, such as the root of a different layout, is
        // rejected before any views are looked up.
        if (!"layout/activity_more_special_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreSpecialDepartmentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}
