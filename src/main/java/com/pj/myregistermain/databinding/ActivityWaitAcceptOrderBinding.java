/*
 * Binds a layout that holds an included title bar, a list view and an empty-state view; the title
 * string is its only variable and is passed to the included title binding. setTitle sets a dirty
 * bit and requests a rebind. executeBindings clears the bits under a lock, passes the title on
 * when needed, and then runs the include's own bindings.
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
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.ui.DisconnectionView;

public class ActivityWaitAcceptOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slots 2 and 3 from sViewsWithIds; this class only exposes them and never writes to them.
     */
    public final DisconnectionView empty;
    public final XRecyclerView recyclerview;
    /**
     * The included title binding at slot 1, not the root; the root LinearLayout is slot 0.
     */
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Dirty bits guarded by synchronized (this): 1 means mTitle changed and 2 means everything
     * must be redone.
     */
    private long mDirtyFlags;
    private String mTitle;

    public ActivityWaitAcceptOrderBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.empty = (DisconnectionView) bindings[3];
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because executeBindings tests mask 3, which includes it.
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
        // Also reports pending work left in the included title binding.
        return this.mboundView0.hasPendingBindings();
    }

    /**
     * Only id 8 is a variable here; any other id returns false, and a non-String value throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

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
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setTitle that runs during this pass is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Mask 3 covers a title change or a full invalidation; a null title is passed on as it is.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the include last so it applies the title just set.
        executeBindingsOn(this.mboundView0);
    }

    static {
        // The count 4 must match mapBindings: root, include, list, empty view.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }

    public static ActivityWaitAcceptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWaitAcceptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWaitAcceptOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wait_accept_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityWaitAcceptOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWaitAcceptOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wait_accept_order, null, false), bindingComponent);
    }

    public static ActivityWaitAcceptOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view without this layout's root tag, a null tag included, raises RuntimeException.
     */
    public static ActivityWaitAcceptOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_wait_accept_order_0".equals(view.getTag())) {
            return new ActivityWaitAcceptOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
