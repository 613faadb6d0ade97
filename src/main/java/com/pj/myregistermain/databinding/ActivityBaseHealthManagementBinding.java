/*
 * Connects the activity_base_health_management layout to a single title variable and passes it to
 * an included title bar binding. setTitle stores the text, sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits, forwards the title when it changed or everything was
 * invalidated, and runs the child. This binding observes no fields of its own, so the title setter
 * and invalidateAll are the only ways to mark it dirty.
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
import android.widget.RelativeLayout;

import com.pj.myregistermain.R;

public class ActivityBaseHealthManagementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the title was set and bit 2 means full invalidation; executeBindings tests them
     * together with mask 3.
     */
    private long mDirtyFlags;
    private String mTitle;
    public final LinearLayout ll;
    /**
     * Holds the included title bar binding from slot 1; the root RelativeLayout is mboundView01 in
     * slot 0.
     */
    private final LayoutTitleBinding mboundView0;
    private final RelativeLayout mboundView01;
    public final RelativeLayout rlConfirm;
    public final View view;

    static {
        // Five slots: root 0, title bar include 1, and views reached by id only in 2–4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.rl_confirm, 4);
    }

    public ActivityBaseHealthManagementBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Overwritten with 2 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ll = (LinearLayout) bindings[3];
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.rlConfirm = (RelativeLayout) bindings[4];
        this.view = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the next pass pushes the title again even if it was never
            // set, passing null in that case.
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
        // With no own flags set, the result depends only on the title bar child.
        return this.mboundView0.hasPendingBindings();
    }

    /**
     * Only id 8, the title, is recognized; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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

    /**
     * Marks bit 1; the included title bar changes in the next pass, not here.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a title set during the pass is applied in the
            // following one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the child after its title has been set, so both changes land in one pass.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityBaseHealthManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseHealthManagementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBaseHealthManagementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_health_management, root, attachToRoot, bindingComponent);
    }

    public static ActivityBaseHealthManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseHealthManagementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base_health_management, null, false), bindingComponent);
    }

    public static ActivityBaseHealthManagementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseHealthManagementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout's root, including an untagged view,
        // with a RuntimeException.
        if ("layout/activity_base_health_management_0".equals(view.getTag())) {
            return new ActivityBaseHealthManagementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
