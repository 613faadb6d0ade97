/*
 * Binds a personal-info screen to a Patient and a title string. The constructor maps the inflated
 * view tree into fields. The setters record which input changed as bits in mDirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the text views and the included title binding. Bit 0x1 stands for the patient, 0x2 for the
 * title and 0x4 for a full refresh, and edits made to the patient object itself reach the same
 * path through the listener set up in setPatient and onFieldChange.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.Patient;

public class ActivityPesonalInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final RelativeLayout rootLayout;

    private Patient mPatient;
    private String mTitle;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivRightArrow;
    private final LayoutTitleBinding layoutTitle;
    public final RelativeLayout rlBirthday;

    public final RelativeLayout rlGender;

    public final RelativeLayout rlIdcard;

    public final RelativeLayout rlIdentityAuthentication;

    public final RelativeLayout rlName;

    public final RelativeLayout rlPhoneNum;

    public final TextView tvBirthday;
    public final TextView tvGender;
    public final TextView tvIdcard;
    public final TextView tvIdentityAuthentication;
    public final TextView tvName;
    public final TextView tvPhoneNum;

    static {
        // Slot 0, the root, contains one include, layout_title, whose binding mapBindings places
        // in slot 5 of the 15-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0, new String[]{"layout_title"}, new int[]{5}, new int[]{R.layout.layout_title});
        // Views without binding expressions are found by id and put in slots 6 to 14; slots 1 to 4
        // are the four text views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 6);
        sViewsWithIds.put(R.id.rl_gender, 7);
        sViewsWithIds.put(R.id.rl_birthday, 8);
        sViewsWithIds.put(R.id.rl_idcard, 9);
        sViewsWithIds.put(R.id.tv_idcard, 10);
        sViewsWithIds.put(R.id.rl_phone_num, 11);
        sViewsWithIds.put(R.id.rl_identity_authentication, 12);
        sViewsWithIds.put(R.id.tv_identity_authentication, 13);
        sViewsWithIds.put(R.id.iv_right_arrow, 14);
    }

    public ActivityPesonalInfoBinding(
            final android.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // The third argument is the number of observable slots this binding watches; slot 0 holds
        // the patient, see setPatient and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivRightArrow = (ImageView) bindings[14];
        this.layoutTitle = (LayoutTitleBinding) bindings[5];
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the four text views below are
        // cleared the same way.
        this.rootLayout.setTag(null);
        this.rlBirthday = (RelativeLayout) bindings[8];
        this.rlGender = (RelativeLayout) bindings[7];
        this.rlIdcard = (RelativeLayout) bindings[9];
        this.rlIdentityAuthentication = (RelativeLayout) bindings[12];
        this.rlName = (RelativeLayout) bindings[6];
        this.rlPhoneNum = (RelativeLayout) bindings[11];
        this.tvBirthday = (TextView) bindings[3];
        this.tvBirthday.setTag(null);
        this.tvGender = (TextView) bindings[2];
        this.tvGender.setTag(null);
        this.tvIdcard = (TextView) bindings[10];
        this.tvIdentityAuthentication = (TextView) bindings[13];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhoneNum = (TextView) bindings[4];
        this.tvPhoneNum.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 already falls inside both the patient mask 0x5
            // and the title mask 0x6 used in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The included title binding keeps its own flags, so it has to be invalidated separately.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit of this binding is unapplied or the included title binding still
        // has work.
        synchronized (this) {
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
        // Variable ids 6 and 8 go to setPatient and setTitle; any other id returns false so the
        // caller knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 6:
                setPatient((com.pj.myregistermain.bean.Patient) variable);
                break;
            case 8:
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPatient(Patient Patient) {
        // Moves the change listener in slot 0 from the previous patient to the new one, so later
        // edits to the object itself also arrive in onFieldChange.
        updateRegistration(0, Patient);
        this.mPatient = Patient;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 changed; the views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public Patient getPatient() {
        return mPatient;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x2 makes the next pass update only the title bar and leave the patient views
            // untouched.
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
        // Slot 0 is the only watched object, so a notification from any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangePatient((Patient) object, fieldId);
        }
        return false;
    }

    private boolean onChangePatient(Patient Patient, int fieldId) {
        // Only field id 0 marks the patient dirty and returns true, which asks for a rebind; any
        // other field id returns false and no refresh follows.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Copies and clears the flags under the lock, so a setter called while this pass runs sets
        // bits for a new pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean patientSex = false;
        java.lang.String patientMobile = null;
        int patientSex2 = 0;
        java.lang.String patientBirthday = null;
        java.lang.String patientSexTvgenderjava = null;
        java.lang.String patientName = null;
        com.pj.myregistermain.bean.Patient patient = mPatient;
        java.lang.String title = mTitle;

        // 0x5 matches a patient change (0x1) or a full refresh (0x4); after only setTitle the
        // flags are 0x2, 0x2 & 0x5 is 0, so this block and the text updates below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null patient the strings stay null and the sex stays 0, so the text views are
            // cleared and the gender view gets the sex-0 label.
            if (patient != null) {
                // read patient.sex
                patientSex2 = patient.getSex();
                // read patient.mobile
                patientMobile = patient.getMobile();
                // read patient.birthday
                patientBirthday = patient.getBirthday();
                // read patient.name
                patientName = patient.getName();
            }


            // read patient.sex == 0
            patientSex = ((patientSex2) == (0));
            if ((dirtyFlags & 0x5L) != 0) {
                if (patientSex) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // sex 0 shows the male label, anything else the female label
            patientSexTvgenderjava = ((patientSex) ? ("\u7537") : ("\u5973"));
        }
        // 0x6 matches a title change (0x2) or a full refresh (0x4); after only setPatient the
        // flags are 0x1 and the title is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutTitle.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, patientBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, patientSexTvgenderjava);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, patientName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNum, patientMobile);
        }
        // Lets the included binding apply its own pending changes, including the title just set,
        // in this same pass.
        executeBindingsOn(layoutTitle);
    }
    public static ActivityPesonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPesonalInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it.
        return (ActivityPesonalInfoBinding)DataBindingUtil.<ActivityPesonalInfoBinding>inflate(inflater, R.layout.activity_pesonal_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityPesonalInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPesonalInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the result through bind.
        return bind(inflater.inflate(R.layout.activity_pesonal_info, null, false), bindingComponent);
    }
    public static ActivityPesonalInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPesonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, and a view from another layout throws;
        // comparing from the literal makes a null tag fail the check instead of throwing
        // NullPointerException.
        if (!"layout/activity_pesonal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPesonalInfoBinding(bindingComponent, view);
    }
}
