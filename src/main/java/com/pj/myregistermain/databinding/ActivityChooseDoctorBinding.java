/*
 * Binds the doctor choice screen. The constructor maps seven slots from the inflated tree into
 * fields, including a RelativeLayout root, an XRecyclerView and a public included title bar
 * binding. setTitle or setVariable stores the title string, and executeBindings pushes it into the
 * title bar. A change reported by the title bar with field id 0 reaches onFieldChange and sets a
 * dirty bit of its own.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.recyclerview.XRecyclerView;

public class ActivityChooseDoctorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout activityChooseDoctor;
    public final LinearLayout ll;
    public final LayoutTitleBinding titlebar;
    public final TextView tvConfirm;
    public final TextView tvDep;
    public final TextView tvHos;
    public final XRecyclerView xrecyclerview;
    private String mTitle;
    /**
     * Bit 1 records a title bar change from onChangeTitlebar, bit 2 a title change and bit 4 a
     * full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.tv_hos, 3);
        sViewsWithIds.put(R.id.tv_dep, 4);
        sViewsWithIds.put(R.id.xrecyclerview, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    public ActivityChooseDoctorBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one local field slot, which onFieldChange handles as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills seven slots: 0 is the root RelativeLayout, 1 is the title bar binding from
        // sIncludes, and 2 to 6 are the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityChooseDoctor = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checks.
        this.activityChooseDoctor.setTag(null);
        this.ll = (LinearLayout) bindings[2];
        this.titlebar = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.titlebar);
        this.tvConfirm = (TextView) bindings[6];
        this.tvDep = (TextView) bindings[4];
        this.tvHos = (TextView) bindings[3];
        this.xrecyclerview = (XRecyclerView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind so the title reaches the title bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which the mask-6 test in executeBindings still catches.
            this.mDirtyFlags = 4L;
        }
        this.titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit, including bit 1 alone, or when the title bar has
     * work of its own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 8 is handled, cast to String; other ids return false.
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
        // Stores the value before setting bit 2 so the next pass reads the new title.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled and is routed to onChangeTitlebar; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true; any other field id is ignored and returns false.
     */
    private boolean onChangeTitlebar(LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so updates made during the pass start a
        // new round.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;

        // Mask 6 covers the title and invalidation bits but not bit 1. Flags of 2 after setTitle
        // give 2 & 6 = 2 and push the title. Flags of 1 from a title bar change give 1 & 6 = 0 and
        // skip it.
        if ((dirtyFlags & 6L) != 0L) {
            this.titlebar.setTitle(title);
        }
        // The title bar's own bindings still run on every pass, including one where only bit 1 was
        // set.
        executeBindingsOn(this.titlebar);
    }

    public static ActivityChooseDoctorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseDoctorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityChooseDoctorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_doctor, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseDoctorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseDoctorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_doctor, null, false), bindingComponent);
    }

    public static ActivityChooseDoctorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseDoctorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view carrying this layout's marker tag; any other tag, null included,
        // throws RuntimeException.
        if ("layout/activity_choose_doctor_0".equals(view.getTag())) {
            return new ActivityChooseDoctorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
