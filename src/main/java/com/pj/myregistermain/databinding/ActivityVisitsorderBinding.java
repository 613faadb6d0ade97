/*
 * Binds the views of an order-form layout and keeps two variables on screen: an order object whose
 * three fees are shown as text with a "元" suffix and whose first-order flag shows or hides two
 * price views, and a title string passed to an included title binding. Each setter records a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under a
 * lock and rewrites only the views whose inputs changed. The static slot tables decide where each
 * view lands in the array the constructor reads.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.reporse.PzOrderEntity;

public class ActivityVisitsorderBinding extends ViewDataBinding {
    /**
     * Holds the one included title layout, placed at slot 6 under the root at slot 0; filled in
     * the static block.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The public view fields are set once in the constructor from the mapBindings array: slots 7
     * to 34 come from sViewsWithIds, slots 1 to 5 are the price views this class writes to, and
     * slot 6 is the included title binding.
     */
    public final TextView tv;
    public final TextView visitorderTvInsurancepriceinfo;
    public final CheckBox visitsorderCbInsurance;
    public final CheckBox visitsorderCbShuttle;
    public final CheckBox visitsorderCbSpecial;
    public final EditText visitsorderEtTransferaddressvalue;
    public final LayoutTitleBinding visitsorderIcTitle;
    public final RelativeLayout visitsorderRlChoosepatient;
    public final RelativeLayout visitsorderRlChoosetime;
    public final RelativeLayout visitsorderRlCount;
    public final RelativeLayout visitsorderRlHospital;
    public final RelativeLayout visitsorderRlInsurance;
    public final RelativeLayout visitsorderRlOnlinepayment;
    public final RelativeLayout visitsorderRlShuttle;
    public final RelativeLayout visitsorderRlSpecial;
    public final RelativeLayout visitsorderRlTransferaddress;
    public final TextView visitsorderTvAgreerulename;
    public final TextView visitsorderTvAgreerulevalue;
    public final TextView visitsorderTvChoosepatient;
    public final TextView visitsorderTvChoosetime;
    public final TextView visitsorderTvCount;
    public final TextView visitsorderTvCountvalue;
    public final TextView visitsorderTvFristprice;
    public final TextView visitsorderTvHospital;
    public final TextView visitsorderTvInsurance;
    public final TextView visitsorderTvInsuranceprice;
    public final TextView visitsorderTvOnlinepayment;
    public final TextView visitsorderTvOriginalprice;
    public final TextView visitsorderTvShuttle;
    public final TextView visitsorderTvShuttleprice;
    public final TextView visitsorderTvSpecial;
    public final TextView visitsorderTvSpecialprice;
    public final TextView visitsorderTvSubmit;
    public final TextView visitsorderTvTransferaddress;
    private final RelativeLayout mboundView0;
    /**
     * Read only in executeBindings and may be null, in which case every fee shows as 0.0.
     */
    private PzOrderEntity.ObjectBean mPz;
    /**
     * Dirty bits, guarded by synchronized (this): 1 means a field of the included title changed, 2
     * means mPz changed, 4 means mTitle changed, and 8 means everything must be redone.
     */
    private long mDirtyFlags;
    private String mTitle;

    public ActivityVisitsorderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the only one is the included title
        // binding, reported to onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        // -1 marks every bit dirty until invalidateAll at the end of the constructor narrows it to
        // 8.
        this.mDirtyFlags = -1;
        // 35 slots: the root, five price views, the include, and 28 views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv = (TextView) bindings[27];
        this.visitorderTvInsurancepriceinfo = (TextView) bindings[15];
        this.visitsorderCbInsurance = (CheckBox) bindings[16];
        this.visitsorderCbShuttle = (CheckBox) bindings[19];
        this.visitsorderCbSpecial = (CheckBox) bindings[22];
        this.visitsorderEtTransferaddressvalue = (EditText) bindings[25];
        this.visitsorderIcTitle = (LayoutTitleBinding) bindings[6];
        // Registers the include so it is rebound as part of this binding.
        setContainedBinding(this.visitsorderIcTitle);
        this.visitsorderRlChoosepatient = (RelativeLayout) bindings[11];
        this.visitsorderRlChoosetime = (RelativeLayout) bindings[9];
        this.visitsorderRlCount = (RelativeLayout) bindings[29];
        this.visitsorderRlHospital = (RelativeLayout) bindings[7];
        this.visitsorderRlInsurance = (RelativeLayout) bindings[13];
        this.visitsorderRlOnlinepayment = (RelativeLayout) bindings[26];
        this.visitsorderRlShuttle = (RelativeLayout) bindings[17];
        this.visitsorderRlSpecial = (RelativeLayout) bindings[20];
        this.visitsorderRlTransferaddress = (RelativeLayout) bindings[23];
        this.visitsorderTvAgreerulename = (TextView) bindings[32];
        this.visitsorderTvAgreerulevalue = (TextView) bindings[33];
        this.visitsorderTvChoosepatient = (TextView) bindings[12];
        this.visitsorderTvChoosetime = (TextView) bindings[10];
        this.visitsorderTvCount = (TextView) bindings[30];
        this.visitsorderTvCountvalue = (TextView) bindings[31];
        this.visitsorderTvFristprice = (TextView) bindings[5];
        this.visitsorderTvFristprice.setTag(null);
        this.visitsorderTvHospital = (TextView) bindings[8];
        this.visitsorderTvInsurance = (TextView) bindings[14];
        this.visitsorderTvInsuranceprice = (TextView) bindings[1];
        this.visitsorderTvInsuranceprice.setTag(null);
        this.visitsorderTvOnlinepayment = (TextView) bindings[28];
        this.visitsorderTvOriginalprice = (TextView) bindings[4];
        this.visitsorderTvOriginalprice.setTag(null);
        this.visitsorderTvShuttle = (TextView) bindings[18];
        this.visitsorderTvShuttleprice = (TextView) bindings[2];
        this.visitsorderTvShuttleprice.setTag(null);
        this.visitsorderTvSpecial = (TextView) bindings[21];
        this.visitsorderTvSpecialprice = (TextView) bindings[3];
        this.visitsorderTvSpecialprice.setTag(null);
        this.visitsorderTvSubmit = (TextView) bindings[34];
        this.visitsorderTvTransferaddress = (TextView) bindings[24];
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because bit 8 alone is enough: both masks that
            // executeBindings tests, 10 and 12, include it.
            this.mDirtyFlags = 8;
        }
        this.visitsorderIcTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the included title binding still has work
        // pending.
        return this.visitsorderIcTitle.hasPendingBindings();
    }

    /**
     * Id 7 goes to setPz and id 8 goes to setTitle. Any other id returns false, so the caller
     * knows this layout has no such variable. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 7:
                setPz((PzOrderEntity.ObjectBean) variable);
                return true;
            case 8:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPz(PzOrderEntity.ObjectBean Pz) {
        this.mPz = Pz;
        synchronized (this) {
            // Bit 2 makes the next pass recompute all fee texts and both visibilities.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public PzOrderEntity.ObjectBean getPz() {
        return this.mPz;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 4 only makes the next pass pass the title to the include.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisitsorderIcTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the include counts. Its bit 1 is in neither mask 10 nor 12, so it updates
     * none of this class's views. The include's own views are refreshed by executeBindingsOn.
     */
    private boolean onChangeVisitsorderIcTitle(LayoutTitleBinding visitsorderIcTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        double normalTransferFee;
        String shuttle;
        boolean zFirstOrder;
        String spe;
        int firstorder;
        String insurance;
        double insuranceFee;
        double specialTransferFee;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PzOrderEntity.ObjectBean pz = this.mPz;
        insurance = null;
        normalTransferFee = 0.0d;
        shuttle = null;
        zFirstOrder = false;
        spe = null;
        firstorder = 0;
        String title = this.mTitle;
        insuranceFee = 0.0d;
        specialTransferFee = 0.0d;
        // Mask 10 is bit 2 (mPz) or bit 8 (all).
        if ((10 & dirtyFlags) != 0) {
            // When mPz is null the defaults stay: every fee is 0.0 and the first-order flag is
            // false. Each fee text then reads "0.0元" and both price views become invisible.
            if (pz != null) {
                normalTransferFee = pz.getNormalTransferFee();
                zFirstOrder = pz.isFirstOrder();
                specialTransferFee = pz.getSpecialTransferFee();
                insuranceFee = pz.getInsuranceFee();
            }
            if ((10 & dirtyFlags) != 0) {
                if (zFirstOrder) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Concatenating a double gives its Java string form: a fee of 12.5 becomes "12.5元",
            // and 30 becomes "30.0元".
            shuttle = normalTransferFee + "元";
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. The hidden price views keep their space
            // in the layout.
            if (zFirstOrder) {
                firstorder = 0;
            } else {
                firstorder = 4;
            }
            spe = specialTransferFee + "元";
            insurance = insuranceFee + "元";
        }
        // Mask 12 is bit 4 (mTitle) or bit 8. A null title is passed on as it is.
        if ((12 & dirtyFlags) != 0) {
            this.visitsorderIcTitle.setTitle(title);
        }
        // Views are written only when mPz changed or everything was invalidated, so a title-only
        // change leaves the fee texts untouched.
        if ((10 & dirtyFlags) != 0) {
            this.visitsorderTvFristprice.setVisibility(firstorder);
            TextViewBindingAdapter.setText(this.visitsorderTvInsuranceprice, insurance);
            this.visitsorderTvOriginalprice.setVisibility(firstorder);
            TextViewBindingAdapter.setText(this.visitsorderTvShuttleprice, shuttle);
            TextViewBindingAdapter.setText(this.visitsorderTvSpecialprice, spe);
        }
        // Runs the included binding's pending work last, so it sees the title just set.
        executeBindingsOn(this.visitsorderIcTitle);
    }

    static {
        // The count 35 must match the slot count given to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(35);
        sIncludes = includedLayouts;
        // The layout at slot 0 includes "layout_title", and its binding goes to slot 6.
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{6}, new int[]{R.layout.layout_title});
        // Maps view ids to the slots 7 to 34 that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.visitsorder_rl_hospital, 7);
        sViewsWithIds.put(R.id.visitsorder_tv_hospital, 8);
        sViewsWithIds.put(R.id.visitsorder_rl_choosetime, 9);
        sViewsWithIds.put(R.id.visitsorder_tv_choosetime, 10);
        sViewsWithIds.put(R.id.visitsorder_rl_choosepatient, 11);
        sViewsWithIds.put(R.id.visitsorder_tv_choosepatient, 12);
        sViewsWithIds.put(R.id.visitsorder_rl_insurance, 13);
        sViewsWithIds.put(R.id.visitsorder_tv_insurance, 14);
        sViewsWithIds.put(R.id.visitorder_tv_insurancepriceinfo, 15);
        sViewsWithIds.put(R.id.visitsorder_cb_insurance, 16);
        sViewsWithIds.put(R.id.visitsorder_rl_shuttle, 17);
        sViewsWithIds.put(R.id.visitsorder_tv_shuttle, 18);
        sViewsWithIds.put(R.id.visitsorder_cb_shuttle, 19);
        sViewsWithIds.put(R.id.visitsorder_rl_special, 20);
        sViewsWithIds.put(R.id.visitsorder_tv_special, 21);
        sViewsWithIds.put(R.id.visitsorder_cb_special, 22);
        sViewsWithIds.put(R.id.visitsorder_rl_transferaddress, 23);
        sViewsWithIds.put(R.id.visitsorder_tv_transferaddress, 24);
        sViewsWithIds.put(R.id.visitsorder_et_transferaddressvalue, 25);
        sViewsWithIds.put(R.id.visitsorder_rl_onlinepayment, 26);
        sViewsWithIds.put(R.id.tv, 27);
        sViewsWithIds.put(R.id.visitsorder_tv_onlinepayment, 28);
        sViewsWithIds.put(R.id.visitsorder_rl_count, 29);
        sViewsWithIds.put(R.id.visitsorder_tv_count, 30);
        sViewsWithIds.put(R.id.visitsorder_tv_countvalue, 31);
        sViewsWithIds.put(R.id.visitsorder_tv_agreerulename, 32);
        sViewsWithIds.put(R.id.visitsorder_tv_agreerulevalue, 33);
        sViewsWithIds.put(R.id.visitsorder_tv_submit, 34);
    }

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityVisitsorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates the layout and builds the binding.
     */
    public static ActivityVisitsorderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityVisitsorderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_visitsorder, root, attachToRoot, bindingComponent);
    }

    public static ActivityVisitsorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the layout is inflated detached and then bound through its root tag.
     */
    public static ActivityVisitsorderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_visitsorder, null, false), bindingComponent);
    }

    public static ActivityVisitsorderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVisitsorderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted. Any other tag, null included,
        // raises RuntimeException.
        if ("layout/activity_visitsorder_0".equals(view.getTag())) {
            return new ActivityVisitsorderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
