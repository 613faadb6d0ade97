/*
 * Binds one order-details object to the receive-info layout. It shows the accepting user, the
 * accept date and the acceptor mobile as text, and hides a state label when there is no accepting
 * user. The constructor looks up the layout's views once. After that, setOrder and invalidateAll
 * only record a dirty bit under the object's lock and ask for a rebind. executeBindings later
 * takes and clears those bits and writes the text and visibility. Bit 0x1 marks a new order and
 * bit 0x2 a full invalidation, and either one makes executeBindings refresh all four bound views.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.SpecialOrderBean;

public class LayoutReceiveinfoBinding extends ViewDataBinding {
  /**
   * The layout has no included sub-layouts, so null is passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id without a binding expression to its slot in the bindings array, 5 to 15.
   * Slots 0 to 4 hold the root and the four views the order writes to, and mapBindings finds those
   * by their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.neworderdetials_tv_receiveinfoname, 5);
    sViewsWithIds.put(R.id.title_divider, 6);
    sViewsWithIds.put(R.id.neworderdetials_tv_acceptname, 7);
    sViewsWithIds.put(R.id.neworderdetials_tv_receivetimename, 8);
    sViewsWithIds.put(R.id.tv_phone, 9);
    sViewsWithIds.put(R.id.neworderdetials_iv_callphone, 10);
    sViewsWithIds.put(R.id.neworderdetials_ll_receiver, 11);
    sViewsWithIds.put(R.id.rl1, 12);
    sViewsWithIds.put(R.id.im1, 13);
    sViewsWithIds.put(R.id.neworderdetails_tv_receivecode, 14);
    sViewsWithIds.put(R.id.img_two_dimention_code, 15);
  }
  // views
  public final android.widget.ImageView im1;
  public final android.widget.ImageView imgTwoDimentionCode;
  public final android.widget.LinearLayout llReceiverinfo;
  public final android.widget.TextView neworderdetailsTvReceivecode;
  public final android.widget.TextView neworderdetailsTvReceiverphone;
  public final android.widget.TextView neworderdetailsTvReceivestate;
  public final android.widget.ImageView neworderdetialsIvCallphone;
  public final android.widget.LinearLayout neworderdetialsLlReceiver;
  public final android.widget.TextView neworderdetialsTvAcceptname;
  public final android.widget.TextView neworderdetialsTvAcceptvalue;
  public final android.widget.TextView neworderdetialsTvReceiveinfoname;
  public final android.widget.TextView neworderdetialsTvReceivetimename;
  public final android.widget.TextView neworderdetialsTvReceivetimevalue;
  public final android.widget.RelativeLayout rl1;
  public final android.view.View titleDivider;
  public final android.widget.TextView tvPhone;
  // variables
  private SpecialOrderBean.OrderDetials mOrder;
  // dirty flags
  private long mDirtyFlags = -1L;

  public LayoutReceiveinfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 16 is the slot count, one more than the highest slot, 15.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.im1 = (android.widget.ImageView) bindings[13];
    this.imgTwoDimentionCode = (android.widget.ImageView) bindings[15];
    this.llReceiverinfo = (android.widget.LinearLayout) bindings[0];
    this.llReceiverinfo.setTag(null);
    this.neworderdetailsTvReceivecode = (android.widget.TextView) bindings[14];
    this.neworderdetailsTvReceiverphone = (android.widget.TextView) bindings[3];
    this.neworderdetailsTvReceiverphone.setTag(null);
    this.neworderdetailsTvReceivestate = (android.widget.TextView) bindings[4];
    this.neworderdetailsTvReceivestate.setTag(null);
    this.neworderdetialsIvCallphone = (android.widget.ImageView) bindings[10];
    this.neworderdetialsLlReceiver = (android.widget.LinearLayout) bindings[11];
    this.neworderdetialsTvAcceptname = (android.widget.TextView) bindings[7];
    this.neworderdetialsTvAcceptvalue = (android.widget.TextView) bindings[1];
    this.neworderdetialsTvAcceptvalue.setTag(null);
    this.neworderdetialsTvReceiveinfoname = (android.widget.TextView) bindings[5];
    this.neworderdetialsTvReceivetimename = (android.widget.TextView) bindings[8];
    this.neworderdetialsTvReceivetimevalue = (android.widget.TextView) bindings[2];
    this.neworderdetialsTvReceivetimevalue.setTag(null);
    this.rl1 = (android.widget.RelativeLayout) bindings[12];
    this.titleDivider = (android.view.View) bindings[6];
    this.tvPhone = (android.widget.TextView) bindings[9];
    // Tags the root with this binding so DataBindingUtil.getBinding can find it. invalidateAll
    // then schedules the first bind, which, with no order set yet, writes empty text and sets the
    // state label to GONE.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites rather than ORs the flags, so any pending 0x1 is replaced. executeBindings still
   * treats 0x2 exactly like 0x1 through the 0x3 mask.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Id 5 is the order variable; any other id returns false so the caller knows this layout does
   * not use it. A value of another type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 5 :
        setOrder((com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the order before setting bit 0x1, so a rebind that sees the bit also reads the new
   * order. A null order is accepted and clears the shown values.
   */
  public void setOrder(SpecialOrderBean.OrderDetials Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies any property listeners on this binding that variable 5 changed; requestRebind then
    // schedules executeBindings rather than running it now.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public SpecialOrderBean.OrderDetials getOrder() {
    return mOrder;
  }

  /**
   * No observable fields are watched (the constructor passes 0 as the local field count), so a
   * field change never marks anything dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Copies and zeroes the flags inside one lock. A setOrder that arrives during the bind therefore
   * sets a fresh bit and causes another rebind instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String orderAcceptUser = null;
    java.lang.String orderAcceptDate = null;
    java.lang.String acceptUserText = null;
    boolean acceptorMobileEmpty = false;
    boolean acceptUserEmpty = false;
    boolean acceptDateEmpty = false;
    java.lang.String acceptDateText = null;
    com.pj.myregistermain.bean.SpecialOrderBean.OrderDetials order = mOrder;
    java.lang.String orderAcceptorMobile = null;
    java.lang.String acceptorMobileText = null;
    int acceptUserVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null order all three strings stay null, and TextUtils.isEmpty treats null like
        // "". Every text therefore becomes "" and the state label becomes GONE.
        if (order != null) {
          // read order.acceptUser
          orderAcceptUser = order.getAcceptUser();
          // read order.acceptDate
          orderAcceptDate = order.getAcceptDate();
          // read order.acceptorMobile
          orderAcceptorMobile = order.getAcceptorMobile();
        }

        // read TextUtils.isEmpty(order.acceptUser)
        acceptUserEmpty = android.text.TextUtils.isEmpty(orderAcceptUser);
        // read TextUtils.isEmpty(order.acceptDate)
        acceptDateEmpty = android.text.TextUtils.isEmpty(orderAcceptDate);
        // read TextUtils.isEmpty(order.acceptorMobile)
        acceptorMobileEmpty = android.text.TextUtils.isEmpty(orderAcceptorMobile);
        if((dirtyFlags & 0x3L) != 0) {
            if(acceptUserEmpty) {
                dirtyFlags = dirtyFlags | 0x8L | 0x200L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(acceptDateEmpty) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(acceptorMobileEmpty) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // read TextUtils.isEmpty(order.acceptUser) ? View.GONE : View.VISIBLE
        acceptUserVisibility = acceptUserEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // Example: acceptUser "abc", acceptDate "" and acceptorMobile null give acceptUserText "abc",
    // acceptDateText "" and acceptorMobileText "", with the state label VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        // empty values are shown as ""
        acceptUserText = acceptUserEmpty ? "" : orderAcceptUser;
        acceptDateText = acceptDateEmpty ? "" : orderAcceptDate;
        acceptorMobileText = acceptorMobileEmpty ? "" : orderAcceptorMobile;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.neworderdetailsTvReceiverphone, acceptorMobileText);
        this.neworderdetailsTvReceivestate.setVisibility(acceptUserVisibility);
        TextViewBindingAdapter.setText(this.neworderdetialsTvAcceptvalue, acceptUserText);
        TextViewBindingAdapter.setText(this.neworderdetialsTvReceivetimevalue, acceptDateText);
    }
  }

  /**
   * Inflating into a parent goes through DataBindingUtil, which builds the binding from the
   * layout's tags; attachToRoot decides whether the root is added to that parent.
   */
  public static LayoutReceiveinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutReceiveinfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutReceiveinfoBinding>inflate(inflater, R.layout.layout_receiveinfo, root, attachToRoot, bindingComponent);
  }
  public static LayoutReceiveinfoBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutReceiveinfoBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.layout_receiveinfo, null, false), bindingComponent);
  }
  public static LayoutReceiveinfoBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The root's tag must name this layout. A view inflated from another layout fails here with a
   * RuntimeException rather than with a later cast error.
   */
  public static LayoutReceiveinfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/layout_receiveinfo_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutReceiveinfoBinding(bindingComponent, view);
  }
}
