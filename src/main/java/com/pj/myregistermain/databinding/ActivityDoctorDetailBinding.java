/*
 * Binds the doctor detail screen's text views to an OfferedOrderDateResponse and a title string,
 * using the Android data binding library. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views and into the included title bar binding. Change notifications
 * from the observed detail object arrive through onFieldChange and set the same bit that setDetail
 * sets. Instances come from the static inflate and bind methods, and bind first checks the root
 * view's layout tag.
 */
package com.pj.myregistermain.databinding;

import android.view.View;

public class ActivityDoctorDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 binding slots cover the root (slot 0), the expression-bound text views (slots 1
        // to 7), the included layout_title (slot 8) and the id-only views (slots 9 to 13).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {8},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // These views have ids but no expressions, so this table alone tells mapBindings which
        // slot each one fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_info, 9);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv_doc_head, 10);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_doctor_intro, 11);
        sViewsWithIds.put(com.pj.myregistermain.R.id.introduction_container, 12);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_confirm, 13);
    }
    // views
    public final android.widget.TextView departmentName;
    public final android.widget.TextView doctorName;
    public final android.widget.TextView doctorTitle;
    public final android.widget.TextView hospital;
    public final android.widget.TextView introduction;
    public final android.widget.LinearLayout introductionContainer;
    public final com.pj.myregistermain.ui.CircleImageView ivDocHead;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView outpatientCount;
    public final android.widget.LinearLayout rlDoctorIntro;
    public final android.widget.RelativeLayout rlInfo;
    public final android.widget.TextView skill;
    public final com.pj.myregistermain.databinding.LayoutTitleBinding titlebar;
    public final android.widget.TextView tvConfirm;
    // variables
    private com.pj.myregistermain.bean.OfferedOrderDateResponse mDetail;
    private java.lang.String mTitle;

    public ActivityDoctorDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observation slots: slot 0 holds the detail object and slot
        // 1 the title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Slots 1 to 7 are the expression-bound views. Their lookup tags are cleared once
        // mapBindings has found them, and the id-only views are left as they are.
        this.departmentName = (android.widget.TextView) bindings[4];
        this.departmentName.setTag(null);
        this.doctorName = (android.widget.TextView) bindings[1];
        this.doctorName.setTag(null);
        this.doctorTitle = (android.widget.TextView) bindings[2];
        this.doctorTitle.setTag(null);
        this.hospital = (android.widget.TextView) bindings[5];
        this.hospital.setTag(null);
        this.introduction = (android.widget.TextView) bindings[7];
        this.introduction.setTag(null);
        this.introductionContainer = (android.widget.LinearLayout) bindings[12];
        this.ivDocHead = (com.pj.myregistermain.ui.CircleImageView) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outpatientCount = (android.widget.TextView) bindings[3];
        this.outpatientCount.setTag(null);
        this.rlDoctorIntro = (android.widget.LinearLayout) bindings[11];
        this.rlInfo = (android.widget.RelativeLayout) bindings[9];
        this.skill = (android.widget.TextView) bindings[6];
        this.skill.setTag(null);
        this.titlebar = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[8];
        // Linking the included binding makes it part of this binding's invalidate, pending and
        // execute passes.
        setContainedBinding(this.titlebar);
        this.tvConfirm = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes both masks tested in executeBindings (0x8 & 0x9 and 0x8 &
                // 0xc are both non-zero), so the detail block and the title block both run.
                mDirtyFlags = 0x8L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first and then the included title bar. Either one is
            // enough to report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 8 goes to setTitle and id 1 goes to setDetail. Any other id returns false so
        // the caller knows this layout has no such variable. A value of the wrong type fails at
        // the cast.
        switch (variableId) {
            case 8 :
                setTitle((java.lang.String) variable);
                break;
            case 1 :
                setDetail((com.pj.myregistermain.bean.OfferedOrderDateResponse) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * The views are not touched here. Bit 0x4 only schedules the title push for the next
     * executeBindings.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setDetail(com.pj.myregistermain.bean.OfferedOrderDateResponse Detail) {
        // Registering the new detail in observation slot 0 makes its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public com.pj.myregistermain.bean.OfferedOrderDateResponse getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot number. Any slot without a case returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((com.pj.myregistermain.bean.OfferedOrderDateResponse) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(com.pj.myregistermain.bean.OfferedOrderDateResponse Detail, int fieldId) {
        // Only fieldId 0 sets the detail bit. Any other field id returns false and leaves the
        // flags unchanged, so it does not refresh the views.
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
    private boolean onChangeTitlebar(com.pj.myregistermain.databinding.LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 lies outside both masks tested in executeBindings, so it only makes
                    // hasPendingBindings true. The title bar's own views update through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailObjectOutpatientCountString = null;
        java.lang.String detailObjectExpert = null;
        int detailObjectOutpatientCount = 0;
        com.pj.myregistermain.bean.OfferedOrderDateResponse.OfferedOrder detailObject = null;
        com.pj.myregistermain.bean.OfferedOrderDateResponse detail = mDetail;
        java.lang.String detailObjectTitle = null;
        java.lang.String title = mTitle;
        java.lang.String detailObjectResume = null;
        java.lang.String detailObjectHospitalName = null;
        java.lang.String detailObjectDepartmentName = null;
        java.lang.String detailObjectName = null;

        // Mask 0x9 combines the detail bit 0x1 with the full-invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                // If detail or its object is null, every string stays null and the count stays 0,
                // so the views receive null text and the count view shows "0".
                if (detail != null) {
                    // read detail.object
                    detailObject = detail.getObject();
                }


                // The count becomes text by appending an empty string. For example, 12 gives "12".
                if (detailObject != null) {
                    // read detail.object.outpatientCount
                    detailObjectOutpatientCount = detailObject.getOutpatientCount();
                    // read detail.object.expert
                    detailObjectExpert = detailObject.getExpert();
                    // read detail.object.name
                    detailObjectName = detailObject.getName();
                    // read detail.object.hospitalName
                    detailObjectHospitalName = detailObject.getHospitalName();
                    // read detail.object.title
                    detailObjectTitle = detailObject.getTitle();
                    // read detail.object.resume
                    detailObjectResume = detailObject.getResume();
                    // read detail.object.departmentName
                    detailObjectDepartmentName = detailObject.getDepartmentName();
                }


                // read (detail.object.outpatientCount)+("")
                detailObjectOutpatientCountString = (detailObjectOutpatientCount)+("");
        }
        // The same mask gates the view writes, so the text views are not written when only the
        // title changed.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentName, detailObjectDepartmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, detailObjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doctorTitle, detailObjectTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospital, detailObjectHospitalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, detailObjectResume);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outpatientCount, detailObjectOutpatientCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skill, detailObjectExpert);
        }
        // Mask 0xc combines the title bit 0x4 with the full-invalidate bit 0x8. For example, after
        // setTitle alone the flags are 0x4 and only this block runs.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titlebar.setTitle(title);
        }
        // This runs after the title is set, so the included bar shows the new title within the
        // same pass.
        executeBindingsOn(titlebar);
    }
    public static ActivityDoctorDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDoctorDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDoctorDetailBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_doctor_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDoctorDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDoctorDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and bind then checks that its root is the
        // expected layout.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_doctor_detail, null, false), bindingComponent);
    }
    public static ActivityDoctorDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDoctorDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. Otherwise a RuntimeException is thrown that
        // includes the tag actually found.
        if (!"layout/activity_doctor_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDoctorDetailBinding(bindingComponent, view);
    }
    /* flag bit values */
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
