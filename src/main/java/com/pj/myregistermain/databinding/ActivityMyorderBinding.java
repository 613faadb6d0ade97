/*
 * Binds the inflated order-list screen: an included title bar plus four RelativeLayout rows for
 * the order kinds, which are exposed as public fields. Only the title string is bound, and it is
 * forwarded to the include. Bits in mDirtyFlags track change in the include (0x1), title (0x2) and
 * invalidate-all (0x4). setTitle, invalidateAll and the include's change callback set these bits
 * under the object's lock. executeBindings clears them and pushes the title when 0x2 or 0x4 was
 * set.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityMyorderBinding extends ViewDataBinding {
    /**
     * Six slots: the root (slot 0), layout_title (slot 1) and the four id-mapped rows in slots 2
     * through 5.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Maps row ids to slots, and the constructor reads them back by these indexes:
        // special_order is slot 3 and pz_order is slot 4, so their field order differs from their
        // slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normal_order, 2);
        sViewsWithIds.put(R.id.special_order, 3);
        sViewsWithIds.put(R.id.pz_order, 4);
        sViewsWithIds.put(R.id.severe_illness_order, 5);
    }
    private String mTitle;

    /**
     * -1L means all bits are dirty until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    public final com.pj.myregistermain.databinding.LayoutTitleBinding neworderdetailsIcTitle;
    public final android.widget.RelativeLayout normalOrder;
    public final android.widget.RelativeLayout pzOrder;
    public final android.widget.RelativeLayout severeIllnessOrder;
    public final android.widget.RelativeLayout specialOrder;

    public ActivityMyorderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which is the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.neworderdetailsIcTitle = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.neworderdetailsIcTitle);
        this.normalOrder = (android.widget.RelativeLayout) bindings[2];
        this.pzOrder = (android.widget.RelativeLayout) bindings[4];
        this.severeIllnessOrder = (android.widget.RelativeLayout) bindings[5];
        this.specialOrder = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the pending bits with 0x4, which the 0x6 mask accepts.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the include, so its views rebind on the next pass.
        neworderdetailsIcTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if the include has pending work, even when this binding's own
        // flags are clear.
        if (neworderdetailsIcTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 8 is title; any other id returns false.
            case 8 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORs the bit so that a pending invalidate-all (0x4) survives.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners for id 8, then schedules a rebind pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNeworderdetailsIcTitle((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNeworderdetailsIcTitle(com.pj.myregistermain.databinding.LayoutTitleBinding NeworderdetailsIcTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the include sets 0x1 and returns true; other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a concurrent setTitle sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0x6 covers title and invalidate-all; flags of 0x1 alone, from the include's change,
        // skip the title push.
        if ((dirtyFlags & 0x6L) != 0) {

                this.neworderdetailsIcTitle.setTitle(title);
        }
        // Runs the include's pending bindings immediately, so the title appears in this pass.
        executeBindingsOn(neworderdetailsIcTitle);
    }

    public static ActivityMyorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMyorderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_myorder, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityMyorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.activity_myorder, null, false), bindingComponent);
    }

    public static ActivityMyorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException that includes the tag it found.
        if (!"layout/activity_myorder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyorderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): neworderdetailsIcTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
