/*
 * Connects the hospital list layout to its views and keeps the title bar and the recycler include
 * up to date. mapBindings fills a 7-slot array, and from it the constructor takes the search box,
 * the region and sort labels, ll and two includes, each with its own binding. The recycler binding
 * is observed as local field 0. A change reported there sets dirty bit 0x1, setTitle sets 0x2 and
 * invalidateAll sets 0x4. executeBindings clears the bits under the lock, pushes the title only
 * for 0x2 or 0x4, and always runs both included bindings.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the hospital list: a title bar, a search box, the region and sort filters and an
 * included list.
 */
public class ActivityHospitalListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes belong to root index 0: layout_title goes to slot 1 and
        // layout_recyclerview to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title","layout_recyclerview"},
            new int[] {1,2},
            new int[] {com.pj.myregistermain.R.layout.layout_title, com.pj.myregistermain.R.layout.layout_recyclerview});
        // The ids map to slots 3 to 6, after the root and the two includes, giving the 7 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.search_content, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.ll, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_region, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_sort, 6);
    }
    // views
    public final android.widget.LinearLayout ll;
    private final android.widget.LinearLayout mboundView0;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView1;
    public final android.widget.EditText searchContent;
    public final android.widget.TextView tvRegion;
    public final android.widget.TextView tvSort;
    public final com.pj.myregistermain.databinding.LayoutRecyclerviewBinding xrecyclerview;
    // variables
    private java.lang.String mTitle;

    public ActivityHospitalListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot. Local field 0 is the recycler binding, matched
        // in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ll = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag string that bind verified, before setRootTag attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.searchContent = (android.widget.EditText) bindings[3];
        this.tvRegion = (android.widget.TextView) bindings[5];
        this.tvSort = (android.widget.TextView) bindings[6];
        this.xrecyclerview = (com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) bindings[2];
        // Registers the recycler binding as a child in the same way as the title binding, so
        // invalidation and rebinds reach it from here.
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass still writes the title,
        // which is null until setTitle.
        invalidateAll();
    }

    /**
     * Setting the flags to 0x4 drops any pending 0x1 or 0x2. Nothing is lost, because 0x4 alone
     * passes the title check: flags 0x3 become 0x4, and 0x4 & 0x6 is 4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        xrecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (xrecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is handled, cast to String for setTitle; any other id returns false and
     * leaves state alone.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * The title is stored before bit 0x2 is set, so the requested rebind sees it. A null title is
     * passed through to the title bar.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    /**
     * Only local field 0, the recycler binding, is handled; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXrecyclerview((com.pj.myregistermain.databinding.LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to report that the change concerns this binding.
     * Other field ids return false.
     */
    private boolean onChangeXrecyclerview(com.pj.myregistermain.databinding.LayoutRecyclerviewBinding Xrecyclerview, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Taking and zeroing the flags under one lock means a change made while this pass runs sets
     * bits for the next pass instead of being cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0x6 leaves out the recycler bit. With flags 0x1 alone, 0x1 & 0x6 is 0, so the title is
        // not re-sent, while the recycler binding still runs below.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTitle(title);
        }
        executeBindingsOn(mboundView1);
        // This call runs on every pass and is the only work a recycler-only change causes here.
        executeBindingsOn(xrecyclerview);
    }
    public static ActivityHospitalListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHospitalListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHospitalListBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_hospital_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityHospitalListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then goes through bind, so the tag check applies here
     * too.
     */
    public static ActivityHospitalListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_hospital_list, null, false), bindingComponent);
    }
    public static ActivityHospitalListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHospitalListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view lacks this layout's tag, for example a view
        // inflated from a different layout.
        if (!"layout/activity_hospital_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHospitalListBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): xrecyclerview
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
