/*
 * Binds the inflated my-information screen to typed view fields and pushes one title string into
 * an included title bar. The constructor maps the 13 view slots and marks everything dirty. The
 * data binding runtime later calls executeBindings. That method copies mTitle into the included
 * LayoutTitleBinding when bit 0x1 (title) or bit 0x2 (invalidate-all) is set. setTitle and
 * invalidateAll set bits in mDirtyFlags under the object's lock, and executeBindings reads and
 * clears them in one locked step, so a change made during a pass is kept for the next one. Callers
 * get instances only through the static inflate and bind methods, and bind rejects views without
 * this layout's tag.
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

public class ActivityMyInfomationBinding extends ViewDataBinding {
    /**
     * The total slot count is 13: the root (slot 0), the included layout_title (slot 1), and the
     * eleven id-mapped views in slots 2 through 12.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Maps each view id to its index in the bindings array, and the constructor's casts depend
        // on these indexes: R.id.tv_name goes to slot 7, which is read back as tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image_container, 2);
        sViewsWithIds.put(R.id.iv_header_img, 3);
        sViewsWithIds.put(R.id.header_arrow, 4);
        sViewsWithIds.put(R.id.rl_name_container, 5);
        sViewsWithIds.put(R.id.name_label, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.name_arrow, 8);
        sViewsWithIds.put(R.id.rl_sex_container, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        sViewsWithIds.put(R.id.sex_arrow, 11);
        sViewsWithIds.put(R.id.up_to_vip, 12);
    }
    public final android.widget.ImageView headerArrow;
    public final com.pj.myregistermain.ui.CircleImageView ivHeaderImg;
    public final android.widget.ImageView nameArrow;
    public final android.widget.TextView nameLabel;
    private String mTitle;

    /**
     * Starts at -1L, with every bit set, so everything counts as dirty before the first pass; 0x1
     * means title and 0x2 means invalidate-all, as the mapping at the end of the class records.
     */
    private long mDirtyFlags = -1L;
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.RelativeLayout rlImageContainer;
    public final android.widget.RelativeLayout rlNameContainer;
    public final android.widget.RelativeLayout rlSexContainer;
    public final android.widget.ImageView sexArrow;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvSex;
    public final android.widget.TextView upToVip;

    public ActivityMyInfomationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields; nothing is registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.headerArrow = (android.widget.ImageView) bindings[4];
        this.ivHeaderImg = (com.pj.myregistermain.ui.CircleImageView) bindings[3];
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the views are mapped.
        this.mboundView01.setTag(null);
        this.nameArrow = (android.widget.ImageView) bindings[8];
        this.nameLabel = (android.widget.TextView) bindings[6];
        this.rlImageContainer = (android.widget.RelativeLayout) bindings[2];
        this.rlNameContainer = (android.widget.RelativeLayout) bindings[5];
        this.rlSexContainer = (android.widget.RelativeLayout) bindings[9];
        this.sexArrow = (android.widget.ImageView) bindings[11];
        this.tvName = (android.widget.TextView) bindings[7];
        this.tvSex = (android.widget.TextView) bindings[10];
        this.upToVip = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Forces the first pass to push the title to the include, even while mTitle is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2, which the 0x3
                // mask in executeBindings still treats as needing a title push.
                mDirtyFlags = 0x2L;
        }
        // The included title binding is invalidated as well, so its own views rebind on the next
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts as pending for this binding too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 8 maps to title here; any other id returns false to tell the caller
            // this layout does not use it.
            case 8 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORs the bit so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 8, then schedules executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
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
            // Snapshots and clears the flags together under the lock, so a setTitle racing with
            // this pass sets a fresh bit instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Mask 0x3 covers both bits: after setTitle alone the flags are 0x1, and after
        // invalidateAll they are 0x2; either case passes title, possibly null, to the include.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView0.setTitle(title);
        }
        // Runs the include's pending bindings right away, so the new title shows in the same pass.
        executeBindingsOn(mboundView0);
    }

    public static ActivityMyInfomationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyInfomationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMyInfomationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_infomation, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMyInfomationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyInfomationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_my_infomation, null, false), bindingComponent);
    }

    public static ActivityMyInfomationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyInfomationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, with the tag that was found in the
        // message.
        if (!"layout/activity_my_infomation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInfomationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
