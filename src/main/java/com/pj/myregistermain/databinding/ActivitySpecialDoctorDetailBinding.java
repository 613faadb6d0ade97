/*
 * Maps the doctor-detail screen's view tree, inflated from activity_new_doctor_particulars, into
 * typed public fields and drives an included title bar from one title string. The constructor
 * walks the root into a 28-slot array. Slot 0 is the root RelativeLayout, slot 1 is the title
 * include, and slots 2 to 27 are views looked up by id. None of those 26 views is bound to a
 * variable, so callers fill them directly through the fields, and only the title passes through
 * the binding. A title change sets a dirty bit and requests a rebind; executeBindings later clears
 * the bits under the lock, forwards the title and runs the title binding.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.CircleImageView;

public class ActivitySpecialDoctorDetailBinding extends ViewDataBinding {
    public final TextView address;
    public final CheckBox cbFollow;
    public final TextView departmentName;
    public final TextView doctorName;
    public final TextView doctorTitle;
    public final LinearLayout horizontalScrollview;
    public final TextView hospital;
    public final HorizontalScrollView hsv;
    public final ImageView img;
    public final TextView introduction;
    public final LinearLayout introductionContainer;
    public final CircleImageView ivDocHead;
    public final ImageView ivNotice;
    public final LinearLayout ll;
    public final TextView outpatientCount;
    public final LinearLayout rlDoctorIntro;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlNotice;
    public final TextView skill;
    public final TextView tvDiscountDesc;
    public final TextView tvPz;
    public final TextView tvRule;
    public final TextView tvSave1;
    public final TextView tvSave2;
    public final TextView tvTime1;
    public final TextView tvTime2;
    /**
     * 28 slots: the root, one include and 26 views found by id.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(28);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private String mTitle;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets 2; bit 1 is the title
     * and bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final LayoutTitleBinding mboundView0;
    private final RelativeLayout mboundView01;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        // Each entry fixes the slot that a view id lands in, and the constructor reads each slot
        // by that same number, so a slot changed here must also change there or the wrong view is
        // cast.
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.iv_doc_head, 3);
        sViewsWithIds.put(R.id.outpatient_count, 4);
        sViewsWithIds.put(R.id.doctor_name, 5);
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.department_name, 7);
        sViewsWithIds.put(R.id.doctor_title, 8);
        sViewsWithIds.put(R.id.hospital, 9);
        sViewsWithIds.put(R.id.cb_follow, 10);
        sViewsWithIds.put(R.id.introduction_container, 11);
        sViewsWithIds.put(R.id.introduction, 12);
        sViewsWithIds.put(R.id.rl_doctor_intro, 13);
        sViewsWithIds.put(R.id.skill, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.img, 16);
        sViewsWithIds.put(R.id.hsv, 17);
        sViewsWithIds.put(R.id.horizontal_scrollview, 18);
        sViewsWithIds.put(R.id.tv_pz, 19);
        sViewsWithIds.put(R.id.tv_time_1, 20);
        sViewsWithIds.put(R.id.tv_save_1, 21);
        sViewsWithIds.put(R.id.tv_time_2, 22);
        sViewsWithIds.put(R.id.tv_save_2, 23);
        sViewsWithIds.put(R.id.tv_discount_desc, 24);
        sViewsWithIds.put(R.id.tv_rule, 25);
        sViewsWithIds.put(R.id.rl_notice, 26);
        sViewsWithIds.put(R.id.iv_notice, 27);
    }
    public ActivitySpecialDoctorDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[15];
        this.cbFollow = (CheckBox) bindings[10];
        this.departmentName = (TextView) bindings[7];
        this.doctorName = (TextView) bindings[5];
        this.doctorTitle = (TextView) bindings[8];
        // Slot 18 holds a LinearLayout and slot 17 the HorizontalScrollView; each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        this.horizontalScrollview = (LinearLayout) bindings[18];
        this.hospital = (TextView) bindings[9];
        this.hsv = (HorizontalScrollView) bindings[17];
        this.img = (ImageView) bindings[16];
        this.introduction = (TextView) bindings[12];
        this.introductionContainer = (LinearLayout) bindings[11];
        // The head image is cast to the custom CircleImageView, so the layout must use that class
        // for iv_doc_head.
        this.ivDocHead = (CircleImageView) bindings[3];
        this.ivNotice = (ImageView) bindings[27];
        this.ll = (LinearLayout) bindings[6];
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        // Only the title include is contained, so it is the only child that executeBindings runs;
        // the other fields are plain views.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.outpatientCount = (TextView) bindings[4];
        this.rlDoctorIntro = (LinearLayout) bindings[13];
        this.rlHead = (RelativeLayout) bindings[2];
        this.rlNotice = (RelativeLayout) bindings[26];
        this.skill = (TextView) bindings[14];
        this.tvDiscountDesc = (TextView) bindings[24];
        this.tvPz = (TextView) bindings[19];
        this.tvRule = (TextView) bindings[25];
        this.tvSave1 = (TextView) bindings[21];
        this.tvSave2 = (TextView) bindings[23];
        this.tvTime1 = (TextView) bindings[20];
        this.tvTime2 = (TextView) bindings[22];
        // Stores this binding on the root view so that later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 2 & 3 = 2, so the first pass forwards the title even before any setTitle
                    // call, while it is still null.
                    mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding has no dirty bits of its
        // own.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 8 is the title; any other id returns false and leaves the binding
            // unchanged.
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Sets bit 1; the title bar changes only when the requested rebind runs
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and reset happen in one locked step, so a setTitle made during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // Mask 3 covers both bits: after setTitle the flags hold 1 and 1 & 3 = 1; after
        // invalidateAll they hold 2 and 2 & 3 = 2; either way the title is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
                        this.mboundView0.setTitle(Title);
        }
        // Runs the title binding after it receives the title, so the new text appears in this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    public static ActivitySpecialDoctorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpecialDoctorDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource is activity_new_doctor_particulars, and bind checks for the tag of
        // that same layout.
        return (ActivitySpecialDoctorDetailBinding)DataBindingUtil.<ActivitySpecialDoctorDetailBinding>inflate(inflater, R.layout.activity_new_doctor_particulars, root, attachToRoot, bindingComponent);
    }
    public static ActivitySpecialDoctorDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpecialDoctorDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_new_doctor_particulars, null, false), bindingComponent);
    }
    public static ActivitySpecialDoctorDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySpecialDoctorDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as variant 0 of activity_new_doctor_particulars is accepted; any
        // other tag, or a null tag, throws before construction.
        if (!"layout/activity_new_doctor_particulars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpecialDoctorDetailBinding(bindingComponent, view);
    }
}
