/*
 * Connects the special-department detail screen's view tree to an included title-bar binding and
 * exposes its XRecyclerView directly; one title string is the only variable. The constructor maps
 * a three-slot array (the root RelativeLayout, the title include, and the recycler view found by
 * id) and then marks everything dirty. setTitle stores the value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock, passes the title to the
 * title binding when needed, and then runs that binding.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pj.myregistermain.R;
import com.pj.myregistermain.recyclerview.XRecyclerView;

public class ActivitySpecialDepartmentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout activitySpecialDepartmentDetail;
    public final XRecyclerView recyclerview;
    private String mTitle;
    /**
     * Bit 1 is the title and bit 2 a full invalidation; -1 holds until the constructor's
     * invalidateAll sets 2.
     */
    private long mDirtyFlags;
    private final LayoutTitleBinding mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        // The recycler view is not an include, so mapBindings finds it by this id and places it in
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public ActivitySpecialDepartmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activitySpecialDepartmentDetail = (RelativeLayout) bindings[0];
        this.activitySpecialDepartmentDetail.setTag(null);
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // Only the include is registered as contained; the recycler view is a plain view that
        // executeBindings never touches.
        this.recyclerview = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 & 3 = 2, so the first pass forwards the title even while it is still null.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Without its own dirty bits, the binding still reports pending work if the title bar has
        // any.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 8 is the title; any other id returns false.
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
            // Sets bit 1; the title bar updates only when the requested rebind reaches
            // executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setTitle's bit for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        // Mask 3 covers both bits: a title change alone gives 1 & 3 = 1, and invalidateAll gives 2
        // & 3 = 2.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setTitle(Title);
        }
        executeBindingsOn(this.mboundView0);
    }

    public static ActivitySpecialDepartmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpecialDepartmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySpecialDepartmentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_special_department_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySpecialDepartmentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpecialDepartmentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_special_department_detail, null, false), bindingComponent);
    }

    public static ActivitySpecialDepartmentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySpecialDepartmentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's variant-0 tag; any other tag, or none, ends in a
        // RuntimeException.
        if ("layout/activity_special_department_detail_0".equals(view.getTag())) {
            return new ActivitySpecialDepartmentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
