/*
 * Binds an appointment order detail screen. It finds the layout's views once, holds an order bean
 * and a title string, and copies their values into the text and visibility of those views. Setting
 * either variable through setOrder, setTitle or setVariable records a dirty bit and asks for a
 * rebind. executeBindings later reads and clears those bits and writes only the views whose inputs
 * changed. Two included layouts, a title bar and an order indicator, are held as child bindings,
 * and invalidation, pending checks and execution are passed on to them. Instances come from the
 * static inflate and bind factories, which require the root view to carry this layout's tag.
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
import com.pj.myregistermain.bean.AppointmentDetailBean;

public class ActivityAppointmentOrderDetailsBinding extends ViewDataBinding {
	/**
	 * Describes where the two included layouts sit in the view tree; it is shared by all instances
	 * and passed to mapBindings in the constructor.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps layout view ids to slot indexes for views found by id rather than by a layout tag.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		// Sixty-one slots, indexes 0 to 60. The include nested under slot 0 gets its binding in
		// slot 20, and the include under slot 1 gets its binding in slot 21.
		sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {20},
            new int[] {R.layout.layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"order_detail_indicator"},
            new int[] {21},
            new int[] {R.layout.order_detail_indicator});
		// Slots 22 to 60 are filled from these ids. executeBindings never writes to any of them;
		// they are only exposed as fields for code outside this class.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_waitstatus, 22);
		sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 23);
		sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 24);
		sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 25);
		sViewsWithIds.put(R.id.view, 26);
		sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 27);
		sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 28);
		sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 29);
		sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 30);
		sViewsWithIds.put(R.id.neworderdetails_line_two, 31);
		sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 32);
		sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 33);
		sViewsWithIds.put(R.id.neworderdetials_tv_remarksname, 34);
		sViewsWithIds.put(R.id.iv_arrow_right, 35);
		sViewsWithIds.put(R.id.neworderdetials_tv_paywayname, 36);
		sViewsWithIds.put(R.id.neworderdetails_line_four, 37);
		sViewsWithIds.put(R.id.rl_total_money, 38);
		sViewsWithIds.put(R.id.neworderdetails_tv_moneycountname, 39);
		sViewsWithIds.put(R.id.ll_fee_detail, 40);
		sViewsWithIds.put(R.id.neworderdetails_line_five, 41);
		sViewsWithIds.put(R.id.rl_evaluate, 42);
		sViewsWithIds.put(R.id.neworderdetials_tv_receiveinfoname, 43);
		sViewsWithIds.put(R.id.title_divider, 44);
		sViewsWithIds.put(R.id.neworderdetials_tv_acceptname, 45);
		sViewsWithIds.put(R.id.neworderdetials_tv_receivetimename, 46);
		sViewsWithIds.put(R.id.tv_phone, 47);
		sViewsWithIds.put(R.id.iv_callphone, 48);
		sViewsWithIds.put(R.id.neworderdetials_ll_receiver, 49);
		sViewsWithIds.put(R.id.rl1, 50);
		sViewsWithIds.put(R.id.im1, 51);
		sViewsWithIds.put(R.id.neworderdetails_tv_receivecode, 52);
		sViewsWithIds.put(R.id.tv1, 53);
		sViewsWithIds.put(R.id.img_two_dimention_code, 54);
		sViewsWithIds.put(R.id.neworderdetails_tv_receivestate, 55);
		sViewsWithIds.put(R.id.ll_button, 56);
		sViewsWithIds.put(R.id.tv_cancel, 57);
		sViewsWithIds.put(R.id.tv_pay, 58);
		sViewsWithIds.put(R.id.fl_code, 59);
		sViewsWithIds.put(R.id.iv_code, 60);
	}
	// views
	public final android.widget.FrameLayout flCode;
	public final android.widget.ImageView im1;
	public final android.widget.ImageView imgTwoDimentionCode;
	public final android.widget.ImageView ivArrowRight;
	public final android.widget.ImageView ivCallphone;
	public final android.widget.ImageView ivCode;
	public final android.widget.ImageView ivWaitstatus;
	public final android.widget.LinearLayout llButton;
	public final android.widget.LinearLayout llFeeDetail;
	/**
	 * Receiver info block. Its visibility is driven by the order status: VISIBLE only for status
	 * 4, GONE otherwise.
	 */
	public final android.widget.LinearLayout llReceiverinfo;
	/**
	 * Slots 0 and 1 have no id and serve as the parents of the title and indicator includes, so
	 * they stay private.
	 */
	private final android.widget.RelativeLayout mboundView0;
	private final android.widget.LinearLayout mboundView1;
	/**
	 * Unnamed text view that receives the evaluated label, or empty text when the order is not
	 * evaluated.
	 */
	private final android.widget.TextView mboundView15;
	/**
	 * Child binding of the title bar include. Its title is pushed from mTitle in executeBindings.
	 */
	public final com.pj.myregistermain.databinding.LayoutTitleBinding neworderdetailsIcTitle;
	public final android.widget.ImageView neworderdetailsIvLeftharf;
	public final android.widget.ImageView neworderdetailsIvRightharf;
	public final android.view.View neworderdetailsLineFive;
	public final android.view.View neworderdetailsLineFour;
	public final android.view.View neworderdetailsLineTwo;
	public final android.widget.TextView neworderdetailsTvMoneycountname;
	public final android.widget.TextView neworderdetailsTvReceivecode;
	public final android.widget.TextView neworderdetailsTvReceiverphone;
	public final android.widget.TextView neworderdetailsTvReceivestate;
	public final android.widget.TextView neworderdetailsTvReservationnumName;
	public final android.widget.TextView neworderdetailsTvStatus;
	public final android.widget.TextView neworderdetailsTvStatusmessage;
	public final android.widget.LinearLayout neworderdetialsLlReceiver;
	public final android.widget.TextView neworderdetialsTvAcceptname;
	public final android.widget.TextView neworderdetialsTvAcceptvalue;
	public final android.widget.TextView neworderdetialsTvDepartmentname;
	public final android.widget.TextView neworderdetialsTvDepartmentvalue;
	public final android.widget.TextView neworderdetialsTvHospitalname;
	public final android.widget.TextView neworderdetialsTvHospitalvalue;
	public final android.widget.TextView neworderdetialsTvIdcardnumname;
	public final android.widget.TextView neworderdetialsTvIdcardnumvalue;
	public final android.widget.TextView neworderdetialsTvPatientname;
	public final android.widget.TextView neworderdetialsTvPatientvalue;
	public final android.widget.TextView neworderdetialsTvPaywayname;
	public final android.widget.TextView neworderdetialsTvPaywayvalue;
	public final android.widget.TextView neworderdetialsTvPhonenumname;
	public final android.widget.TextView neworderdetialsTvPhonenumvalue;
	public final android.widget.TextView neworderdetialsTvReceiveinfoname;
	public final android.widget.TextView neworderdetialsTvReceivetimename;
	public final android.widget.TextView neworderdetialsTvReceivetimevalue;
	public final android.widget.TextView neworderdetialsTvRegistertimename;
	public final android.widget.TextView neworderdetialsTvRegistertimevalue;
	public final android.widget.TextView neworderdetialsTvRemarksname;
	public final android.widget.TextView neworderdetialsTvReservationnumType;
	public final android.widget.TextView neworderdetialsTvReservationnumValue;
	/**
	 * Child binding of the indicator include. This class forwards invalidation, pending checks and
	 * execution to it, but sets no variables on it.
	 */
	public final com.pj.myregistermain.databinding.OrderDetailIndicatorBinding orderDetailIndicator;
	public final android.widget.RelativeLayout rl1;
	public final android.widget.RelativeLayout rlEvaluate;
	public final android.widget.RelativeLayout rlTotalMoney;
	public final android.view.View titleDivider;
	public final android.widget.TextView tv1;
	public final android.widget.TextView tvCancel;
	public final android.widget.TextView tvPay;
	public final android.widget.TextView tvPhone;
	public final android.widget.TextView tvRemarksvalue;
	public final android.widget.TextView tvTotalMoney;
	public final android.view.View view;
	// variables
    private AppointmentDetailBean.ObjectBean mOrder;
    /**
     * Both mOrder and mTitle are read once at the start of each executeBindings pass. Either may
     * be null; a null order leaves the order views with null or default text.
     */
    private String mTitle;

	public ActivityAppointmentOrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
		// The 2 is the number of observed local fields, matching the two include cases handled in
		// onFieldChange.
		super(bindingComponent, root, 2);
		// Walks the view tree once and fills the array by slot: tagged views by their layout tag,
		// id-only views through sViewsWithIds, and include bindings through sIncludes.
		final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
		this.flCode = (android.widget.FrameLayout) bindings[59];
		this.im1 = (android.widget.ImageView) bindings[51];
		this.imgTwoDimentionCode = (android.widget.ImageView) bindings[54];
		this.ivArrowRight = (android.widget.ImageView) bindings[35];
		this.ivCallphone = (android.widget.ImageView) bindings[48];
		this.ivCode = (android.widget.ImageView) bindings[60];
		this.ivWaitstatus = (android.widget.ImageView) bindings[22];
		this.llButton = (android.widget.LinearLayout) bindings[56];
		this.llFeeDetail = (android.widget.LinearLayout) bindings[40];
		this.llReceiverinfo = (android.widget.LinearLayout) bindings[16];
		// Views that receive expression values are found by their layout tag. That tag is cleared
		// once the view is stored in a field.
		this.llReceiverinfo.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView15 = (android.widget.TextView) bindings[15];
		this.mboundView15.setTag(null);
		this.neworderdetailsIcTitle = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[20];
		// Makes this binding the container of the title include's binding, so rebind requests from
		// the child go through this binding.
		setContainedBinding(this.neworderdetailsIcTitle);
		this.neworderdetailsIvLeftharf = (android.widget.ImageView) bindings[25];
		this.neworderdetailsIvRightharf = (android.widget.ImageView) bindings[27];
		this.neworderdetailsLineFive = (android.view.View) bindings[41];
		this.neworderdetailsLineFour = (android.view.View) bindings[37];
		this.neworderdetailsLineTwo = (android.view.View) bindings[31];
		this.neworderdetailsTvMoneycountname = (android.widget.TextView) bindings[39];
		this.neworderdetailsTvReceivecode = (android.widget.TextView) bindings[52];
		this.neworderdetailsTvReceiverphone = (android.widget.TextView) bindings[19];
		this.neworderdetailsTvReceiverphone.setTag(null);
		this.neworderdetailsTvReceivestate = (android.widget.TextView) bindings[55];
		this.neworderdetailsTvReservationnumName = (android.widget.TextView) bindings[23];
		this.neworderdetailsTvStatus = (android.widget.TextView) bindings[2];
		this.neworderdetailsTvStatus.setTag(null);
		this.neworderdetailsTvStatusmessage = (android.widget.TextView) bindings[3];
		this.neworderdetailsTvStatusmessage.setTag(null);
		this.neworderdetialsLlReceiver = (android.widget.LinearLayout) bindings[49];
		this.neworderdetialsTvAcceptname = (android.widget.TextView) bindings[45];
		this.neworderdetialsTvAcceptvalue = (android.widget.TextView) bindings[17];
		this.neworderdetialsTvAcceptvalue.setTag(null);
		this.neworderdetialsTvDepartmentname = (android.widget.TextView) bindings[29];
		this.neworderdetialsTvDepartmentvalue = (android.widget.TextView) bindings[6];
		this.neworderdetialsTvDepartmentvalue.setTag(null);
		this.neworderdetialsTvHospitalname = (android.widget.TextView) bindings[28];
		this.neworderdetialsTvHospitalvalue = (android.widget.TextView) bindings[5];
		this.neworderdetialsTvHospitalvalue.setTag(null);
		this.neworderdetialsTvIdcardnumname = (android.widget.TextView) bindings[9];
		this.neworderdetialsTvIdcardnumname.setTag(null);
		this.neworderdetialsTvIdcardnumvalue = (android.widget.TextView) bindings[10];
		this.neworderdetialsTvIdcardnumvalue.setTag(null);
		this.neworderdetialsTvPatientname = (android.widget.TextView) bindings[32];
		this.neworderdetialsTvPatientvalue = (android.widget.TextView) bindings[8];
		this.neworderdetialsTvPatientvalue.setTag(null);
		this.neworderdetialsTvPaywayname = (android.widget.TextView) bindings[36];
		this.neworderdetialsTvPaywayvalue = (android.widget.TextView) bindings[13];
		this.neworderdetialsTvPaywayvalue.setTag(null);
		this.neworderdetialsTvPhonenumname = (android.widget.TextView) bindings[33];
		this.neworderdetialsTvPhonenumvalue = (android.widget.TextView) bindings[11];
		this.neworderdetialsTvPhonenumvalue.setTag(null);
		this.neworderdetialsTvReceiveinfoname = (android.widget.TextView) bindings[43];
		this.neworderdetialsTvReceivetimename = (android.widget.TextView) bindings[46];
		this.neworderdetialsTvReceivetimevalue = (android.widget.TextView) bindings[18];
		this.neworderdetialsTvReceivetimevalue.setTag(null);
		this.neworderdetialsTvRegistertimename = (android.widget.TextView) bindings[30];
		this.neworderdetialsTvRegistertimevalue = (android.widget.TextView) bindings[7];
		this.neworderdetialsTvRegistertimevalue.setTag(null);
		this.neworderdetialsTvRemarksname = (android.widget.TextView) bindings[34];
		this.neworderdetialsTvReservationnumType = (android.widget.TextView) bindings[24];
		this.neworderdetialsTvReservationnumValue = (android.widget.TextView) bindings[4];
		this.neworderdetialsTvReservationnumValue.setTag(null);
		this.orderDetailIndicator = (com.pj.myregistermain.databinding.OrderDetailIndicatorBinding) bindings[21];
		setContainedBinding(this.orderDetailIndicator);
		this.rl1 = (android.widget.RelativeLayout) bindings[50];
		this.rlEvaluate = (android.widget.RelativeLayout) bindings[42];
		this.rlTotalMoney = (android.widget.RelativeLayout) bindings[38];
		this.titleDivider = (android.view.View) bindings[44];
		this.tv1 = (android.widget.TextView) bindings[53];
		this.tvCancel = (android.widget.TextView) bindings[57];
		this.tvPay = (android.widget.TextView) bindings[58];
		this.tvPhone = (android.widget.TextView) bindings[47];
		this.tvRemarksvalue = (android.widget.TextView) bindings[12];
		this.tvRemarksvalue.setTag(null);
		this.tvTotalMoney = (android.widget.TextView) bindings[14];
		this.tvTotalMoney.setTag(null);
		this.view = (android.view.View) bindings[26];
		// Stores this binding on the root view, so the binding can later be found again from that
		// view.
		setRootTag(root);
		// Marks everything dirty and schedules the first bind, so the views get their default
		// texts and visibility even before any variable is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is the full-invalidate bit. It lies inside both masks that executeBindings
				// tests (0x18 for the order views, 0x14 for the title), so every expression is
				// rebound.
				mDirtyFlags = 0x10L;
		}
		// The includes are invalidated too, because their own views are not covered by this
		// binding's flags.
		neworderdetailsIcTitle.invalidateAll();
		orderDetailIndicator.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (neworderdetailsIcTitle.hasPendingBindings()) {
			return true;
		}
		if (orderDetailIndicator.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		switch(variableId) {
			case 5 :
				setOrder((com.pj.myregistermain.bean.AppointmentDetailBean.ObjectBean) variable);
				break;
			case 8 :
				setTitle((String) variable);
				break;
			default:
				variableSet = false;
				break;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeNeworderdetailsIcTitle((com.pj.myregistermain.databinding.LayoutTitleBinding) object, fieldId);
			case 1 :
				return onChangeOrderDetailIndicator((com.pj.myregistermain.databinding.OrderDetailIndicatorBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only field id 0 of the include sets bit 0x1 and returns true to request a rebind; other
	 * field ids are reported as unhandled.
	 */
	private boolean onChangeNeworderdetailsIcTitle(com.pj.myregistermain.databinding.LayoutTitleBinding NeworderdetailsIcTitle, int fieldId) {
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
	/**
	 * Same pattern as the title include, using bit 0x2 for the indicator.
	 */
	private boolean onChangeOrderDetailIndicator(com.pj.myregistermain.databinding.OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

    /**
     * Stores the title, sets bit 0x4, notifies observers under id 8 and schedules a rebind. On the
     * next pass only the included title bar is refreshed for this bit.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    /**
     * Stores the order, sets bit 0x8, notifies under id 5 and schedules a rebind. This bit drives
     * every order-based view. A null order is accepted, and on the next bind it resets those views
     * to their defaults.
     */
    public void setOrder(AppointmentDetailBean.ObjectBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public AppointmentDetailBean.ObjectBean getOrder() {
        return mOrder;
    }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and reset in one locked step. A setter that runs during this pass
			// then sets fresh bits and gets its own rebind instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String orderAcceptUser = null;
		java.lang.String orderAcceptorMobile = null;
		java.lang.String orderPatientName = null;
		java.lang.String orderStatusDesc = null;
		java.lang.String orderAcceptDate = null;
		java.lang.String orderPatientComments = null;
		int orderStatus = 0;
		java.lang.String orderPayType = null;
		java.lang.String orderSerialNo = null;
		java.lang.String orderPatientMobile = null;
		java.lang.String orderStatusCn = null;
		java.lang.String orderPatientIdcard = null;
		double orderTotalFee = 0.0;
		java.lang.String orderVisitDate = null;
		java.lang.String orderHospName = null;
		java.lang.String orderDeptName = null;
		// Variables are read into locals once, so every view in this pass sees the same title and
		// order even if a setter runs meanwhile.
		java.lang.String title = mTitle;
		boolean patientCardType = false;
		boolean orderEvaluated = false;
		com.pj.myregistermain.bean.AppointmentDetailBean.ObjectBean order = mOrder;

		java.lang.String orderAcceptUserAcceptUser = null;
		java.lang.String orderPatientCardTypeCardName = null;
		java.lang.String orderTotalFeeText = null;
		boolean orderAcceptUserNeedIsEmpty = false;
		java.lang.String orderEvaluatedText = null;
		java.lang.String orderAcceptorMobileOrderAcceptorMobile = null;
		java.lang.String orderAcceptDateOrderAcceptDate = null;
		boolean orderAcceptorMobileNeedIsEmpty = false;
		int statusVisibility = 0;
		boolean orderAcceptDateNeedIsEmpty = false;
		boolean equalsTo4 = false;

		// 0x18 means the order changed (0x8) or everything was invalidated (0x10). With a null
		// order, every local keeps its default: null text, status 0, both flags false and a total
		// fee of 0.0.
		if ((dirtyFlags & 0x18L) != 0) {

				// read order
				if (order != null) {
					// read order.AcceptUser
					orderAcceptUser = order.getAcceptUser();
					// read order.AcceptorMobile
					orderAcceptorMobile = order.getAcceptorMobile();
					// read order.PatientName
					orderPatientName = order.getPatientName();
					// read order.StatusDesc
					orderStatusDesc = order.getStatusDesc();
					// read order.AcceptDate
					orderAcceptDate = order.getAcceptDate();
					// read order.PatientComments
					orderPatientComments = order.getPatientComments();
					// read order.Status
					orderStatus = order.getStatus();
					// read order.PatientCardType
					patientCardType = order.isPatientCardType();
					// read order.PayType
					orderPayType = order.getPayType();
					// read order.Evaluated
					orderEvaluated = order.isEvaluated();
					// read order.SerialNo
					orderSerialNo = order.getSerialNo();
					// read order.PatientMobile
					orderPatientMobile = order.getPatientMobile();
					// read order.StatusCn
					orderStatusCn = order.getStatusCn();
					// read order.PatientIdcard
					orderPatientIdcard = order.getPatientIdcard();
					// read order.TotalFee
					orderTotalFee = order.getTotalFee();
					// read order.VisitDate
					orderVisitDate = order.getVisitDate();
					// read order.HospName
					orderHospName = order.getHospName();
					// read order.DeptName
					orderDeptName = order.getDeptName();
				}
			// These ORs change only the local copy of the flags to record which branch each
			// condition took; mDirtyFlags is not touched.
			if((dirtyFlags & 0x18L) != 0) {
				if(patientCardType) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}
			if((dirtyFlags & 0x18L) != 0) {
				if(orderEvaluated) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}

				// read TextUtils.isEmpty(order.AcceptUser)
				orderAcceptUserNeedIsEmpty = TextUtils.isEmpty(orderAcceptUser);
				// read TextUtils.isEmpty(order.AcceptorMobile)
				orderAcceptorMobileNeedIsEmpty = TextUtils.isEmpty(orderAcceptorMobile);
				// read TextUtils.isEmpty(order.AcceptDate)
				orderAcceptDateNeedIsEmpty = TextUtils.isEmpty(orderAcceptDate);
				// read (order.Status) == 4
				equalsTo4 = (orderStatus) == 4;
				// ID card label when the card type flag is set, passport number label otherwise
				orderPatientCardTypeCardName = ((patientCardType) ? ("身  份  证") : ("护照编号"));
				// An evaluated order shows a fixed evaluated label; any other order shows empty
				// text rather than null.
				orderEvaluatedText = ((orderEvaluated) ? ("已评价") : (""));
				// read order.TotalFee + "元"
				orderTotalFeeText = ("" + orderTotalFee) + "元";
			if((dirtyFlags & 0x18L) != 0) {
				if(orderAcceptUserNeedIsEmpty) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
			if((dirtyFlags & 0x18L) != 0) {
				if(orderAcceptorMobileNeedIsEmpty) {
						dirtyFlags |= 0x10000L;
				}
				else {
						dirtyFlags |= 0x8000L;
				}
			}
			if((dirtyFlags & 0x18L) != 0) {
				if(orderAcceptDateNeedIsEmpty) {
						dirtyFlags |= 0x4000L;
				}
				else {
						dirtyFlags |= 0x2000L;
				}
			}
			if((dirtyFlags & 0x18L) != 0) {
				if(equalsTo4) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}

			// Only status 4 shows the receiver info block. Any other value, including the 0
			// default of a null order, gives GONE, which also removes the block from the layout.
			// For example, status 3 gives GONE and status 4 gives VISIBLE.
			statusVisibility = ((equalsTo4) ? (View.VISIBLE) : (View.GONE));
		}

		// A null or empty accept user, accept date or acceptor mobile is replaced by an empty
		// string, so those views always receive a non-null string.
		if ((dirtyFlags & 0x18L) != 0) {

			// Field has two values, resolve based on condition
			if(orderAcceptUserNeedIsEmpty) {
				// read ""
				orderAcceptUserAcceptUser = "";
			}
			else {
				// read order.AcceptUser
				orderAcceptUserAcceptUser = orderAcceptUser;
			}

			// Field has two values, resolve based on condition
			if(orderAcceptDateNeedIsEmpty) {
				// read ""
				orderAcceptDateOrderAcceptDate = "";
			}
			else {
				// read order.AcceptDate
				orderAcceptDateOrderAcceptDate = orderAcceptDate;
			}

			// Field has two values, resolve based on condition
			if(orderAcceptorMobileNeedIsEmpty) {
				// read ""
				orderAcceptorMobileOrderAcceptorMobile = "";
			}
			else {
				// read order.AcceptorMobile
				orderAcceptorMobileOrderAcceptorMobile = orderAcceptorMobile;
			}
		}
		// All order-driven views are written in one block under the same mask, so a change to the
		// title alone (bit 0x4) leaves them untouched.
		if ((dirtyFlags & 0x18L) != 0) {
			// statusVisibility is still 0 (VISIBLE) only when this block is skipped, and then the
			// visibility is not applied at all.
			this.llReceiverinfo.setVisibility(statusVisibility);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, orderEvaluatedText);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetailsTvReceiverphone, orderAcceptorMobileOrderAcceptorMobile);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetailsTvStatus, orderStatusCn);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetailsTvStatusmessage, orderStatusDesc);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvAcceptvalue, orderAcceptUserAcceptUser);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDeptName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName);
			// The label depends on the card type flag, while the value beside it is the raw ID
			// number whatever the type.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumname, orderPatientCardTypeCardName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, orderPatientIdcard);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, orderPatientName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPaywayvalue, orderPayType);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, orderPatientMobile);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReceivetimevalue, orderAcceptDateOrderAcceptDate);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvRegistertimevalue, orderVisitDate);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNo);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarksvalue, orderPatientComments);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalMoney, orderTotalFeeText);
		}
		// Only the title setter bit or a full invalidation pushes the title into the include; the
		// child's own setter then marks it dirty there.
		if ((dirtyFlags & 0x14L) != 0) {
			this.neworderdetailsIcTitle.setTitle(title);
		}
		// Runs both includes' pending bindings on every pass, even when this binding had no
		// relevant bits, so any change queued on a child is applied together with the parent.
		executeBindingsOn(neworderdetailsIcTitle);
		executeBindingsOn(orderDetailIndicator);
	}

	public static ActivityAppointmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		// Uses the default binding component; the work is done in the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityAppointmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout against the given parent and returns the binding
		// tied to its root view; attachToRoot decides whether that view is added to root.
		return (ActivityAppointmentOrderDetailsBinding) DataBindingUtil.inflate(inflater,
				R.layout.activity_appointment_order_details, root, attachToRoot, bindingComponent);
	}

	public static ActivityAppointmentOrderDetailsBinding inflate(LayoutInflater inflater) {
		// Uses the default binding component and inflates without a parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityAppointmentOrderDetailsBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching it, then binds the result, so the tag
		// check in bind applies here too.
		return bind(inflater.inflate(R.layout.activity_appointment_order_details, null, false), bindingComponent);
	}

	public static ActivityAppointmentOrderDetailsBinding bind(View view) {
		// Uses the default binding component for an already inflated view.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityAppointmentOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
		// Accepts only a view inflated from this layout's root, by comparing its tag. A null or
		// different tag throws RuntimeException, with the tag shown in the message.
		if (!"layout/activity_appointment_order_details_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		// Each call builds a new binding and runs the full view lookup again on the given view.
		return new ActivityAppointmentOrderDetailsBinding(bindingComponent, view);
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
