/*
 * Binds the normal-accept screen, whose root holds two included layouts: a title bar and a
 * recycler view layout. It holds one String title, forwards it to the title include, and runs both
 * includes' pending bindings on every pass. mDirtyFlags records a change reported by the recycler
 * include (bit 1), a title change (bit 2) and a full invalidate (bit 4). executeBindings reads and
 * clears these bits under the lock and pushes the title only when bit 2 or 4 is set. Instances
 * come from the static inflate and bind factories, which check the layout tag.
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

public class ActivityNormalAcceptBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * No views are captured by id, so the three slots are the root at 0, the title include at 1
     * and the recycler include at 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    private long mDirtyFlags;
    private String mTitle;
    public final LayoutRecyclerviewBinding xrecyclerview;

    static {
        // Both includes sit inside the root view at slot 0.
        sIncludes.setIncludes(0, new String[]{"layout_title", "layout_recyclerview"}, new int[]{1, 2}, new int[]{R.layout.layout_title, R.layout.layout_recyclerview});
    }

    public ActivityNormalAcceptBinding(DataBindingComponent bindingComponent, View root) {
        // One local field observer; onFieldChange routes local field 0 to the recycler include.
        super(bindingComponent, root, 1);
        // All bits start set until invalidateAll narrows them to 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.xrecyclerview = (LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 alone, which is inside mask 6, so the next pass pushes the title
            // even if no setTitle happened.
            this.mDirtyFlags = 4;
        }
        this.mboundView0.invalidateAll();
        // Both includes are invalidated so each redoes all its own bindings.
        this.xrecyclerview.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else if (this.xrecyclerview.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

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

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 2 marks a title change; bit 1 is reserved for recycler include changes.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Any local field id other than 0 reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeXrecyclerview((LayoutRecyclerviewBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true to request a rebind; other field ids are ignored.
     */
    private boolean onChangeXrecyclerview(LayoutRecyclerviewBinding Xrecyclerview, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Mask 6 tests the title and invalidate bits, so bit 1 alone from the recycler include
        // skips the title. Example: flags 1 give 1 & 6 = 0, while flags 2 give 2 and push it.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Both includes run their pending bindings on every pass, regardless of which bits were
        // set.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.xrecyclerview);
    }

    public static ActivityNormalAcceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalAcceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNormalAcceptBinding) DataBindingUtil.inflate(inflater, R.layout.activity_normal_accept, root, attachToRoot, bindingComponent);
    }

    public static ActivityNormalAcceptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalAcceptBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_normal_accept, null, false), bindingComponent);
    }

    public static ActivityNormalAcceptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalAcceptBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag
        // actually found.
        if ("layout/activity_normal_accept_0".equals(view.getTag())) {
            return new ActivityNormalAcceptBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
