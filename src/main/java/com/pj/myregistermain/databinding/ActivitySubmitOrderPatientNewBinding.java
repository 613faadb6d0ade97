/*
 * Holds typed references to the activity_submit_order_patient_new layout, a tab strip and a pager
 * under an included title bar whose binding receives the one string variable, the title. The
 * constructor fills 4 slots (root LinearLayout 0, title include 1, tabs 2, pager 3) and calls
 * invalidateAll. setTitle and invalidateAll only set bits in mDirtyFlags, and executeBindings
 * clears them and passes the title to the include. Nothing here listens to the include's own field
 * changes.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pj.myregistermain.R;

public class ActivitySubmitOrderPatientNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout normalOrderTab;
    public final ViewPager viewpager;
    /**
     * Root LinearLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Binding of the included title bar, taken from slot 1; it receives the title in
     * executeBindings.
     */
    @NonNull
    private final LayoutTitleBinding mboundView0;
    /**
     * Bits guarded by synchronized(this): 1 is set by setTitle and 2 by invalidateAll; zero means
     * nothing to bind.
     */
    private long mDirtyFlags;
    @Nullable
    private String mTitle;

    public ActivitySubmitOrderPatientNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed field slots, which is why onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Maps the root into 4 slots using the static tables; each cast below depends on those
        // slot numbers.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.normalOrderTab = (TabLayout) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with 2, which the mask 3 in executeBindings covers, and
            // invalidates the include as well.
            this.mDirtyFlags = 2L;
        }

        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding has dirty bits, otherwise whatever the include reports.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts only id 8, the id setTitle announces; other ids return false, and a non-String value
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                this.setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Marks bit 1 and schedules a rebind; the include gets the value only in executeBindings, so
     * the last call before a pass wins.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.mTitle;
        // Mask 3 covers bits 1 and 2. After construction the flags are 2, and 2 & 3 = 2, so the
        // title (null if unset) is sent; after setTitle alone, 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setTitle(title);
        }

        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivitySubmitOrderPatientNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitOrderPatientNewBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySubmitOrderPatientNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_submit_order_patient_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubmitOrderPatientNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitOrderPatientNewBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_submit_order_patient_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubmitOrderPatientNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitOrderPatientNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag carried by this layout's root. Other views throw RuntimeException, and
        // since the constructor clears the tag, binding the same root twice throws too.
        if (!"layout/activity_submit_order_patient_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySubmitOrderPatientNewBinding(bindingComponent, view);
        }
    }

    static {
        // 4 slots: root 0, the include at 1 under the root, and the two views with ids at 2 and 3;
        // this count must match the constructor's mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_order_tab, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
}
