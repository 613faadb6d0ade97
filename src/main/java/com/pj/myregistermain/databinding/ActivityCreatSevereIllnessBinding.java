/*
 * Connects the severe-illness creation screen's layout to public view fields and passes one String
 * title to an included title bar. The constructor maps the root's view tree into a 25-slot array
 * and casts each slot to a field. It registers the title bar as a contained binding and marks
 * everything dirty. setTitle and title-bar change events set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then pushes the title
 * only when the title bit or the full-invalidation bit is set. Every static inflate or bind
 * factory ends in the constructor.
 */
package com.pj.myregistermain.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ActivityCreatSevereIllnessBinding extends android.databinding.ViewDataBinding {
    /**
     * Describes the one include: the root at slot 0 holds layout_title, whose binding lands in
     * slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits, per the mapping at the end of the class: 0x1 means the title bar changed, 0x2 means
     * the title was set, and 0x4 means full invalidation. The initial -1 is overwritten by the
     * constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout activityCreatSevereIllness;
    public final EditText etOtherDoctor;
    public final EditText etRemark;
    public final ImageButton ibAddPic;
    public final TextView patient;
    public final RelativeLayout patientContainer;
    public final TextView patientValue;
    public final TextView phone;
    public final RelativeLayout phoneContainer;
    public final TextView phoneValue;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final android.support.v7.widget.RecyclerView recyclerviewDoctor;
    public final android.widget.ScrollView scrollView;
    public final TextView serviceItems;
    public final RelativeLayout serviceItemsContainer;
    public final TextView serviceItemsValue;
    private String mTitle;
    public final com.pj.myregistermain.databinding.LayoutTitleBinding titlebar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvBeginTime;
    public final TextView tvConfirm;
    public final TextView tvDoctors;
    public final TextView tvEndTime;
    public final TextView tvRule;
    public final View view;

    // binding indexes of the included title layout and of the views with ids
    static {
        // 25 is the slot count for indexes 0 to 24, the root, the include and the 23 id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.service_items_container, 3);
        sViewsWithIds.put(R.id.service_items, 4);
        sViewsWithIds.put(R.id.service_items_value, 5);
        sViewsWithIds.put(R.id.patient_container, 6);
        sViewsWithIds.put(R.id.patient, 7);
        sViewsWithIds.put(R.id.patient_value, 8);
        sViewsWithIds.put(R.id.phone_container, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.phone_value, 11);
        sViewsWithIds.put(R.id.et_remark, 12);
        sViewsWithIds.put(R.id.tv1, 13);
        sViewsWithIds.put(R.id.ib_add_pic, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.tv_begin_time, 17);
        sViewsWithIds.put(R.id.tv_end_time, 18);
        sViewsWithIds.put(R.id.tv_doctors, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.recyclerview_doctor, 21);
        sViewsWithIds.put(R.id.et_other_doctor, 22);
        sViewsWithIds.put(R.id.tv_confirm, 23);
        sViewsWithIds.put(R.id.tv_rule, 24);
    }

    public ActivityCreatSevereIllnessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local-field slot; onFieldChange treats local field 0 as the
        // title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.activityCreatSevereIllness = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag below then links this
        // binding to the root.
        this.activityCreatSevereIllness.setTag(null);
        this.etOtherDoctor = (android.widget.EditText) bindings[22];
        this.etRemark = (android.widget.EditText) bindings[12];
        this.ibAddPic = (android.widget.ImageButton) bindings[14];
        this.patient = (android.widget.TextView) bindings[7];
        this.patientContainer = (android.widget.RelativeLayout) bindings[6];
        this.patientValue = (android.widget.TextView) bindings[8];
        this.phone = (android.widget.TextView) bindings[10];
        this.phoneContainer = (android.widget.RelativeLayout) bindings[9];
        this.phoneValue = (android.widget.TextView) bindings[11];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[15];
        this.recyclerviewDoctor = (android.support.v7.widget.RecyclerView) bindings[21];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.serviceItems = (android.widget.TextView) bindings[4];
        this.serviceItemsContainer = (android.widget.RelativeLayout) bindings[3];
        this.serviceItemsValue = (android.widget.TextView) bindings[5];
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[1];
        // Ties the title bar to this binding so its pending work runs from executeBindings here.
        setContainedBinding(this.titlebar);
        this.tv1 = (android.widget.TextView) bindings[13];
        this.tv2 = (android.widget.TextView) bindings[16];
        this.tvBeginTime = (android.widget.TextView) bindings[17];
        this.tvConfirm = (android.widget.TextView) bindings[23];
        this.tvDoctors = (android.widget.TextView) bindings[19];
        this.tvEndTime = (android.widget.TextView) bindings[18];
        this.tvRule = (android.widget.TextView) bindings[24];
        this.view = (android.view.View) bindings[20];
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first pass pushes the title even when it is still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: any earlier bits are dropped, and 0x4 alone is enough
                // for every mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Also marks the child dirty, so hasPendingBindings stays true until the title bar has
        // rebound.
        titlebar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included title bar still has dirty
        // bits.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id except 8 so the caller knows the variable was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8 :
                // A non-String value throws ClassCastException; null passes through and clears the
                // title on the next pass.
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(8) informs this binding's listeners, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one handled; every other id reports no change.
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.pj.myregistermain.databinding.LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true. Because 0x1 is outside the 0x6 mask,
            // the title is not pushed again, but the child's bindings still run.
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
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets fresh bits, and those bits cause a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // 0x6 is the title bit 0x2 plus the invalidation bit 0x4. After only setTitle the flags
        // are 0x2, and 0x2 & 0x6 = 2, so the title is pushed. After only a title-bar change the
        // flags are 0x1, and 0x1 & 0x6 = 0, so the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebar.setTitle(title);
        }
        // Runs the child's pending bindings on every pass, whatever the flags are.
        executeBindingsOn(titlebar);
    }
    public static ActivityCreatSevereIllnessBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatSevereIllnessBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCreatSevereIllnessBinding>inflate(inflater, R.layout.activity_creat_severe_illness, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreatSevereIllnessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatSevereIllnessBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.activity_creat_severe_illness, null, false), bindingComponent);
    }
    public static ActivityCreatSevereIllnessBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatSevereIllnessBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with another layout's tag, or with no tag at all, fails this check and throws
        // before any field is cast.
        if (!"layout/activity_creat_severe_illness_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatSevereIllnessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
