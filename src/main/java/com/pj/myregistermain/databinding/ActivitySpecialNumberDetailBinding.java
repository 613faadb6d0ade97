/*
 * Holds typed references to the views of the activity_special_number_detail layout and forwards
 * one string variable, the title, into an included title-bar binding. The constructor fills 58
 * slots from the static tables: the root at 0, the included title layout at 1, and views with ids
 * at 2 to 57. It then calls invalidateAll to schedule a first pass. setTitle and the include's
 * change callback only set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the lock and pushes the title to the include when needed, and bind
 * rejects any view whose tag does not match this layout.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.CircleImageView;

public class ActivitySpecialNumberDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout, layout_title, placed under the root (slot 0) and
     * stored in slot 1 of the bindings array, which the constructor casts to LayoutTitleBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id in the layout to its slot in the bindings array; the
     * constructor's casts rely on these slot numbers, so the two must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatCheckBox cbBox;
    public final CircleImageView civDoctorHeader;
    public final TextView confirm;
    public final TextView dateValue;
    @NonNull
    public final TextView doctorGrade;
    @NonNull
    public final TextView doctorName;
    @NonNull
    public final TextView facultyTypeValue;
    @NonNull
    public final TextView facultyValue;
    @NonNull
    public final TextView hospitalValue;
    @Nullable
    public final LayoutTitleBinding include;
    @NonNull
    public final ImageView lineOne;
    @NonNull
    public final ImageView lineTwo;
    @NonNull
    public final LinearLayout llFee;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView nameValue;
    @NonNull
    public final RelativeLayout patientContainer;
    @NonNull
    public final RelativeLayout phoneContainer;
    @NonNull
    public final TextView phoneValue;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final RelativeLayout remarkContainer;
    @NonNull
    public final TextView remarkValue;
    @NonNull
    public final RelativeLayout rlDiscount;
    @NonNull
    public final RelativeLayout rlFirstOrSecond;
    @NonNull
    public final RelativeLayout rlIdcard;
    @NonNull
    public final RelativeLayout rlPayType;
    @NonNull
    public final RelativeLayout rlVipDiscount;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView tvDepartmentName;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvDisDesc;
    @NonNull
    public final TextView tvDiscountDesc;
    @NonNull
    public final TextView tvDiscountRate;
    @NonNull
    public final TextView tvDiscountValue;
    @NonNull
    public final TextView tvFirstOrSecond;
    @NonNull
    public final TextView tvFirstOrSecondValue;
    @NonNull
    public final TextView tvHospitalName;
    @NonNull
    public final TextView tvIdcardName;
    @NonNull
    public final TextView tvIdcardNameValue;
    @NonNull
    public final TextView tvIllnessNotes;
    @NonNull
    public final TextView tvOutpatientType;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvPayTypeValue;
    @NonNull
    public final TextView tvPeizhen;
    @NonNull
    public final TextView tvPeizhenValue;
    @NonNull
    public final TextView tvPhoneNum;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRegisterTime;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTotalCount;
    @NonNull
    public final TextView tvTotalCountValue;
    @NonNull
    public final TextView tvVipDiscount;
    @NonNull
    public final TextView tvVipDiscountValue;
    @NonNull
    public final TextView tvVisitsName;
    /**
     * Pending-work bits guarded by synchronized(this): 1 means the include reported a field
     * change, 2 means setTitle ran, and 4 means invalidateAll ran; zero means nothing is left to
     * bind.
     */
    private long mDirtyFlags;
    /**
     * Last value given to setTitle; it is read only in executeBindings, so it reaches the include
     * on the next binding pass rather than at once.
     */
    @Nullable
    private String mTitle;

    public ActivitySpecialNumberDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed field slots; the one slot, 0, is the
        // include, handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Every bit is set while the views are mapped; invalidateAll at the end of the constructor
        // replaces this with 4.
        this.mDirtyFlags = -1L;
        // Walks the root once and returns 58 entries indexed by the slots in sIncludes and
        // sViewsWithIds; each cast below must match the view type at that slot, or a
        // ClassCastException is thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        this.cbBox = (AppCompatCheckBox) bindings[39];
        this.civDoctorHeader = (CircleImageView) bindings[4];
        this.confirm = (TextView) bindings[57];
        this.dateValue = (TextView) bindings[13];
        this.doctorGrade = (TextView) bindings[6];
        this.doctorName = (TextView) bindings[5];
        this.facultyTypeValue = (TextView) bindings[15];
        this.facultyValue = (TextView) bindings[11];
        this.hospitalValue = (TextView) bindings[9];
        this.include = (LayoutTitleBinding) bindings[1];
        // Registers the include as a child of this binding, so its pending work is run from
        // executeBindings here through executeBindingsOn.
        this.setContainedBinding(this.include);
        this.lineOne = (ImageView) bindings[7];
        this.lineTwo = (ImageView) bindings[18];
        this.llFee = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, now that the view has been
        // recognised.
        this.mboundView0.setTag(null);
        this.nameValue = (TextView) bindings[25];
        this.patientContainer = (RelativeLayout) bindings[23];
        this.phoneContainer = (RelativeLayout) bindings[29];
        this.phoneValue = (TextView) bindings[31];
        this.relativeLayout = (RelativeLayout) bindings[3];
        this.relativeLayout2 = (RelativeLayout) bindings[2];
        this.remarkContainer = (RelativeLayout) bindings[35];
        this.remarkValue = (TextView) bindings[37];
        this.rlDiscount = (RelativeLayout) bindings[43];
        this.rlFirstOrSecond = (RelativeLayout) bindings[32];
        this.rlIdcard = (RelativeLayout) bindings[26];
        this.rlPayType = (RelativeLayout) bindings[51];
        this.rlVipDiscount = (RelativeLayout) bindings[47];
        this.textView10 = (TextView) bindings[38];
        this.textView6 = (TextView) bindings[19];
        this.textView7 = (TextView) bindings[20];
        this.textView8 = (TextView) bindings[21];
        this.textView9 = (TextView) bindings[22];
        this.tvDepartmentName = (TextView) bindings[10];
        this.tvDetail = (TextView) bindings[42];
        this.tvDisDesc = (TextView) bindings[56];
        this.tvDiscountDesc = (TextView) bindings[44];
        this.tvDiscountRate = (TextView) bindings[45];
        this.tvDiscountValue = (TextView) bindings[46];
        this.tvFirstOrSecond = (TextView) bindings[33];
        this.tvFirstOrSecondValue = (TextView) bindings[34];
        this.tvHospitalName = (TextView) bindings[8];
        this.tvIdcardName = (TextView) bindings[27];
        this.tvIdcardNameValue = (TextView) bindings[28];
        this.tvIllnessNotes = (TextView) bindings[36];
        this.tvOutpatientType = (TextView) bindings[14];
        this.tvPayType = (TextView) bindings[52];
        this.tvPayTypeValue = (TextView) bindings[53];
        this.tvPeizhen = (TextView) bindings[40];
        this.tvPeizhenValue = (TextView) bindings[41];
        this.tvPhoneNum = (TextView) bindings[30];
        this.tvPrice = (TextView) bindings[17];
        this.tvRegisterTime = (TextView) bindings[12];
        this.tvSave = (TextView) bindings[50];
        this.tvTotalCount = (TextView) bindings[54];
        this.tvTotalCountValue = (TextView) bindings[55];
        this.tvVipDiscount = (TextView) bindings[48];
        this.tvVipDiscountValue = (TextView) bindings[49];
        this.tvVisitsName = (TextView) bindings[24];
        // Associates the root view with this binding, so DataBindingUtil.getBinding on the root
        // returns it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigns 4 rather than ORing it, so earlier bits are replaced; 4 alone is enough because the
     * mask 6 in executeBindings covers it. The include is invalidated too, so both bindings
     * refresh on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.include.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits; otherwise the include decides, so a pending
     * change in the title bar alone still counts.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.include.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only variable id 8 is accepted, the same id setTitle announces through
     * notifyPropertyChanged. A non-String value fails the cast with ClassCastException, and any
     * other id returns false without changing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                this.setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the value, marks bit 2 and asks for a rebind. The include receives the value only in
     * executeBindings, so two calls before the next pass leave just the second value.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Only local field 0, the include, is observed; callbacks for any other slot never request a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindRequired;
        switch (localFieldId) {
            case 0:
                rebindRequired = this.onChangeInclude((LayoutTitleBinding) object, fieldId);
                break;
            default:
                rebindRequired = false;
        }

        return rebindRequired;
    }

    /**
     * A change to field 0 of the include sets bit 1 and requests a rebind; other field ids are
     * ignored. Bit 1 lies outside the mask 6, so it never resends the title, but the pass still
     * runs executeBindingsOn for the include.
     */
    private boolean onChangeInclude(LayoutTitleBinding Include, int fieldId) {
        boolean rebindRequired = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return rebindRequired;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setTitle arriving during the pass
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.mTitle;
        // Mask 6 covers bits 2 and 4. Right after construction the flags are 4, and 4 & 6 = 4, so
        // the title (null unless already set) is sent; after only an include field change the
        // flags are 1, and 1 & 6 = 0, so the call is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.include.setTitle(title);
        }

        // Runs the include's own pending bindings now, in the same pass, after it has been given
        // the title.
        executeBindingsOn(this.include);
    }

    @NonNull
    public static ActivitySpecialNumberDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpecialNumberDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into root, attaching it only if attachToRoot
        // is true, and returns the binding for it.
        return (ActivitySpecialNumberDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_special_number_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySpecialNumberDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpecialNumberDetailBinding inflate(LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root stays detached and its layout params are not
        // resolved against any container; the result is then bound.
        return bind(inflater.inflate(R.layout.activity_special_number_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySpecialNumberDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpecialNumberDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. Any other view fails with a
        // RuntimeException naming the tag found, and so does a root bound before, since the
        // constructor clears its tag.
        if (!"layout/activity_special_number_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivitySpecialNumberDetailBinding(bindingComponent, view);
        }
    }

    static {
        // 58 slots in all: 0 is the root, 1 is the included title layout, and 2 to 57 are the
        // views listed below. Adding an id or an include means updating this count, the table and
        // the constructor's casts together.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 2);
        sViewsWithIds.put(R.id.relativeLayout, 3);
        sViewsWithIds.put(R.id.civ_doctor_header, 4);
        sViewsWithIds.put(R.id.doctor_name, 5);
        sViewsWithIds.put(R.id.doctor_grade, 6);
        sViewsWithIds.put(R.id.line_one, 7);
        sViewsWithIds.put(R.id.tv_hospital_name, 8);
        sViewsWithIds.put(R.id.hospital_value, 9);
        sViewsWithIds.put(R.id.tv_department_name, 10);
        sViewsWithIds.put(R.id.faculty_value, 11);
        sViewsWithIds.put(R.id.tv_register_time, 12);
        sViewsWithIds.put(R.id.date_value, 13);
        sViewsWithIds.put(R.id.tv_outpatient_type, 14);
        sViewsWithIds.put(R.id.faculty_type_value, 15);
        sViewsWithIds.put(R.id.ll_fee, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.line_two, 18);
        sViewsWithIds.put(R.id.textView6, 19);
        sViewsWithIds.put(R.id.textView7, 20);
        sViewsWithIds.put(R.id.textView8, 21);
        sViewsWithIds.put(R.id.textView9, 22);
        sViewsWithIds.put(R.id.patient_container, 23);
        sViewsWithIds.put(R.id.tv_visits_name, 24);
        sViewsWithIds.put(R.id.name_value, 25);
        sViewsWithIds.put(R.id.rl_idcard, 26);
        sViewsWithIds.put(R.id.tv_idcard_name, 27);
        sViewsWithIds.put(R.id.tv_idcard_name_value, 28);
        sViewsWithIds.put(R.id.phone_container, 29);
        sViewsWithIds.put(R.id.tv_phone_num, 30);
        sViewsWithIds.put(R.id.phone_value, 31);
        sViewsWithIds.put(R.id.rl_first_or_second, 32);
        sViewsWithIds.put(R.id.tv_first_or_second, 33);
        sViewsWithIds.put(R.id.tv_first_or_second_value, 34);
        sViewsWithIds.put(R.id.remark_container, 35);
        sViewsWithIds.put(R.id.tv_illness_notes, 36);
        sViewsWithIds.put(R.id.remark_value, 37);
        sViewsWithIds.put(R.id.textView10, 38);
        sViewsWithIds.put(R.id.cb_box, 39);
        sViewsWithIds.put(R.id.tv_peizhen, 40);
        sViewsWithIds.put(R.id.tv_peizhen_value, 41);
        sViewsWithIds.put(R.id.tv_detail, 42);
        sViewsWithIds.put(R.id.rl_discount, 43);
        sViewsWithIds.put(R.id.tv_discount_desc, 44);
        sViewsWithIds.put(R.id.tv_discount_rate, 45);
        sViewsWithIds.put(R.id.tv_discount_value, 46);
        sViewsWithIds.put(R.id.rl_vip_discount, 47);
        sViewsWithIds.put(R.id.tv_vip_discount, 48);
        sViewsWithIds.put(R.id.tv_vip_discount_value, 49);
        sViewsWithIds.put(R.id.tv_save, 50);
        sViewsWithIds.put(R.id.rl_pay_type, 51);
        sViewsWithIds.put(R.id.tv_pay_type, 52);
        sViewsWithIds.put(R.id.tv_pay_type_value, 53);
        sViewsWithIds.put(R.id.tv_total_count, 54);
        sViewsWithIds.put(R.id.tv_total_count_value, 55);
        sViewsWithIds.put(R.id.tv_dis_desc, 56);
        sViewsWithIds.put(R.id.confirm, 57);
    }
}
