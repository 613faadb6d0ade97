/*
 * Binds the doctor-list layout: three TextViews for grade, accept-count and availability, an
 * XRecyclerView, and a FloatingActionButton meant for back-to-top. It also keeps the included
 * title bar showing mTitle. Slots from the static tables feed the constructor's casts. Changes to
 * the title or a full invalidation set dirty bits. executeBindings later consumes those bits and
 * forwards the title into the child LayoutTitleBinding.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the special-department doctor list: three filters, the list and a back-to-top button.
 */
public class ActivitySdDoctorListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, title bar 1, then tvDoctorGrade 2, tvAcceptCount 3, tvAvailable 4,
        // recyclerview 5 and backTop 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_doctor_grade, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_accept_count, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_available, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.recyclerview, 5);
        // Each slot value here must match the index read in the constructor. Moving one without
        // the other binds the wrong view or fails a cast.
        sViewsWithIds.put(com.pj.myregistermain.R.id.back_top, 6);
    }
    // views
    public final android.support.design.widget.FloatingActionButton backTop;
    private final android.widget.LinearLayout mboundView0;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView1;
    public final com.pj.myregistermain.recyclerview.XRecyclerView recyclerview;
    public final android.widget.TextView tvAcceptCount;
    public final android.widget.TextView tvAvailable;
    public final android.widget.TextView tvDoctorGrade;
    // variables
    private java.lang.String mTitle;

    public ActivitySdDoctorListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 must cover the highest slot (6) plus one, or mapBindings cannot store every
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backTop = (android.support.design.widget.FloatingActionButton) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root so only the binding tag set by setRootTag
        // remains.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.recyclerview = (com.pj.myregistermain.recyclerview.XRecyclerView) bindings[5];
        this.tvAcceptCount = (android.widget.TextView) bindings[3];
        this.tvAvailable = (android.widget.TextView) bindings[4];
        this.tvDoctorGrade = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten to 0x2 rather than ORed. Whatever bits were pending, the
                // next pass treats the whole layout as changed.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own mask is 0. Pending work in the title bar alone
        // still counts as pending.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 goes to setTitle, and the cast throws ClassCastException if the value is not a
            // String. Every other id reports false.
            case 8 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Setting bit 0 under the lock pairs with the locked read-and-clear in
            // executeBindings, so the change is not dropped between passes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no observed-field change ever triggers a rebind here.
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
        // Example: the constructor leaves the mask at 0x2, and 0x2 & 0x3 = 2, so the first pass
        // sends the title (possibly null) to the title bar.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTitle(title);
        }
        executeBindingsOn(mboundView1);
    }
    public static ActivitySdDoctorListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySdDoctorListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySdDoctorListBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_sd_doctor_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySdDoctorListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySdDoctorListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_sd_doctor_list, null, false), bindingComponent);
    }
    public static ActivitySdDoctorListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySdDoctorListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the offending tag when the view was not inflated from
        // activity_sd_doctor_list.
        if (!"layout/activity_sd_doctor_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySdDoctorListBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
