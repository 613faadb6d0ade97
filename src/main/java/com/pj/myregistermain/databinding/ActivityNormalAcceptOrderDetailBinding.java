/*
 * Connects an order-detail screen's views to an order object and a title string, and refreshes
 * them when either changes. The constructor maps the inflated view tree into 39 slots. It then
 * assigns the needed slots to fields and marks everything dirty. Setters record which input
 * changed as bits in a shared flag word and ask for a rebind. executeBindings later reads and
 * clears those bits and pushes order fields into text views. It passes the title to a nested title
 * binding and always runs the nested title and indicator bindings. All reads and writes of the
 * flag word are guarded by synchronizing on the binding itself.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewOrderDetailsResponse;

public class ActivityNormalAcceptOrderDetailBinding extends ViewDataBinding {
    /**
     * Slot table for two nested layouts: index 0 holds the title layout in slot 12, and index 1
     * holds the indicator layout in slot 13, out of 39 slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
    /**
     * Maps view ids to slots 14 to 38. These views are only captured as fields and never receive
     * data from this class.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAmExpert;
    public final Button btnAppoint;
    public final Button btnFull;
    public final Button btnPmExpert;
    public final Button btnPmNormal;
    public final Button btnRegister;
    public final ImageView ivCredential;
    /**
     * Bit meanings: 1 is an indicator field change, 2 is the title, 4 is the order and 8 is a full
     * rebind. The starting value of -1 has every bit set.
     */
    private long mDirtyFlags = -1;
    /**
     * Inputs read by executeBindings. Either may be null until its setter is called.
     */
    private NewOrderDetailsResponse.OrderDetials mOrder;
    private String mTitle;
    /**
     * Nested title binding in slot 12. It receives the title string during executeBindings.
     */
    private final LayoutTitleBinding mboundView0;
    private final LinearLayout mboundView01;
    private final LinearLayout mboundView1;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvReservationnumName;
    public final TextView neworderdetialsTvDepartmentvalue;
    public final TextView neworderdetialsTvHospitalname;
    public final TextView neworderdetialsTvHospitalvalue;
    public final TextView neworderdetialsTvIdcardnumvalue;
    public final TextView neworderdetialsTvPatientvalue;
    public final TextView neworderdetialsTvPhonenumvalue;
    public final TextView neworderdetialsTvReservationnumType;
    public final TextView neworderdetialsTvReservationnumValue;
    public final LinearLayout normalOrderButton;
    /**
     * Nested indicator binding in slot 13. It is observed as local field 0 through onFieldChange.
     */
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final RelativeLayout rl1;
    public final TextView tv1;
    public final TextView tvDepartmentname;
    public final TextView tvIdcardnumname;
    public final TextView tvPatientname;
    public final TextView tvPhonenumname;
    public final TextView tvRegisterFee;
    public final TextView tvRegisterFeeValue;
    public final TextView tvRegistertimename;
    public final TextView tvRegistertimevalue;
    public final TextView tvRemarksname;
    public final TextView tvRemarksvalue;
    public final TextView tvShowPayDialog;
    public final TextView tvStatus;
    public final View view;

    static {
        // Each include entry pairs an include tag with its slot and its layout resource, so
        // mapBindings can create the nested binding in place.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{12}, new int[]{R.layout.layout_title});
        sIncludes.setIncludes(1, new String[]{"order_detail_indicator"}, new int[]{13}, new int[]{R.layout.order_detail_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 14);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 15);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 18);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 19);
        sViewsWithIds.put(R.id.tv_departmentname, 20);
        sViewsWithIds.put(R.id.tv_registertimename, 21);
        sViewsWithIds.put(R.id.tv_register_fee, 22);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 23);
        sViewsWithIds.put(R.id.tv_patientname, 24);
        sViewsWithIds.put(R.id.tv_status, 25);
        sViewsWithIds.put(R.id.tv_phonenumname, 26);
        sViewsWithIds.put(R.id.tv_remarksname, 27);
        sViewsWithIds.put(R.id.rl1, 28);
        sViewsWithIds.put(R.id.tv1, 29);
        sViewsWithIds.put(R.id.iv_credential, 30);
        sViewsWithIds.put(R.id.tv_show_pay_dialog, 31);
        sViewsWithIds.put(R.id.normal_order_button, 32);
        sViewsWithIds.put(R.id.btn_am_expert, 33);
        sViewsWithIds.put(R.id.btn_pm_expert, 34);
        sViewsWithIds.put(R.id.btn_pm_normal, 35);
        sViewsWithIds.put(R.id.btn_full, 36);
        sViewsWithIds.put(R.id.btn_appoint, 37);
        sViewsWithIds.put(R.id.btn_register, 38);
    }

    public ActivityNormalAcceptOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed local field, which is used for the indicator
        // binding.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 39-slot array. Slots 0 to 11 hold views found by
        // binding tags, slots 12 and 13 hold nested bindings, and slots 14 to 38 hold views found
        // by id.
        Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.btnAmExpert = (Button) bindings[33];
        this.btnAppoint = (Button) bindings[37];
        this.btnFull = (Button) bindings[36];
        this.btnPmExpert = (Button) bindings[34];
        this.btnPmNormal = (Button) bindings[35];
        this.btnRegister = (Button) bindings[38];
        this.ivCredential = (ImageView) bindings[30];
        this.mboundView0 = (LayoutTitleBinding) bindings[12];
        // Registers the nested binding as a child so it shares this binding's lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Each view found by tag has its tag cleared once it has been placed in its slot.
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[16];
        this.neworderdetailsIvRightharf = (ImageView) bindings[18];
        this.neworderdetailsLineTwo = (View) bindings[23];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[14];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvHospitalname = (TextView) bindings[19];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[3];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[9];
        this.neworderdetialsTvIdcardnumvalue.setTag(null);
        this.neworderdetialsTvPatientvalue = (TextView) bindings[7];
        this.neworderdetialsTvPatientvalue.setTag(null);
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[10];
        this.neworderdetialsTvPhonenumvalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[15];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[2];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.normalOrderButton = (LinearLayout) bindings[32];
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[13];
        setContainedBinding(this.orderDetailIndicator);
        this.rl1 = (RelativeLayout) bindings[28];
        this.tv1 = (TextView) bindings[29];
        this.tvDepartmentname = (TextView) bindings[20];
        this.tvIdcardnumname = (TextView) bindings[8];
        this.tvIdcardnumname.setTag(null);
        this.tvPatientname = (TextView) bindings[24];
        this.tvPhonenumname = (TextView) bindings[26];
        this.tvRegisterFee = (TextView) bindings[22];
        this.tvRegisterFeeValue = (TextView) bindings[6];
        this.tvRegisterFeeValue.setTag(null);
        this.tvRegistertimename = (TextView) bindings[21];
        this.tvRegistertimevalue = (TextView) bindings[5];
        this.tvRegistertimevalue.setTag(null);
        this.tvRemarksname = (TextView) bindings[27];
        this.tvRemarksvalue = (TextView) bindings[11];
        this.tvRemarksvalue.setTag(null);
        this.tvShowPayDialog = (TextView) bindings[31];
        this.tvStatus = (TextView) bindings[25];
        this.view = (View) bindings[17];
        // Stores this binding on the root view, so the root can later be resolved back to this
        // binding.
        setRootTag(root);
        // Forces the first pass to fill every bound view, including the nested ones.
        invalidateAll();
    }

    /**
     * Marks all data stale and schedules a rebind, for this binding and for both nested bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so any pending bits are replaced. Bit 8 alone still passes
            // both the order mask 12 and the title mask 10.
            this.mDirtyFlags = 8;
        }
        this.mboundView0.invalidateAll();
        this.orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's flags are non-zero, or if either nested binding still has
     * pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            if (this.orderDetailIndicator.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Generic entry point keyed by variable id. Id 5 is the order, id 8 is the title, and any
     * other id returns false without side effects.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setOrder((NewOrderDetailsResponse.OrderDetials) variable);
                return true;
            case 8:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the new title and sets bit 2, so the next pass refreshes only the nested title
     * binding.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies listeners with the same id that setVariable maps to the title.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Stores the new order and sets bit 4. Example: with only bit 4 dirty, 12 & 4 is non-zero, so
     * the text views refresh, while 10 & 4 is 0, so the title is skipped.
     */
    public void setOrder(NewOrderDetailsResponse.OrderDetials Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public NewOrderDetailsResponse.OrderDetials getOrder() {
        return this.mOrder;
    }

    /**
     * Callback for observed local fields. Only field 0, the indicator binding, is handled, and any
     * other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only property id 0 of the indicator marks this binding dirty, with bit 1. Other ids are
     * ignored.
     */
    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a rebind. It copies the inputs, derives display strings, and writes only the groups
     * whose bits are set.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setter that fires during the pass sets
            // fresh bits and asks for another pass, so no change is lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        NewOrderDetailsResponse.OrderDetials order = this.mOrder;
        // The defaults stay in effect when the order is null. The strings stay null and the
        // card-type flag stays false, which selects the second label.
        boolean patientCardType = false;
        String patientName = null;
        String patientRemark = null;
        String orderReservationNum = null;
        String orderPhone = null;
        String orderCardIdNum = null;
        Double orderRegisterFeePrice = null;
        String orderRegisterTime = null;
        String orderHospitalName = null;
        String orderDepartmentName = null;
        String cardTypeName = null;
        String totalFeeJavaLangStringTotalFee = null;
        // flag 2: title changed, flag 4: order changed, flag 8: full rebind
        if ((12 & dirtyFlags) != 0) {
            // Every order field is read here, once per pass, into locals before any view is
            // touched.
            if (order != null) {
                patientName = order.getPatientName();
                patientRemark = order.getPatientComments();
                patientCardType = order.isPatientCardType();
                orderReservationNum = order.getSerialNo();
                orderPhone = order.getPatientMobile();
                orderCardIdNum = order.getPatientIdcard();
                orderRegisterFeePrice = order.getTotalFee();
                orderRegisterTime = order.getVisitDate();
                orderHospitalName = order.getHospName();
                orderDepartmentName = order.getDeptName();
            }
            if ((12 & dirtyFlags) != 0) {
                if (patientCardType) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Picks the label text for the ID-number row from the patient's card-type flag.
            cardTypeName = patientCardType ? "身份证号" : "护照编号";
            // String concatenation of the boxed fee. For example, a fee of 25.0 gives the currency
            // sign followed by "25.0".
            totalFeeJavaLangStringTotalFee = "￥" + orderRegisterFeePrice;
        }
        // The mask 10 is bit 2 or bit 8, so the title reaches the nested binding on a title change
        // or a full rebind.
        if ((10 & dirtyFlags) != 0) {
            this.mboundView0.setTitle(title);
        }
        // The mask 12 is bit 4 or bit 8, so all ten text views are rewritten together on an order
        // change or a full rebind.
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDepartmentName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospitalName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, orderCardIdNum);
            TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, patientName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, orderPhone);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderReservationNum);
            TextViewBindingAdapter.setText(this.tvIdcardnumname, cardTypeName);
            TextViewBindingAdapter.setText(this.tvRegisterFeeValue, totalFeeJavaLangStringTotalFee);
            TextViewBindingAdapter.setText(this.tvRegistertimevalue, orderRegisterTime);
            TextViewBindingAdapter.setText(this.tvRemarksvalue, patientRemark);
        }
        // Both nested bindings are executed on every pass, whatever bits were set. Each one then
        // applies only its own pending changes.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.orderDetailIndicator);
    }

    /**
     * Inflates with the default binding component.
     */
    public static ActivityNormalAcceptOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalAcceptOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the matching binding class for this
        // layout resource.
        return (ActivityNormalAcceptOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_normal_accept_order_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless variant that uses the default component.
     */
    public static ActivityNormalAcceptOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalAcceptOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching. It then goes through bind, so the
        // layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_normal_accept_order_detail, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view, using the default component.
     */
    public static ActivityNormalAcceptOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalAcceptOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's marker is accepted. Any other view,
        // including one with a null tag, reaches the exception below.
        if ("layout/activity_normal_accept_order_detail_0".equals(view.getTag())) {
            return new ActivityNormalAcceptOrderDetailBinding(bindingComponent, view);
        }
        // The message includes the actual tag, which helps find a binding call made on the wrong
        // layout.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
