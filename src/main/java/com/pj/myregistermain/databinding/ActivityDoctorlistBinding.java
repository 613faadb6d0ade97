/*
 * Binds the doctor list screen. It holds references to a tab row, three header text views, a
 * recycler view and a floating back-to-top button, and forwards a single title string to the
 * included title bar. setTitle stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings clears the flags and, when the title bit or the full-invalidate bit is set,
 * passes the title to layoutTitle before running that binding's pending work. No observable object
 * is registered, so onFieldChange always returns false. The static bind method checks the root's
 * layout tag before constructing.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

public class ActivityDoctorlistBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 slots are the root (slot 0), the included layout_title (slot 1) and six id-only
        // views (slots 2 to 7).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.ll_tab, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.hospital_title, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.faculty_title, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.date_title, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.recyclerview, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.back_top, 7);
    }
    // views
    public final android.support.design.widget.FloatingActionButton backTop;
    public final android.widget.TextView dateTitle;
    public final android.widget.TextView facultyTitle;
    public final android.widget.TextView hospitalTitle;
    public final android.widget.LinearLayout llTab;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding layoutTitle;
    public final android.widget.LinearLayout pageInfo;
    public final com.pj.myregistermain.recyclerview.XRecyclerView recyclerview;
    // variables
    private java.lang.String mTitle;

    public ActivityDoctorlistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observation slots, which is consistent with onFieldChange ignoring every
        // notification.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backTop = (android.support.design.widget.FloatingActionButton) bindings[7];
        this.dateTitle = (android.widget.TextView) bindings[5];
        this.facultyTitle = (android.widget.TextView) bindings[4];
        this.hospitalTitle = (android.widget.TextView) bindings[3];
        this.llTab = (android.widget.LinearLayout) bindings[2];
        this.layoutTitle = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.layoutTitle);
        this.pageInfo = (android.widget.LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared. The other views are found purely by id.
        this.pageInfo.setTag(null);
        this.recyclerview = (com.pj.myregistermain.recyclerview.XRecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the first pass pushes the title, possibly
                // null, even if setTitle was never called.
                mDirtyFlags = 0x2L;
        }
        // The included title bar is invalidated as well, so its views are redrawn on the same
        // request.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the only variable this layout accepts. Any other id returns false.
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
        // Mask 0x3 is the title bit plus the full-invalidate bit. For example, after setTitle the
        // flags are 0x1, and 0x1 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutTitle.setTitle(title);
        }
        // This call is not gated by a mask, so changes pending inside the title bar are applied
        // even when this binding's title did not change.
        executeBindingsOn(layoutTitle);
    }
    public static ActivityDoctorlistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDoctorlistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDoctorlistBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_doctorlist, root, attachToRoot, bindingComponent);
    }
    public static ActivityDoctorlistBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDoctorlistBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_doctorlist, null, false), bindingComponent);
    }
    public static ActivityDoctorlistBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDoctorlistBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag does not name activity_doctorlist is rejected with a RuntimeException
        // that includes the tag found.
        if (!"layout/activity_doctorlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDoctorlistBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
