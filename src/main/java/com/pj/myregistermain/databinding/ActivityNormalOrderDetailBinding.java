/*
 * Binds an order-detail screen layout to an order object and a title string. The constructor maps
 * the inflated view tree into fields. The setters record which input changed in a bit mask and
 * request a rebind. executeBindings later reads and clears that mask, writes the order's text into
 * the text views and passes the title to the included title bar. Three included layouts have their
 * own bindings, which are invalidated, checked and executed together with this one. The static
 * inflate and bind methods are the entry points, and bind refuses a view whose tag does not name
 * this layout.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NormalOrderDetailBean;

public class ActivityNormalOrderDetailBinding extends ViewDataBinding {
    /**
     * Records, for each parent slot, which included layouts it holds and the slot index where that
     * include's binding is stored.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indices for the views that mapBindings locates by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flCode;
    public final LayoutReceiveinfoBinding includeReceiverinfo;
    public final ImageView ivCode;
    public final ImageView ivLeftHarf;
    public final ImageView ivRightHarf;
    public final ImageView ivStatus;
    public final View lineFive;
    public final View lineFour;
    public final View lineTwo;
    public final LinearLayout llButton;
    public final LinearLayout llFeeDetail;
    /**
     * Pending-change bits, read and written only inside synchronized(this). The includes use bits
     * 1, 2 and 4, the title uses 8, the order uses 16 and a full refresh uses 32. The value -1
     * marks every bit before the first invalidateAll.
     */
    private long mDirtyFlags;
    private NormalOrderDetailBean.OrderDetials mOrder;
    /**
     * Private views that are reached only through their slot index in the mapped bindings array.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView15;
    private final LinearLayout mboundView2;
    private String mTitle;
    public final TextView neworderdetialsTvReservationnumType;
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final RelativeLayout rlEvaluate;
    public final RelativeLayout rlTotalMoney;
    public final LayoutTitleBinding titlebar;
    public final TextView tvCancel;
    public final TextView tvDepartmentName;
    public final TextView tvDepartmentValue;
    public final TextView tvHospitalName;
    public final TextView tvHospitalValue;
    public final TextView tvIdcardNumName;
    public final TextView tvIdcardNumValue;
    public final TextView tvMoneyCount;
    public final TextView tvNotice;
    public final TextView tvPatientName;
    public final TextView tvPatientValue;
    public final TextView tvPay;
    public final TextView tvPayType;
    public final TextView tvPaytypeValue;
    public final TextView tvPhoneName;
    public final TextView tvPhoneNumValue;
    public final TextView tvRegistertimeName;
    public final TextView tvRegistertimeValue;
    public final TextView tvRemarksName;
    public final TextView tvRemarksValue;
    public final TextView tvReservationNum;
    public final TextView tvReservationNumValue;
    public final TextView tvShowDetail;
    public final TextView tvStatus;
    public final TextView tvStatusMessage;
    public final TextView tvTotalMoney;
    public final View view;

    static {
        // Creates 47 slots, indexed 0 to 46, matching the size passed to mapBindings. Each
        // setIncludes call names the parent slot, the layout tag and the slot for the nested
        // binding; for example, slot 0 holds layout_title, whose binding lands in slot 16.
        IncludedLayouts includedLayouts = new IncludedLayouts(47);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"order_detail_indicator"}, new int[]{17}, new int[]{R.layout.order_detail_indicator});
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{16}, new int[]{R.layout.layout_title});
        includedLayouts.setIncludes(1, new String[]{"layout_receiveinfo"}, new int[]{18}, new int[]{R.layout.layout_receiveinfo});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 19 to 46 are views found by id. Slots 16 to 18 are the includes. Slots 0 to 15 are
        // the views the layout marks for binding.
        sparseIntArray.put(R.id.tv_notice, 19);
        sViewsWithIds.put(R.id.iv_status, 20);
        sViewsWithIds.put(R.id.tv_reservation_num, 21);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 22);
        sViewsWithIds.put(R.id.iv_left_harf, 23);
        sViewsWithIds.put(R.id.view, 24);
        sViewsWithIds.put(R.id.iv_right_harf, 25);
        sViewsWithIds.put(R.id.tv_hospital_name, 26);
        sViewsWithIds.put(R.id.tv_department_name, 27);
        sViewsWithIds.put(R.id.tv_registertime_name, 28);
        sViewsWithIds.put(R.id.line_two, 29);
        sViewsWithIds.put(R.id.tv_patient_name, 30);
        sViewsWithIds.put(R.id.tv_patient_value, 31);
        sViewsWithIds.put(R.id.tv_phone_name, 32);
        sViewsWithIds.put(R.id.tv_remarks_name, 33);
        sViewsWithIds.put(R.id.tv_pay_type, 34);
        sViewsWithIds.put(R.id.line_four, 35);
        sViewsWithIds.put(R.id.rl_total_money, 36);
        sViewsWithIds.put(R.id.tv_money_count, 37);
        sViewsWithIds.put(R.id.tv_show_detail, 38);
        sViewsWithIds.put(R.id.ll_fee_detail, 39);
        sViewsWithIds.put(R.id.line_five, 40);
        sViewsWithIds.put(R.id.rl_evaluate, 41);
        sViewsWithIds.put(R.id.ll_button, 42);
        sViewsWithIds.put(R.id.tv_cancel, 43);
        sViewsWithIds.put(R.id.tv_pay, 44);
        sViewsWithIds.put(R.id.fl_code, 45);
        sViewsWithIds.put(R.id.iv_code, 46);
    }

    /**
     * Builds the binding from an inflated root. Every field is read from a fixed slot, so a field
     * and its slot index must match the tables in the static block.
     */
    public ActivityNormalOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observers for local field ids 0 to 2, which onFieldChange routes to the
        // three includes.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills a 47-entry array. Regular views, nested bindings and
        // id-only views all end up at the slot numbers given by the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.flCode = (FrameLayout) bindings[45];
        this.includeReceiverinfo = (LayoutReceiveinfoBinding) bindings[18];
        // Registers the include as a child of this binding so that lifecycle and rebind calls
        // reach it.
        setContainedBinding(this.includeReceiverinfo);
        this.ivCode = (ImageView) bindings[46];
        this.ivLeftHarf = (ImageView) bindings[23];
        this.ivRightHarf = (ImageView) bindings[25];
        this.ivStatus = (ImageView) bindings[20];
        this.lineFive = (View) bindings[40];
        this.lineFour = (View) bindings[35];
        this.lineTwo = (View) bindings[29];
        this.llButton = (LinearLayout) bindings[42];
        this.llFeeDetail = (LinearLayout) bindings[39];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Views located by their binding tag have that tag cleared once they are mapped, so only
        // the root keeps a tag that identifies the layout.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[22];
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[17];
        setContainedBinding(this.orderDetailIndicator);
        this.rlEvaluate = (RelativeLayout) bindings[41];
        this.rlTotalMoney = (RelativeLayout) bindings[36];
        this.titlebar = (LayoutTitleBinding) bindings[16];
        setContainedBinding(this.titlebar);
        this.tvCancel = (TextView) bindings[43];
        this.tvDepartmentName = (TextView) bindings[27];
        this.tvDepartmentValue = (TextView) bindings[7];
        this.tvDepartmentValue.setTag((Object) null);
        this.tvHospitalName = (TextView) bindings[26];
        this.tvHospitalValue = (TextView) bindings[6];
        this.tvHospitalValue.setTag((Object) null);
        this.tvIdcardNumName = (TextView) bindings[9];
        this.tvIdcardNumName.setTag((Object) null);
        this.tvIdcardNumValue = (TextView) bindings[10];
        this.tvIdcardNumValue.setTag((Object) null);
        this.tvMoneyCount = (TextView) bindings[37];
        this.tvNotice = (TextView) bindings[19];
        this.tvPatientName = (TextView) bindings[30];
        this.tvPatientValue = (TextView) bindings[31];
        this.tvPay = (TextView) bindings[44];
        this.tvPayType = (TextView) bindings[34];
        this.tvPaytypeValue = (TextView) bindings[13];
        this.tvPaytypeValue.setTag((Object) null);
        this.tvPhoneName = (TextView) bindings[32];
        this.tvPhoneNumValue = (TextView) bindings[11];
        this.tvPhoneNumValue.setTag((Object) null);
        this.tvRegistertimeName = (TextView) bindings[28];
        this.tvRegistertimeValue = (TextView) bindings[8];
        this.tvRegistertimeValue.setTag((Object) null);
        this.tvRemarksName = (TextView) bindings[33];
        this.tvRemarksValue = (TextView) bindings[12];
        this.tvRemarksValue.setTag((Object) null);
        this.tvReservationNum = (TextView) bindings[21];
        this.tvReservationNumValue = (TextView) bindings[5];
        this.tvReservationNumValue.setTag((Object) null);
        this.tvShowDetail = (TextView) bindings[38];
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag((Object) null);
        this.tvStatusMessage = (TextView) bindings[4];
        this.tvStatusMessage.setTag((Object) null);
        this.tvTotalMoney = (TextView) bindings[14];
        this.tvTotalMoney.setTag((Object) null);
        this.view = (View) bindings[24];
        // Stores this binding on the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views get their initial
        // values.
        invalidateAll();
    }

    /**
     * Marks everything dirty with bit 32. That bit passes both the 48 mask for order text and the
     * 40 mask for the title, so the next pass rewrites all bound views. The three includes are
     * invalidated as well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.titlebar.invalidateAll();
        this.orderDetailIndicator.invalidateAll();
        this.includeReceiverinfo.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit or while any of the three includes still
     * has work. The own flags are checked under the lock first.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titlebar.hasPendingBindings() || this.orderDetailIndicator.hasPendingBindings()) {
            return true;
        }
        if (this.includeReceiverinfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 5 goes to the order and 8 goes to the title. Any
     * other id returns false so the caller knows it was not handled. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setOrder((NormalOrderDetailBean.OrderDetials) variable);
                return true;
            case 8:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the title and sets bit 8, which only the 40 mask in executeBindings picks up. The
     * binding then notifies observers of property 8 and schedules a rebind.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Stores the order and sets bit 16, which passes the 48 mask but not the 40 mask. As a result,
     * changing only the order rewrites the order views and leaves the title bar alone.
     */
    public void setOrder(NormalOrderDetailBean.OrderDetials Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public NormalOrderDetailBean.OrderDetials getOrder() {
        return this.mOrder;
    }

    /**
     * Receives change callbacks from observed local fields and sends each field id to the handler
     * for its include. Returning true tells the library that the change requires a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeReceiverinfo((LayoutReceiveinfoBinding) object, fieldId);
            case 1:
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
            case 2:
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles only field id 0 on the include, which marks it with bit 1. Bits 1, 2 and 4 lie
     * outside the 48 and 40 masks, so they make hasPendingBindings true but do not rewrite this
     * layout's own views.
     */
    private boolean onChangeIncludeReceiverinfo(LayoutReceiveinfoBinding includeReceiverinfo, int fieldId) {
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

    private boolean onChangeTitlebar(LayoutTitleBinding titlebar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding orderDetailIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so any change that arrives during the pass
     * sets fresh bits for a later pass. It then fills the views from the order and the title and
     * finally runs the three includes.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String remarksText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // These defaults apply when the order is null. The card type reads as false, evaluated
        // reads as false and the fee is 0.0. The text views then get null values, the passport
        // label, an empty evaluate text, "￥0.0" for the fee and "无" for the remarks.
        double TotalFee = 0.0d;
        boolean PatientCardType = false;
        boolean IsEvaluated = false;
        String StatusDesc = null;
        String PatientComments = null;
        boolean commentsEmpty = false;
        String PayType = null;
        String SerialNo = null;
        String PatientMobile = null;
        NormalOrderDetailBean.OrderDetials Order = this.mOrder;
        String StatusCn = null;
        String cardType = null;
        String DeptName = null;
        String PatientIdcard = null;
        String HospName = null;
        String evaluate = null;
        String VisitDate = null;
        String totalFeeText = null;
        // The mask 48 covers bit 16 (order changed) and bit 32 (full refresh). The getters are
        // called only when one of these bits is set and the order is present.
        if ((48 & dirtyFlags) != 0) {
            if (Order != null) {
                StatusDesc = Order.getStatusDesc();
                PatientComments = Order.getPatientComments();
                PatientCardType = Order.isPatientCardType();
                PayType = Order.getPayType();
                IsEvaluated = Order.isEvaluated();
                SerialNo = Order.getSerialNo();
                PatientMobile = Order.getPatientMobile();
                StatusCn = Order.getStatusCn();
                PatientIdcard = Order.getPatientIdcard();
                TotalFee = Order.getTotalFee();
                VisitDate = Order.getVisitDate();
                HospName = Order.getHospName();
                DeptName = Order.getDeptName();
            }
            if ((48 & dirtyFlags) != 0) {
                dirtyFlags = PatientCardType ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            if ((48 & dirtyFlags) != 0) {
                dirtyFlags = IsEvaluated ? dirtyFlags | 2048 : dirtyFlags | 1024;
            }
            commentsEmpty = TextUtils.isEmpty(PatientComments);
            // The label above the id number depends on the card-type flag: true shows the ID-card
            // label and false shows the passport-number label.
            cardType = PatientCardType ? "身  份  证" : "护照编号";
            evaluate = IsEvaluated ? "查看详情" : "";
            // Relies on Java's double-to-string conversion, so a fee of 25.0 shows as "￥25.0" and
            // 25.5 shows as "￥25.5".
            totalFeeText = "￥" + TotalFee;
            if ((48 & dirtyFlags) != 0) {
                dirtyFlags = commentsEmpty ? dirtyFlags | 128 : dirtyFlags | 64;
            }
        }
        // An empty or null comment falls back to the text "无". Otherwise the comment is shown as
        // it is. Outside an order or full refresh the value stays null, but it is not written in
        // that case.
        if ((48 & dirtyFlags) != 0) {
            if (commentsEmpty) {
                remarksText = "无";
            } else {
                remarksText = PatientComments;
            }
        } else {
            remarksText = null;
        }
        // All order-derived text views are written together under one mask check, so a change to
        // any single order field requires a new setOrder or invalidateAll call before it reaches
        // the views.
        if ((48 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, evaluate);
            TextViewBindingAdapter.setText(this.tvDepartmentValue, DeptName);
            TextViewBindingAdapter.setText(this.tvHospitalValue, HospName);
            TextViewBindingAdapter.setText(this.tvIdcardNumName, cardType);
            TextViewBindingAdapter.setText(this.tvIdcardNumValue, PatientIdcard);
            TextViewBindingAdapter.setText(this.tvPaytypeValue, PayType);
            TextViewBindingAdapter.setText(this.tvPhoneNumValue, PatientMobile);
            TextViewBindingAdapter.setText(this.tvRegistertimeValue, VisitDate);
            TextViewBindingAdapter.setText(this.tvRemarksValue, remarksText);
            TextViewBindingAdapter.setText(this.tvReservationNumValue, SerialNo);
            TextViewBindingAdapter.setText(this.tvStatus, StatusCn);
            TextViewBindingAdapter.setText(this.tvStatusMessage, StatusDesc);
            TextViewBindingAdapter.setText(this.tvTotalMoney, totalFeeText);
        }
        // The mask 40 covers bit 8 (title) and bit 32 (full refresh), so the title is passed to
        // the title bar only when one of them is set.
        if ((40 & dirtyFlags) != 0) {
            this.titlebar.setTitle(title);
        }
        // Each include runs its own pending bindings on every pass, whatever this binding's dirty
        // bits hold.
        executeBindingsOn(this.titlebar);
        executeBindingsOn(this.orderDetailIndicator);
        executeBindingsOn(this.includeReceiverinfo);
    }

    /**
     * Inflates with the default binding component and lets DataBindingUtil decide how to attach to
     * the given parent.
     */
    public static ActivityNormalOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityNormalOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_normal_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityNormalOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNormalOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_normal_order_detail, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityNormalOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's tag string. This protects the fixed slot
     * mapping in the constructor from being applied to a different view tree.
     */
    public static ActivityNormalOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_normal_order_detail_0".equals(view.getTag())) {
            return new ActivityNormalOrderDetailBinding(bindingComponent, view);
        }
        // A wrong or missing tag is reported with the actual tag value, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
