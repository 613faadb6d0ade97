/*
 * Maps this app's data-binding layouts to their binding classes, and maps binding-variable ids to
 * their names. getLayoutId turns a root-view tag string of the form "layout/<name>_0" into the
 * matching R.layout id, or 0 when nothing matches. getDataBinder takes such an id together with
 * the root view and calls that layout's binding class's static bind, passing the
 * DataBindingComponent through, or returns null. Both switches are keyed by the same R.layout
 * constants, so a layout has to appear in both tables to be found from its tag and then bound.
 * convertBrIdToString reads the fixed name table in InnerBrLookup; with no instance state, calls
 * need no particular order.
 */
package android.databinding;

import android.view.View;

import com.pj.myregistermain.databinding.ActivityAboutUsBinding;
import com.pj.myregistermain.databinding.ActivityAcceptSpecialOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityAppointmentOrderDetailsBinding;
import com.pj.myregistermain.databinding.ActivityBaseHealthManagementBinding;
import com.pj.myregistermain.databinding.ActivityBaseHmorderDetailBinding;
import com.pj.myregistermain.databinding.ActivityChooseDoctorBinding;
import com.pj.myregistermain.databinding.ActivityChooseHmPackageBinding;
import com.pj.myregistermain.databinding.ActivityConfirmOrderBinding;
import com.pj.myregistermain.databinding.ActivityCreatBaseHmOrderBinding;
import com.pj.myregistermain.databinding.ActivityCreatGetDrugsBinding;
import com.pj.myregistermain.databinding.ActivityCreatGetReportBinding;
import com.pj.myregistermain.databinding.ActivityCreatSevereIllnessBinding;
import com.pj.myregistermain.databinding.ActivityCusHmorderDetailBinding;
import com.pj.myregistermain.databinding.ActivityDepartmentBinding;
import com.pj.myregistermain.databinding.ActivityDoctorDetailBinding;
import com.pj.myregistermain.databinding.ActivityDoctorlistBinding;
import com.pj.myregistermain.databinding.ActivityEndAcceptOrderListBinding;
import com.pj.myregistermain.databinding.ActivityEnterpriseAcceptOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityEnterpriseAcceptOrderListBinding;
import com.pj.myregistermain.databinding.ActivityEvaluateBinding;
import com.pj.myregistermain.databinding.ActivityGetDrugsOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityGetReportOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityHealthManagementDescBinding;
import com.pj.myregistermain.databinding.ActivityHmorderListBinding;
import com.pj.myregistermain.databinding.ActivityHospitalListBinding;
import com.pj.myregistermain.databinding.ActivityIncrementHealthManagementBinding;
import com.pj.myregistermain.databinding.ActivityMainBinding;
import com.pj.myregistermain.databinding.ActivityMoreSpecialDepartmentBinding;
import com.pj.myregistermain.databinding.ActivityMyAcceptOrderBinding;
import com.pj.myregistermain.databinding.ActivityMyEvaluateBinding;
import com.pj.myregistermain.databinding.ActivityMyInfomationBinding;
import com.pj.myregistermain.databinding.ActivityMycouponBinding;
import com.pj.myregistermain.databinding.ActivityMyorderBinding;
import com.pj.myregistermain.databinding.ActivityNewaddpatientBinding;
import com.pj.myregistermain.databinding.ActivityNormalAcceptBinding;
import com.pj.myregistermain.databinding.ActivityNormalAcceptOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityNormalOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityPayBinding;
import com.pj.myregistermain.databinding.ActivityPaymentOnlineBinding;
import com.pj.myregistermain.databinding.ActivityPaysuccessBinding;
import com.pj.myregistermain.databinding.ActivityPesonalInfoBinding;
import com.pj.myregistermain.databinding.ActivityPjBeanDetailBinding;
import com.pj.myregistermain.databinding.ActivityPjbeansBinding;
import com.pj.myregistermain.databinding.ActivityPzHomePageBinding;
import com.pj.myregistermain.databinding.ActivityPzRuleDetailBinding;
import com.pj.myregistermain.databinding.ActivityPzdetailBinding;
import com.pj.myregistermain.databinding.ActivityRedBagBinding;
import com.pj.myregistermain.databinding.ActivityRegionBinding;
import com.pj.myregistermain.databinding.ActivityScanCodeBinding;
import com.pj.myregistermain.databinding.ActivitySdDoctorListBinding;
import com.pj.myregistermain.databinding.ActivityServicePackageBinding;
import com.pj.myregistermain.databinding.ActivitySevereIllnessBinding;
import com.pj.myregistermain.databinding.ActivitySimplePzBinding;
import com.pj.myregistermain.databinding.ActivitySimpleWebViewBinding;
import com.pj.myregistermain.databinding.ActivitySiorderDetailBinding;
import com.pj.myregistermain.databinding.ActivitySpecialAcceptOrderBinding;
import com.pj.myregistermain.databinding.ActivitySpecialDepartmentDetailBinding;
import com.pj.myregistermain.databinding.ActivitySpecialDoctorDetailBinding;
import com.pj.myregistermain.databinding.ActivitySpecialNumberDetailBinding;
import com.pj.myregistermain.databinding.ActivitySpecialOrderDetailsBinding;
import com.pj.myregistermain.databinding.ActivitySubmitOrderPatientNewBinding;
import com.pj.myregistermain.databinding.ActivityUploadVoucherBinding;
import com.pj.myregistermain.databinding.ActivityVeryneworderBinding;
import com.pj.myregistermain.databinding.ActivityVipCenterBinding;
import com.pj.myregistermain.databinding.ActivityVisitsorderBinding;
import com.pj.myregistermain.databinding.ActivityWaitAcceptOrderBinding;
import com.pj.myregistermain.databinding.ActivityWjacceptOrderDetailBinding;
import com.pj.myregistermain.databinding.ActivityWjpzAcceptBinding;
import com.pj.myregistermain.databinding.DialogChangePhoneBinding;
import com.pj.myregistermain.databinding.DialogChooseGenderBinding;
import com.pj.myregistermain.databinding.DialogOrderSubmitBinding;
import com.pj.myregistermain.databinding.DialogShowPaycodeBinding;
import com.pj.myregistermain.databinding.DialogSinglineInputBinding;
import com.pj.myregistermain.databinding.DialogVipNoticeBinding;
import com.pj.myregistermain.databinding.FragmentNewsBinding;
import com.pj.myregistermain.databinding.FragmentOrderListBinding;
import com.pj.myregistermain.databinding.FragmentPersonalCenterBinding;
import com.pj.myregistermain.databinding.FragmentRegionBinding;
import com.pj.myregistermain.databinding.HeaderNewsListBinding;
import com.pj.myregistermain.databinding.HeaderSpecialDepartmentBinding;
import com.pj.myregistermain.databinding.IncludeNormalButtonBinding;
import com.pj.myregistermain.databinding.IncludeOrderInfoAppointmentBinding;
import com.pj.myregistermain.databinding.IncludeOrderInfoBinding;
import com.pj.myregistermain.databinding.IncludeOrderInfoSpecialBinding;
import com.pj.myregistermain.databinding.LayoutNormalAppointBinding;
import com.pj.myregistermain.databinding.LayoutNormalRegisterBinding;
import com.pj.myregistermain.databinding.LayoutPageBinding;
import com.pj.myregistermain.databinding.LayoutReceiveinfoBinding;
import com.pj.myregistermain.databinding.LayoutRecyclerviewBinding;
import com.pj.myregistermain.databinding.LayoutTitleBinding;
import com.pj.myregistermain.databinding.MainFragmentHeaderBinding;
import com.pj.myregistermain.databinding.MyOrderListBinding;
import com.pj.myregistermain.databinding.MySpecialOrderDetailBinding;
import com.pj.myregistermain.databinding.OrderDetailIndicatorBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. It declares no
 * instance fields, so no method reads or changes per-instance state.
 */
class DataBinderMapper {
  /**
   * A static final int initialised from a literal is a compile-time constant, so code in this
   * package that reads it gets the value inlined when that code is compiled; changing it means
   * recompiling those readers.
   */
  final static int TARGET_MIN_SDK = 22;

  /**
   * With no fields to set up, construction does no work and every instance behaves the same.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class from layoutId alone; view is handed to bind as the root of that
   * layout, and bindingComponent is forwarded unchanged. An id with no case yields null rather
   * than an exception, so the result must be checked. The declared type is ViewDataBinding, so
   * reaching layout-specific members needs a cast to the concrete class for that layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires case labels to be constant expressions, so each R.layout field used here must
    // be a compile-time constant int, and two layouts sharing a value would be rejected as
    // duplicate cases.
    switch(layoutId) {
      // Example: a layoutId equal to R.layout.activity_about_us selects this case and returns
      // ActivityAboutUsBinding.bind(view, bindingComponent); every case returns at once, so
      // control never falls through into the next one, and case order has no effect on which one
      // matches.
      case com.pj.myregistermain.R.layout.activity_about_us:
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_accept_special_order_detail:
        return ActivityAcceptSpecialOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_appointment_order_details:
        return ActivityAppointmentOrderDetailsBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_base_health_management:
        return ActivityBaseHealthManagementBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_base_hmorder_detail:
        return ActivityBaseHmorderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_choose_doctor:
        return ActivityChooseDoctorBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_choose_hm_package:
        return ActivityChooseHmPackageBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_confirm_order:
        return ActivityConfirmOrderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_creat_base_hm_order:
        return ActivityCreatBaseHmOrderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_creat_get_drugs:
        return ActivityCreatGetDrugsBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_creat_get_report:
        return ActivityCreatGetReportBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_creat_severe_illness:
        return ActivityCreatSevereIllnessBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_cus_hmorder_detail:
        return ActivityCusHmorderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_department:
        return ActivityDepartmentBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_doctor_detail:
        return ActivityDoctorDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_doctorlist:
        return ActivityDoctorlistBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_end_accept_order_list:
        return ActivityEndAcceptOrderListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_enterprise_accept_order_detail:
        return ActivityEnterpriseAcceptOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_enterprise_accept_order_list:
        return ActivityEnterpriseAcceptOrderListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_evaluate:
        return ActivityEvaluateBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_get_drugs_order_detail:
        return ActivityGetDrugsOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_get_report_order_detail:
        return ActivityGetReportOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_health_management_desc:
        return ActivityHealthManagementDescBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_hmorder_list:
        return ActivityHmorderListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_hospital_list:
        return ActivityHospitalListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_increment_health_management:
        return ActivityIncrementHealthManagementBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_more_special_department:
        return ActivityMoreSpecialDepartmentBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_my_accept_order:
        return ActivityMyAcceptOrderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_my_evaluate:
        return ActivityMyEvaluateBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_my_infomation:
        return ActivityMyInfomationBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_mycoupon:
        return ActivityMycouponBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_myorder:
        return ActivityMyorderBinding.bind(view, bindingComponent);
      // The layout activity_new_doctor_particulars is bound by ActivitySpecialDoctorDetailBinding,
      // a class whose name does not follow the layout name. getLayoutId still returns this
      // layout's own id for its tag, so the pairing exists only in this case and has to be kept if
      // either side is renamed.
      case com.pj.myregistermain.R.layout.activity_new_doctor_particulars:
        return ActivitySpecialDoctorDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_newaddpatient:
        return ActivityNewaddpatientBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_normal_accept:
        return ActivityNormalAcceptBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_normal_accept_order_detail:
        return ActivityNormalAcceptOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_normal_order_detail:
        return ActivityNormalOrderDetailBinding.bind(view, bindingComponent);
      // Every case passes the same view and component to bind; only the class differs. Adding a
      // layout therefore means one more case of this shape plus the import of its binding class.
      case com.pj.myregistermain.R.layout.activity_pay:
        return ActivityPayBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_payment_online:
        return ActivityPaymentOnlineBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_paysuccess:
        return ActivityPaysuccessBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_pesonal_info:
        return ActivityPesonalInfoBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_pj_bean_detail:
        return ActivityPjBeanDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_pjbeans:
        return ActivityPjbeansBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_pz_home_page:
        return ActivityPzHomePageBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_pz_rule_detail:
        return ActivityPzRuleDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_pzdetail:
        return ActivityPzdetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_red_bag:
        return ActivityRedBagBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_region:
        return ActivityRegionBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_scan_code:
        return ActivityScanCodeBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_sd_doctor_list:
        return ActivitySdDoctorListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_service_package:
        return ActivityServicePackageBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_severe_illness:
        return ActivitySevereIllnessBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_simple_pz:
        return ActivitySimplePzBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_simple_web_view:
        return ActivitySimpleWebViewBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_siorder_detail:
        return ActivitySiorderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_special_accept_order:
        return ActivitySpecialAcceptOrderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_special_department_detail:
        return ActivitySpecialDepartmentDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_special_number_detail:
        return ActivitySpecialNumberDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_special_order_details:
        return ActivitySpecialOrderDetailsBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_submit_order_patient_new:
        return ActivitySubmitOrderPatientNewBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_upload_voucher:
        return ActivityUploadVoucherBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_veryneworder:
        return ActivityVeryneworderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_vip_center:
        return ActivityVipCenterBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_visitsorder:
        return ActivityVisitsorderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_wait_accept_order:
        return ActivityWaitAcceptOrderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_wjaccept_order_detail:
        return ActivityWjacceptOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.activity_wjpz_accept:
        return ActivityWjpzAcceptBinding.bind(view, bindingComponent);
      // Dialog layouts take the same path as activity layouts: the switch sees only the resource
      // id, not whether the view was inflated for a dialog, an activity or a fragment.
      case com.pj.myregistermain.R.layout.dialog_change_phone:
        return DialogChangePhoneBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.dialog_choose_gender:
        return DialogChooseGenderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.dialog_order_submit:
        return DialogOrderSubmitBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.dialog_show_paycode:
        return DialogShowPaycodeBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.dialog_singline_input:
        return DialogSinglineInputBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.dialog_vip_notice:
        return DialogVipNoticeBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.fragment_news:
        return FragmentNewsBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.fragment_order_list:
        return FragmentOrderListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.fragment_personal_center:
        return FragmentPersonalCenterBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.fragment_region:
        return FragmentRegionBinding.bind(view, bindingComponent);
      // Header layouts sit in the same table as screens, so a header view passed in with its own
      // id gets a binding of its own class, independent of the screen it appears in.
      case com.pj.myregistermain.R.layout.header_news_list:
        return HeaderNewsListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.header_special_department:
        return HeaderSpecialDepartmentBinding.bind(view, bindingComponent);
      // A layout used through an include is bound here only when its own root view and id are
      // passed in; this switch does not look inside the view for nested layouts.
      case com.pj.myregistermain.R.layout.include_normal_button:
        return IncludeNormalButtonBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.include_order_info:
        return IncludeOrderInfoBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.include_order_info_appointment:
        return IncludeOrderInfoAppointmentBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.include_order_info_special:
        return IncludeOrderInfoSpecialBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.layout_normal_appoint:
        return LayoutNormalAppointBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.layout_normal_register:
        return LayoutNormalRegisterBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.layout_page:
        return LayoutPageBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.layout_receiveinfo:
        return LayoutReceiveinfoBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.layout_recyclerview:
        return LayoutRecyclerviewBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.layout_title:
        return LayoutTitleBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.main_fragment_header:
        return MainFragmentHeaderBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.my_order_list:
        return MyOrderListBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.my_special_order_detail:
        return MySpecialOrderDetailBinding.bind(view, bindingComponent);
      case com.pj.myregistermain.R.layout.order_detail_indicator:
        return OrderDetailIndicatorBinding.bind(view, bindingComponent);
    }
    // Reached when no case matches. Android never assigns 0 as a resource id, so the 0 that
    // getLayoutId returns for an unknown tag always ends here and yields null. Any other id
    // without a case, such as a layout not listed above, also gets null.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null for every argument, so a
   * caller taking this path gets no binding whatever the layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps a root-view tag back to its layout id. The tag's hashCode selects at most one case, and
   * equals then confirms the full string, because different strings can share a hash. A match
   * returns the R.layout id; anything else falls through to return 0. Only tags of the exact form
   * "layout/<name>_0" for the names listed can match, so "layout/activity_pay_1" or a bare
   * "activity_pay" gives 0.
   */
  int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is reached, since calling hashCode on null would throw
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Switching on the int hash lets a single jump pick the one candidate string, instead of
    // calling equals against every known tag in turn.
    final int code = tag.hashCode();
    // Cases are laid out in ascending order of their labels, but that order has no effect on
    // matching; a new entry can go anywhere, provided its label is not already used, which Java
    // would reject as a duplicate case.
    switch(code) {
      // A tag that selects this label and equals "layout/activity_scan_code_0" returns
      // R.layout.activity_scan_code; a tag that selects this label but differs in any character
      // fails equals and breaks out, so the method returns 0.
      case -2089542923: {
        if(tag.equals("layout/activity_scan_code_0")) {
          return com.pj.myregistermain.R.layout.activity_scan_code;
        }
        // break leaves the switch instead of falling into the next case, so a failed equals ends
        // the search. Each block compares against exactly one string, so two listed tags with the
        // same hash would need both comparisons inside one block.
        break;
      }
      case -1900369782: {
        if(tag.equals("layout/activity_submit_order_patient_new_0")) {
          return com.pj.myregistermain.R.layout.activity_submit_order_patient_new;
        }
        break;
      }
      case -1804021998: {
        if(tag.equals("layout/activity_creat_base_hm_order_0")) {
          return com.pj.myregistermain.R.layout.activity_creat_base_hm_order;
        }
        break;
      }
      case -1682508088: {
        if(tag.equals("layout/activity_more_special_department_0")) {
          return com.pj.myregistermain.R.layout.activity_more_special_department;
        }
        break;
      }
      case -1646113106: {
        // The only tag that can return here is "layout/activity_pay_0"; the id it yields is the
        // key that getDataBinder maps to ActivityPayBinding.
        if(tag.equals("layout/activity_pay_0")) {
          return com.pj.myregistermain.R.layout.activity_pay;
        }
        break;
      }
      case -1611854706: {
        if(tag.equals("layout/activity_department_0")) {
          return com.pj.myregistermain.R.layout.activity_department;
        }
        break;
      }
      case -1558229215: {
        if(tag.equals("layout/activity_cus_hmorder_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_cus_hmorder_detail;
        }
        break;
      }
      case -1514653088: {
        if(tag.equals("layout/activity_red_bag_0")) {
          return com.pj.myregistermain.R.layout.activity_red_bag;
        }
        break;
      }
      case -1477358288: {
        if(tag.equals("layout/activity_region_0")) {
          return com.pj.myregistermain.R.layout.activity_region;
        }
        break;
      }
      case -1441684054: {
        if(tag.equals("layout/activity_newaddpatient_0")) {
          return com.pj.myregistermain.R.layout.activity_newaddpatient;
        }
        break;
      }
      // Tags must match the layout name exactly as spelled here; a tag built from a differently
      // spelled name finds no equal string and yields 0.
      case -1434511391: {
        if(tag.equals("layout/activity_pesonal_info_0")) {
          return com.pj.myregistermain.R.layout.activity_pesonal_info;
        }
        break;
      }
      case -1431419274: {
        if(tag.equals("layout/activity_pz_home_page_0")) {
          return com.pj.myregistermain.R.layout.activity_pz_home_page;
        }
        break;
      }
      case -1381966661: {
        if(tag.equals("layout/activity_pz_rule_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_pz_rule_detail;
        }
        break;
      }
      case -1374937818: {
        if(tag.equals("layout/activity_normal_accept_0")) {
          return com.pj.myregistermain.R.layout.activity_normal_accept;
        }
        break;
      }
      case -1367930729: {
        if(tag.equals("layout/activity_pzdetail_0")) {
          return com.pj.myregistermain.R.layout.activity_pzdetail;
        }
        break;
      }
      case -1332782671: {
        if(tag.equals("layout/activity_severe_illness_0")) {
          return com.pj.myregistermain.R.layout.activity_severe_illness;
        }
        break;
      }
      case -1302114755: {
        if(tag.equals("layout/activity_simple_pz_0")) {
          return com.pj.myregistermain.R.layout.activity_simple_pz;
        }
        break;
      }
      case -1286540404: {
        if(tag.equals("layout/main_fragment_header_0")) {
          return com.pj.myregistermain.R.layout.main_fragment_header;
        }
        break;
      }
      case -1265080914: {
        if(tag.equals("layout/my_order_list_0")) {
          return com.pj.myregistermain.R.layout.my_order_list;
        }
        break;
      }
      case -1121784695: {
        if(tag.equals("layout/activity_hospital_list_0")) {
          return com.pj.myregistermain.R.layout.activity_hospital_list;
        }
        break;
      }
      case -1088208666: {
        if(tag.equals("layout/include_order_info_special_0")) {
          return com.pj.myregistermain.R.layout.include_order_info_special;
        }
        break;
      }
      case -1004373923: {
        if(tag.equals("layout/activity_normal_accept_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_normal_accept_order_detail;
        }
        break;
      }
      case -990933440: {
        if(tag.equals("layout/activity_normal_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_normal_order_detail;
        }
        break;
      }
      case -953142866: {
        if(tag.equals("layout/fragment_news_0")) {
          return com.pj.myregistermain.R.layout.fragment_news;
        }
        break;
      }
      case -933567075: {
        if(tag.equals("layout/dialog_vip_notice_0")) {
          return com.pj.myregistermain.R.layout.dialog_vip_notice;
        }
        break;
      }
      case -919457326: {
        if(tag.equals("layout/activity_my_evaluate_0")) {
          return com.pj.myregistermain.R.layout.activity_my_evaluate;
        }
        break;
      }
      case -752302119: {
        if(tag.equals("layout/activity_special_accept_order_0")) {
          return com.pj.myregistermain.R.layout.activity_special_accept_order;
        }
        break;
      }
      case -580860297: {
        if(tag.equals("layout/activity_pj_bean_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_pj_bean_detail;
        }
        break;
      }
      case -555658226: {
        if(tag.equals("layout/header_news_list_0")) {
          return com.pj.myregistermain.R.layout.header_news_list;
        }
        break;
      }
      case -535858740: {
        if(tag.equals("layout/activity_wjaccept_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_wjaccept_order_detail;
        }
        break;
      }
      case -534039792: {
        if(tag.equals("layout/layout_page_0")) {
          return com.pj.myregistermain.R.layout.layout_page;
        }
        break;
      }
      case -527861145: {
        if(tag.equals("layout/activity_creat_severe_illness_0")) {
          return com.pj.myregistermain.R.layout.activity_creat_severe_illness;
        }
        break;
      }
      case -501888676: {
        if(tag.equals("layout/layout_normal_register_0")) {
          return com.pj.myregistermain.R.layout.layout_normal_register;
        }
        break;
      }
      case -491067060: {
        if(tag.equals("layout/activity_visitsorder_0")) {
          return com.pj.myregistermain.R.layout.activity_visitsorder;
        }
        break;
      }
      case -471871776: {
        if(tag.equals("layout/activity_veryneworder_0")) {
          return com.pj.myregistermain.R.layout.activity_veryneworder;
        }
        break;
      }
      case -469573241: {
        if(tag.equals("layout/activity_special_number_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_special_number_detail;
        }
        break;
      }
      case -402318232: {
        if(tag.equals("layout/activity_end_accept_order_list_0")) {
          return com.pj.myregistermain.R.layout.activity_end_accept_order_list;
        }
        break;
      }
      case -385981234: {
        if(tag.equals("layout/activity_mycoupon_0")) {
          return com.pj.myregistermain.R.layout.activity_mycoupon;
        }
        break;
      }
      case -370610256: {
        if(tag.equals("layout/activity_hmorder_list_0")) {
          return com.pj.myregistermain.R.layout.activity_hmorder_list;
        }
        break;
      }
      case -295026725: {
        if(tag.equals("layout/activity_base_hmorder_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_base_hmorder_detail;
        }
        break;
      }
      case -241216324: {
        if(tag.equals("layout/activity_increment_health_management_0")) {
          return com.pj.myregistermain.R.layout.activity_increment_health_management;
        }
        break;
      }
      // The tag for activity_new_doctor_particulars returns that layout's own id; the switch in
      // getDataBinder is what turns that id into ActivitySpecialDoctorDetailBinding.
      case -29101031: {
        if(tag.equals("layout/activity_new_doctor_particulars_0")) {
          return com.pj.myregistermain.R.layout.activity_new_doctor_particulars;
        }
        break;
      }
      case 8501455: {
        if(tag.equals("layout/activity_my_infomation_0")) {
          return com.pj.myregistermain.R.layout.activity_my_infomation;
        }
        break;
      }
      case 27476817: {
        if(tag.equals("layout/activity_special_order_details_0")) {
          return com.pj.myregistermain.R.layout.activity_special_order_details;
        }
        break;
      }
      case 30836805: {
        if(tag.equals("layout/activity_accept_special_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_accept_special_order_detail;
        }
        break;
      }
      case 53582959: {
        if(tag.equals("layout/activity_creat_get_report_0")) {
          return com.pj.myregistermain.R.layout.activity_creat_get_report;
        }
        break;
      }
      case 68762871: {
        if(tag.equals("layout/activity_doctor_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_doctor_detail;
        }
        break;
      }
      case 120937849: {
        if(tag.equals("layout/layout_title_0")) {
          return com.pj.myregistermain.R.layout.layout_title;
        }
        break;
      }
      case 129003451: {
        if(tag.equals("layout/fragment_personal_center_0")) {
          return com.pj.myregistermain.R.layout.fragment_personal_center;
        }
        break;
      }
      case 137914687: {
        if(tag.equals("layout/include_normal_button_0")) {
          return com.pj.myregistermain.R.layout.include_normal_button;
        }
        break;
      }
      case 177296103: {
        if(tag.equals("layout/activity_wait_accept_order_0")) {
          return com.pj.myregistermain.R.layout.activity_wait_accept_order;
        }
        break;
      }
      case 307561036: {
        if(tag.equals("layout/dialog_order_submit_0")) {
          return com.pj.myregistermain.R.layout.dialog_order_submit;
        }
        break;
      }
      case 400698946: {
        if(tag.equals("layout/activity_service_package_0")) {
          return com.pj.myregistermain.R.layout.activity_service_package;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.pj.myregistermain.R.layout.activity_main;
        }
        break;
      }
      case 446645973: {
        if(tag.equals("layout/activity_evaluate_0")) {
          return com.pj.myregistermain.R.layout.activity_evaluate;
        }
        break;
      }
      case 476779276: {
        if(tag.equals("layout/activity_sd_doctor_list_0")) {
          return com.pj.myregistermain.R.layout.activity_sd_doctor_list;
        }
        break;
      }
      case 514687459: {
        if(tag.equals("layout/activity_simple_web_view_0")) {
          return com.pj.myregistermain.R.layout.activity_simple_web_view;
        }
        break;
      }
      case 516000682: {
        if(tag.equals("layout/activity_get_report_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_get_report_order_detail;
        }
        break;
      }
      case 563771863: {
        if(tag.equals("layout/activity_enterprise_accept_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_enterprise_accept_order_detail;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
          return com.pj.myregistermain.R.layout.activity_confirm_order;
        }
        break;
      }
      case 618560588: {
        if(tag.equals("layout/include_order_info_appointment_0")) {
          return com.pj.myregistermain.R.layout.include_order_info_appointment;
        }
        break;
      }
      case 620615759: {
        if(tag.equals("layout/activity_pjbeans_0")) {
          return com.pj.myregistermain.R.layout.activity_pjbeans;
        }
        break;
      }
      case 675912371: {
        if(tag.equals("layout/activity_vip_center_0")) {
          return com.pj.myregistermain.R.layout.activity_vip_center;
        }
        break;
      }
      case 761609034: {
        if(tag.equals("layout/fragment_order_list_0")) {
          return com.pj.myregistermain.R.layout.fragment_order_list;
        }
        break;
      }
      case 780012226: {
        if(tag.equals("layout/dialog_change_phone_0")) {
          return com.pj.myregistermain.R.layout.dialog_change_phone;
        }
        break;
      }
      case 838137338: {
        if(tag.equals("layout/activity_creat_get_drugs_0")) {
          return com.pj.myregistermain.R.layout.activity_creat_get_drugs;
        }
        break;
      }
      case 880263290: {
        if(tag.equals("layout/activity_choose_hm_package_0")) {
          return com.pj.myregistermain.R.layout.activity_choose_hm_package;
        }
        break;
      }
      case 923676500: {
        if(tag.equals("layout/activity_base_health_management_0")) {
          return com.pj.myregistermain.R.layout.activity_base_health_management;
        }
        break;
      }
      // Comparison is exact, so "layout/include_order_info_0" returns only this id and never the
      // include_order_info_special or include_order_info_appointment ids, even though those tags
      // begin with the same text.
      case 943700716: {
        if(tag.equals("layout/include_order_info_0")) {
          return com.pj.myregistermain.R.layout.include_order_info;
        }
        break;
      }
      case 949856618: {
        if(tag.equals("layout/layout_normal_appoint_0")) {
          return com.pj.myregistermain.R.layout.layout_normal_appoint;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return com.pj.myregistermain.R.layout.activity_about_us;
        }
        break;
      }
      case 1064840876: {
        if(tag.equals("layout/activity_upload_voucher_0")) {
          return com.pj.myregistermain.R.layout.activity_upload_voucher;
        }
        break;
      }
      case 1067251471: {
        if(tag.equals("layout/fragment_region_0")) {
          return com.pj.myregistermain.R.layout.fragment_region;
        }
        break;
      }
      case 1147689512: {
        if(tag.equals("layout/activity_myorder_0")) {
          return com.pj.myregistermain.R.layout.activity_myorder;
        }
        break;
      }
      case 1197433840: {
        if(tag.equals("layout/activity_wjpz_accept_0")) {
          return com.pj.myregistermain.R.layout.activity_wjpz_accept;
        }
        break;
      }
      case 1255531280: {
        if(tag.equals("layout/activity_my_accept_order_0")) {
          return com.pj.myregistermain.R.layout.activity_my_accept_order;
        }
        break;
      }
      case 1259332328: {
        if(tag.equals("layout/order_detail_indicator_0")) {
          return com.pj.myregistermain.R.layout.order_detail_indicator;
        }
        break;
      }
      case 1263460852: {
        if(tag.equals("layout/activity_siorder_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_siorder_detail;
        }
        break;
      }
      case 1331572055: {
        if(tag.equals("layout/activity_paysuccess_0")) {
          return com.pj.myregistermain.R.layout.activity_paysuccess;
        }
        break;
      }
      case 1351630775: {
        if(tag.equals("layout/activity_appointment_order_details_0")) {
          return com.pj.myregistermain.R.layout.activity_appointment_order_details;
        }
        break;
      }
      case 1410260214: {
        if(tag.equals("layout/dialog_show_paycode_0")) {
          return com.pj.myregistermain.R.layout.dialog_show_paycode;
        }
        break;
      }
      case 1464746661: {
        if(tag.equals("layout/layout_recyclerview_0")) {
          return com.pj.myregistermain.R.layout.layout_recyclerview;
        }
        break;
      }
      case 1661211678: {
        if(tag.equals("layout/activity_special_department_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_special_department_detail;
        }
        break;
      }
      case 1667937316: {
        if(tag.equals("layout/activity_enterprise_accept_order_list_0")) {
          return com.pj.myregistermain.R.layout.activity_enterprise_accept_order_list;
        }
        break;
      }
      case 1706814541: {
        if(tag.equals("layout/activity_choose_doctor_0")) {
          return com.pj.myregistermain.R.layout.activity_choose_doctor;
        }
        break;
      }
      case 1727591144: {
        if(tag.equals("layout/dialog_choose_gender_0")) {
          return com.pj.myregistermain.R.layout.dialog_choose_gender;
        }
        break;
      }
      case 1732990137: {
        if(tag.equals("layout/activity_doctorlist_0")) {
          return com.pj.myregistermain.R.layout.activity_doctorlist;
        }
        break;
      }
      case 1763002151: {
        if(tag.equals("layout/my_special_order_detail_0")) {
          return com.pj.myregistermain.R.layout.my_special_order_detail;
        }
        break;
      }
      case 1941482472: {
        if(tag.equals("layout/activity_payment_online_0")) {
          return com.pj.myregistermain.R.layout.activity_payment_online;
        }
        break;
      }
      case 1955312113: {
        if(tag.equals("layout/dialog_singline_input_0")) {
          return com.pj.myregistermain.R.layout.dialog_singline_input;
        }
        break;
      }
      case 1982925554: {
        if(tag.equals("layout/layout_receiveinfo_0")) {
          return com.pj.myregistermain.R.layout.layout_receiveinfo;
        }
        break;
      }
      case 1988572502: {
        if(tag.equals("layout/header_special_department_0")) {
          return com.pj.myregistermain.R.layout.header_special_department;
        }
        break;
      }
      case 2044070886: {
        if(tag.equals("layout/activity_health_management_desc_0")) {
          return com.pj.myregistermain.R.layout.activity_health_management_desc;
        }
        break;
      }
      case 2055376211: {
        if(tag.equals("layout/activity_get_drugs_order_detail_0")) {
          return com.pj.myregistermain.R.layout.activity_get_drugs_order_detail;
        }
        break;
      }
    }
    // Reached when no label matched or a matched block's equals failed. Because Android never uses
    // 0 as a resource id, callers can read 0 as "no layout", and getDataBinder returns null for
    // it.
    return 0;
  }

  /**
   * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id falls outside
   * the table. With the ten names below, 0 gives "_all", 7 gives "pz", 9 gives "titleRight", and
   * 10 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative or too-large id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. On the first call, reading sKeys.length here is what makes
    // the JVM initialise InnerBrLookup.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The id is used directly as the index, so the order of the table is the mapping.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the array in a nested static class means the JVM builds it only when that class is
   * first used, here on the first convertBrIdToString call, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its id, so reordering or inserting a name changes the result for
     * every id after it. convertBrIdToString reads the current length and contents of this array
     * on each call.
     */
    static String[] sKeys = new String[]{
      "_all",
      "detail",
      "evaluate",
      "introduction",
      "list",
      "order",
      "patient",
      "pz",
      "title",
      "titleRight"};
  }
}
