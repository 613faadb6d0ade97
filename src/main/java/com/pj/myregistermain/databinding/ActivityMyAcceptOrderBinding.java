/*
 * Binds the activity_my_accept_order layout: a root LinearLayout, an included title bar and six
 * RelativeLayouts exposed to callers, with one String variable, the title, forwarded into the
 * title bar binding. This binding also observes the title bar binding itself as local field 0 and
 * records a change there as dirty bit 0x1. setTitle and that observer both set bits under the
 * object lock. executeBindings reads and clears them, pushes the title when the title or
 * full-invalidate bit is set, and then runs the title bar's own bindings.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityMyAcceptOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight bound views: the root at index 0 includes layout_title at index 1, and the six
        // id-only RelativeLayouts take indexes 2 to 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_wait_accept, 2);
        sViewsWithIds.put(R.id.rl_normal_accept, 3);
        sViewsWithIds.put(R.id.rl_special_accept, 4);
        sViewsWithIds.put(R.id.rl_wjpz_accept, 5);
        sViewsWithIds.put(R.id.rl_enterprise_accept, 6);
        sViewsWithIds.put(R.id.rl_end_accept, 7);
    }
    // views
    public final android.widget.RelativeLayout rlEndAccept;
    public final android.widget.RelativeLayout rlEnterpriseAccept;
    public final android.widget.RelativeLayout rlNormalAccept;
    public final android.widget.RelativeLayout rlSpecialAccept;
    public final android.widget.RelativeLayout rlWaitAccept;
    public final android.widget.RelativeLayout rlWjpzAccept;
    public final com.pj.myregistermain.databinding.LayoutTitleBinding titlebar;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private String mTitle;

    public ActivityMyAcceptOrderBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field: the title bar binding, which onFieldChange receives as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlEndAccept = (android.widget.RelativeLayout) bindings[7];
        this.rlEnterpriseAccept = (android.widget.RelativeLayout) bindings[6];
        this.rlNormalAccept = (android.widget.RelativeLayout) bindings[3];
        this.rlSpecialAccept = (android.widget.RelativeLayout) bindings[4];
        this.rlWaitAccept = (android.widget.RelativeLayout) bindings[2];
        this.rlWjpzAccept = (android.widget.RelativeLayout) bindings[5];
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Registers the title bar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it also makes the next pass call setTitle,
                // because the title mask 0x6 includes it.
                mDirtyFlags = 0x4L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar can still have pending work when this binding's own flags are clear.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 matches the id setTitle reports; a non-String value throws ClassCastException,
            // and unknown ids return false.
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title uses bit 0x2 here because bit 0x1 belongs to the observed title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pj.myregistermain.databinding.LayoutTitleBinding Titlebar, int fieldId) {
        // Only fieldId 0 from the title bar marks this binding dirty; returning true reports that
        // the change was handled.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock; a setter that runs after this
            // sets its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // Mask 0x6 is the Title bit plus the full-invalidate bit, not the titlebar bit: flags of
        // 0x1 from onChangeTitlebar alone give 0x1 & 0x6 = 0, so setTitle is skipped and only the
        // title bar's own pass runs below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebar.setTitle(title);
        }
        executeBindingsOn(titlebar);
    }

    public static ActivityMyAcceptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAcceptOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is passed so layout params come from root, and attachToRoot decides whether
        // the view is added to it.
        return (ActivityMyAcceptOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_accept_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyAcceptOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAcceptOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_accept_order, null, false), bindingComponent);
    }

    public static ActivityMyAcceptOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAcceptOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from any other layout fails here with a RuntimeException before any
        // lookup.
        if (!"layout/activity_my_accept_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyAcceptOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): Title
        flag 2 (0x4L): null
    flag mapping end*/
}
