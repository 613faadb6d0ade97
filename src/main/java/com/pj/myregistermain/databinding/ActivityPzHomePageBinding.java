/*
 * Connects the escort service home layout to its views and keeps the included title bar's title
 * current. mapBindings fills a 5-slot array, and from it the constructor takes three entry views,
 * rlPz, rlGetReport and rlGetDrugs, all TextViews. setTitle sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings clears both under the object lock, copies the title into the title
 * binding if either was set, and then runs the title binding's own pending work.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

/**
 * Binding for the escort service home: a title bar and the escort, report and drug pick-up entries.
 */
public class ActivityPzHomePageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title include sits under root index 0 and is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // The three entries fill slots 2 to 4, so with the root and the include mapBindings needs
        // 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_pz, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_get_report, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_get_drugs, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView1;
    public final android.widget.TextView rlGetDrugs;
    public final android.widget.TextView rlGetReport;
    public final android.widget.TextView rlPz;
    // variables
    private java.lang.String mTitle;

    public ActivityPzHomePageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed objects are registered, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag string that bind verified; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // The title binding becomes a child whose invalidation and rebinds are driven from this
        // binding.
        setContainedBinding(this.mboundView1);
        this.rlGetDrugs = (android.widget.TextView) bindings[4];
        this.rlGetReport = (android.widget.TextView) bindings[3];
        this.rlPz = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass still sends the title,
        // null until set, to the title bar.
        invalidateAll();
    }

    /**
     * Any pending bits are replaced by 0x2, which still triggers the title copy, and the title
     * binding is invalidated as well.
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
     * True when this binding has flags set or the title binding reports work of its own.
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
     * Id 8 is the only one accepted and is cast to String for setTitle. Other ids return false; a
     * wrong type under 8 throws ClassCastException.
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
     * Storing mTitle before setting bit 0x1 ensures the rebind sees the value it was triggered
     * for. Null passes through unchanged.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a title set while the pass runs
     * triggers another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // For example, after setTitle("a") and then invalidateAll, the flags are 0x2, and 0x2 &
        // 0x3 = 2, so "a" is still copied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setTitle(title);
        }
        // The title binding's work runs every pass, independent of the check above.
        executeBindingsOn(mboundView1);
    }
    public static ActivityPzHomePageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPzHomePageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPzHomePageBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_pz_home_page, root, attachToRoot, bindingComponent);
    }
    public static ActivityPzHomePageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the result is not attached anywhere, and binds through bind.
     */
    public static ActivityPzHomePageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_pz_home_page, null, false), bindingComponent);
    }
    public static ActivityPzHomePageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPzHomePageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views with a missing or foreign tag are refused with a RuntimeException.
        if (!"layout/activity_pz_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPzHomePageBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
