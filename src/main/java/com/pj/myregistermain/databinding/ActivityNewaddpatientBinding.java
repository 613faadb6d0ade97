/*
 * Binds the new-patient form layout by mapping the root, one included title layout and 28 views
 * with ids into fields, and by forwarding a single String title into the included title binding.
 * Setting the title or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the lock, pushes the title down when
 * either bit is set, and then runs the included binding's pending work. Instances come from the
 * static inflate and bind factories, which require this layout's tag on the root.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ActivityNewaddpatientBinding extends ViewDataBinding {
    /**
     * Thirty slots for mapBindings: slot 0 is the root LinearLayout, slot 1 is the included title
     * binding, and slots 2 to 29 are the views listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray sViewsWithIds;
    public final TextView birthday;
    public final TextView cardTypeLabel;
    public final LinearLayout chooseAdultChild;
    public final EditText edSocialSecurityCard;
    public final EditText etIdcard;
    public final EditText etVisitingCard;
    public final TextView idcardnum;
    public final TextView insurancenum;
    public final LinearLayout llCardContent;
    public final LinearLayout llPhoneContent;
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Bit 1 means the title changed and bit 2 means a full invalidate; executeBindings acts when
     * either is set (mask 3).
     */
    private long mDirtyFlags;
    private String mTitle;
    public final EditText name;
    public final EditText newaddpatientEtPhonevalue;
    public final TextView newaddpatientTvPhonename;
    public final TextView patientName;
    public final RelativeLayout rlCardType;
    public final RelativeLayout rlPatientBirthday;
    public final RelativeLayout rlPatientSex;
    public final TextView sex;
    public final TextView submit;
    public final TextView tvBirthday;
    public final TextView tvCardType;
    public final TextView tvChild;
    public final TextView tvNotice;
    public final TextView tvPatientAdult;
    public final TextView tvPatientChild;
    public final TextView tvSex;
    public final TextView visitingCards;
    public final RelativeLayout visitingCardsContainer;

    static {
        // Places the title layout inside the view at slot 0 and stores its binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        // Maps each view id to its slot in the bindings array; a view whose id is not listed here
        // is not captured into a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_adult_child, 2);
        sViewsWithIds.put(R.id.tv_patient_adult, 3);
        sViewsWithIds.put(R.id.tv_patient_child, 4);
        sViewsWithIds.put(R.id.patient_name, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.rl_card_type, 7);
        sViewsWithIds.put(R.id.card_type_label, 8);
        sViewsWithIds.put(R.id.tv_card_type, 9);
        sViewsWithIds.put(R.id.idcardnum, 10);
        sViewsWithIds.put(R.id.et_idcard, 11);
        sViewsWithIds.put(R.id.rl_patient_sex, 12);
        sViewsWithIds.put(R.id.sex, 13);
        sViewsWithIds.put(R.id.tv_sex, 14);
        sViewsWithIds.put(R.id.rl_patient_birthday, 15);
        sViewsWithIds.put(R.id.birthday, 16);
        sViewsWithIds.put(R.id.tv_birthday, 17);
        sViewsWithIds.put(R.id.ll_phone_content, 18);
        sViewsWithIds.put(R.id.newaddpatient_tv_phonename, 19);
        sViewsWithIds.put(R.id.newaddpatient_et_phonevalue, 20);
        sViewsWithIds.put(R.id.ll_card_content, 21);
        sViewsWithIds.put(R.id.insurancenum, 22);
        sViewsWithIds.put(R.id.ed_socialSecurityCard, 23);
        sViewsWithIds.put(R.id.visiting_cards_container, 24);
        sViewsWithIds.put(R.id.visiting_cards, 25);
        sViewsWithIds.put(R.id.et_visiting_card, 26);
        sViewsWithIds.put(R.id.tv_notice, 27);
        sViewsWithIds.put(R.id.tv_child, 28);
        sViewsWithIds.put(R.id.submit, 29);
    }

    public ActivityNewaddpatientBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // All bits start set, and invalidateAll at the end of the constructor narrows them to 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.birthday = (TextView) bindings[16];
        this.cardTypeLabel = (TextView) bindings[8];
        this.chooseAdultChild = (LinearLayout) bindings[2];
        this.edSocialSecurityCard = (EditText) bindings[23];
        this.etIdcard = (EditText) bindings[11];
        this.etVisitingCard = (EditText) bindings[26];
        this.idcardnum = (TextView) bindings[10];
        this.insurancenum = (TextView) bindings[22];
        this.llCardContent = (LinearLayout) bindings[21];
        this.llPhoneContent = (LinearLayout) bindings[18];
        // The included title binding comes from slot 1 even though its field name ends in 0;
        // registering it as contained ties its rebinds to this binding.
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then associates this binding with
        // the root view.
        this.mboundView01.setTag(null);
        this.name = (EditText) bindings[6];
        this.newaddpatientEtPhonevalue = (EditText) bindings[20];
        this.newaddpatientTvPhonename = (TextView) bindings[19];
        this.patientName = (TextView) bindings[5];
        this.rlCardType = (RelativeLayout) bindings[7];
        this.rlPatientBirthday = (RelativeLayout) bindings[15];
        this.rlPatientSex = (RelativeLayout) bindings[12];
        this.sex = (TextView) bindings[13];
        this.submit = (TextView) bindings[29];
        this.tvBirthday = (TextView) bindings[17];
        this.tvCardType = (TextView) bindings[9];
        this.tvChild = (TextView) bindings[28];
        this.tvNotice = (TextView) bindings[27];
        this.tvPatientAdult = (TextView) bindings[3];
        this.tvPatientChild = (TextView) bindings[4];
        this.tvSex = (TextView) bindings[14];
        this.visitingCards = (TextView) bindings[25];
        this.visitingCardsContainer = (RelativeLayout) bindings[24];
        setRootTag(root);
        // Ensures the first executeBindings pushes the title, which is still null at this point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 still passes the
            // mask-3 check, so the current title is pushed anyway.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated too, so it redoes all its own bindings on the next
        // pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are read under the lock; the included binding is asked
            // afterwards, outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 8 is handled; any other id returns false and changes nothing. A non-String
            // value for id 8 throws ClassCastException.
            case 8:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // The value is stored before the lock is taken; only the flag update is synchronized.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners using id 8, the same id setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Nothing is observed, so every change report returns false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together, so a setTitle arriving during this pass sets
            // fresh bits for the next pass instead of being lost. Example: after setTitle the
            // flags are 1, and 1 & 3 is nonzero, so the title is pushed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setTitle(title);
        }
        // The included binding runs its pending work on every pass, whether or not the title
        // changed.
        executeBindingsOn(this.mboundView0);
    }

    public static ActivityNewaddpatientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the inflated layout take its layout params from root, attached
        // or not as attachToRoot says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewaddpatientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNewaddpatientBinding) DataBindingUtil.inflate(inflater, R.layout.activity_newaddpatient, root, attachToRoot, bindingComponent);
    }

    public static ActivityNewaddpatientBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewaddpatientBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given parent layout params,
        // and then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_newaddpatient, null, false), bindingComponent);
    }

    public static ActivityNewaddpatientBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewaddpatientBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted; a view inflated from any other
        // layout makes this throw, and the message shows the tag it found.
        if ("layout/activity_newaddpatient_0".equals(view.getTag())) {
            return new ActivityNewaddpatientBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
