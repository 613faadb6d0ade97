/*
 * Connects the health-management order form layout to its views and keeps the title bar's title in
 * step. mapBindings fills an 8-slot array. The constructor takes from it the patient row with its
 * name and phone labels, the team-size EditText, the TagFlowLayout and the confirm label, plus the
 * title include's binding. The title is the only bound value: setTitle marks dirty bit 0x1,
 * invalidateAll marks 0x2, and executeBindings copies the title into the title bar when either bit
 * is set. This binding never writes to the form views; callers read and fill them.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the health-management order form: patient row, team size, service tags and confirm
 * button.
 */
public class ActivityIncrementHealthManagementBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The one include, layout_title, sits under root index 0 and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // The six ids take slots 2 to 7, so with the root and the include the array needs 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_name, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_name, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_phone, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.et_join_count, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.taglayout, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_confirm, 7);
    }
    // views
    public final android.widget.EditText etJoinCount;
    private final android.widget.LinearLayout mboundView0;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView1;
    public final android.widget.RelativeLayout rlName;
    public final com.pj.myregistermain.ui.FlowLayout.TagFlowLayout taglayout;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPhone;
    // variables
    private java.lang.String mTitle;

    public ActivityIncrementHealthManagementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observed objects, so no field change can mark this binding dirty.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etJoinCount = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag string that bind already compared, before setRootTag ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Makes the title binding a child, so it is invalidated and rebound together with this
        // one.
        setContainedBinding(this.mboundView1);
        this.rlName = (android.widget.RelativeLayout) bindings[2];
        this.taglayout = (com.pj.myregistermain.ui.FlowLayout.TagFlowLayout) bindings[6];
        this.tvConfirm = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvPhone = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, which makes the first pass send the
        // title, null until set, to the title bar.
        invalidateAll();
    }

    /**
     * Discards pending bits in favour of 0x2, which still passes the 0x3 title check, then
     * invalidates the title binding and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the title binding has bindings not yet applied.
     */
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
        return false;
    }

    /**
     * Only id 8 is recognised and routed to setTitle; for any other id the value is ignored and
     * false is returned.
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
     * mTitle is written first and bit 0x1 second, so a rebind triggered by the flag always finds
     * the new value.
     */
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

    /**
     * No field is ever observed here, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and reset inside one synchronized block, so bits set by another thread
     * mid-pass survive for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // For example, flags of 0x2 right after construction give 0x2 & 0x3 = 2, so the title bar
        // gets the title even though setTitle was never called.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTitle(title);
        }
        // The title binding runs its own pending work every pass, whether or not the title
        // changed.
        executeBindingsOn(mboundView1);
    }
    public static ActivityIncrementHealthManagementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIncrementHealthManagementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityIncrementHealthManagementBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_increment_health_management, root, attachToRoot, bindingComponent);
    }
    public static ActivityIncrementHealthManagementBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then validates and binds through bind.
     */
    public static ActivityIncrementHealthManagementBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_increment_health_management, null, false), bindingComponent);
    }
    public static ActivityIncrementHealthManagementBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIncrementHealthManagementBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that lacks this layout's root tag causes a RuntimeException naming the tag it
        // found.
        if (!"layout/activity_increment_health_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncrementHealthManagementBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
