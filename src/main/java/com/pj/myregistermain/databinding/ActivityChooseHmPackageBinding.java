/*
 * Binds the package choice screen, which holds two ColorFilterImageView fields and a private
 * included title bar binding. The constructor maps four slots, marks everything dirty and requests
 * a first bind. setTitle, or setVariable with id 8, stores a title string and requests a rebind.
 * executeBindings then forwards the title into the title bar when the title or invalidation bit is
 * set, and runs the title bar's bindings.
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
import com.pj.myregistermain.ui.ColorFilterImageView;

public class ActivityChooseHmPackageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ColorFilterImageView cfivBase;
    public final ColorFilterImageView cfivTeam;
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    private String mTitle;
    /**
     * Bit 1 marks a title change and bit 2 a full invalidation; executeBindings tests both with
     * mask 3.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes layout_title, whose binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cfiv_base, 2);
        sViewsWithIds.put(R.id.cfiv_team, 3);
    }

    public ActivityChooseHmPackageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills four slots: the root LinearLayout at 0, the title bar binding at 1 and the two
        // image views at 2 and 3, matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cfivBase = (ColorFilterImageView) bindings[2];
        this.cfivTeam = (ColorFilterImageView) bindings[3];
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker checked by bind.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which passes the mask-3 test, so a full invalidation always pushes
            // the title again.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or the included title bar has unprocessed changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 8 and casts its value to String; other ids return false.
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
        // Stores before marking bit 1 so the next executeBindings reads the new value.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * No observed fields exist here, so this never marks anything dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and resets the flags atomically, so a concurrent setTitle is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;

        // For example, flags of 2 after invalidateAll give 2 & 3 = 2, so the current title,
        // possibly null, is set on the title bar.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setTitle(title);
        }
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityChooseHmPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseHmPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChooseHmPackageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_hm_package, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseHmPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseHmPackageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_hm_package, null, false), bindingComponent);
    }

    public static ActivityChooseHmPackageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseHmPackageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, null included, makes bind throw
        // RuntimeException.
        if ("layout/activity_choose_hm_package_0".equals(view.getTag())) {
            return new ActivityChooseHmPackageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
