/*
 * Looks up the views of the main fragment header layout and exposes them as fields. The layout has
 * no variables or binding expressions, so this binding never writes to those views; any content or
 * listeners on them have to be set through the public fields. The constructor fills 32 slots once.
 * The dirty-flag methods keep only the rebind bookkeeping: invalidateAll sets a bit,
 * hasPendingBindings reports it, and executeBindings clears it with no other effect.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pj.myregistermain.R;

public class MainFragmentHeaderBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Every view except the root gets its slot here, 1 to 31; only the root is found by its binding
   * tag, and it takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.rl_notice, 2);
    sViewsWithIds.put(R.id.main_fm_tv_point, 3);
    sViewsWithIds.put(R.id.main_fm_tv_messagevalue, 4);
    sViewsWithIds.put(R.id.rl_modular_1, 5);
    sViewsWithIds.put(R.id.normal_regiser, 6);
    sViewsWithIds.put(R.id.special_register, 7);
    sViewsWithIds.put(R.id.textView9, 8);
    sViewsWithIds.put(R.id.rl_modular_2, 9);
    sViewsWithIds.put(R.id.severe_illness, 10);
    sViewsWithIds.put(R.id.iv4, 11);
    sViewsWithIds.put(R.id.health_management, 12);
    sViewsWithIds.put(R.id.iv0, 13);
    sViewsWithIds.put(R.id.rl_pz, 14);
    sViewsWithIds.put(R.id.iv1, 15);
    sViewsWithIds.put(R.id.rl_consultation, 16);
    sViewsWithIds.put(R.id.iv2, 17);
    sViewsWithIds.put(R.id.iv_red_icon, 18);
    sViewsWithIds.put(R.id.ll_special_department, 19);
    sViewsWithIds.put(R.id.tv_more_special_department, 20);
    sViewsWithIds.put(R.id.recyclerview_special_department, 21);
    sViewsWithIds.put(R.id.rl1, 22);
    sViewsWithIds.put(R.id.tv_more_test, 23);
    sViewsWithIds.put(R.id.line1, 24);
    sViewsWithIds.put(R.id.recyclerview_test, 25);
    sViewsWithIds.put(R.id.rl, 26);
    sViewsWithIds.put(R.id.tv_more_msg, 27);
    sViewsWithIds.put(R.id.title, 28);
    sViewsWithIds.put(R.id.tv_city, 29);
    sViewsWithIds.put(R.id.main_fm_tv_search, 30);
    sViewsWithIds.put(R.id.main_fm_iv_scancode, 31);
  }
  // views
  public final com.youth.banner.Banner banner;
  /**
   * Each field holds the view in the slot that sViewsWithIds gives for the matching id. Most are
   * platform widgets, while banner, mainFmTvMessagevalue and the two recycler views use library or
   * app view classes.
   */
  public final android.widget.RelativeLayout healthManagement;
  public final android.widget.ImageView iv0;
  public final android.widget.ImageView iv1;
  public final android.widget.ImageView iv2;
  public final android.widget.ImageView iv4;
  public final android.widget.ImageView ivRedIcon;
  public final android.view.View line1;
  public final android.widget.LinearLayout llSpecialDepartment;
  public final android.widget.ImageView mainFmIvScancode;
  public final com.pj.myregistermain.ui.VerticalScrollView mainFmTvMessagevalue;
  public final android.widget.TextView mainFmTvPoint;
  public final android.widget.TextView mainFmTvSearch;
  /**
   * The root is held privately and is reached from outside through getRoot().
   */
  private final android.support.v4.widget.NestedScrollView mboundView0;
  public final android.widget.RelativeLayout normalRegiser;
  public final com.pj.myregistermain.ui.CusHorizontalRecyclerView recyclerviewSpecialDepartment;
  public final com.pj.myregistermain.ui.CusHorizontalRecyclerView recyclerviewTest;
  public final android.widget.RelativeLayout rl;
  public final android.widget.RelativeLayout rl1;
  public final android.widget.RelativeLayout rlConsultation;
  public final android.widget.LinearLayout rlModular1;
  public final android.widget.LinearLayout rlModular2;
  public final android.widget.RelativeLayout rlNotice;
  public final android.widget.RelativeLayout rlPz;
  public final android.widget.RelativeLayout severeIllness;
  public final android.widget.RelativeLayout specialRegister;
  public final android.widget.TextView textView9;
  public final android.widget.RelativeLayout title;
  public final android.widget.TextView tvCity;
  public final android.widget.TextView tvMoreMsg;
  public final android.widget.TextView tvMoreSpecialDepartment;
  public final android.widget.TextView tvMoreTest;
  // dirty flags
  private long mDirtyFlags = -1L;

  public MainFragmentHeaderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 32 is one more than the highest slot, 31.
    final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
    // Each cast assumes the view with that id in the layout has this class. If the layout changes
    // a view to another class, this throws ClassCastException when the binding is created.
    this.banner = (com.youth.banner.Banner) bindings[1];
    this.healthManagement = (android.widget.RelativeLayout) bindings[12];
    this.iv0 = (android.widget.ImageView) bindings[13];
    this.iv1 = (android.widget.ImageView) bindings[15];
    this.iv2 = (android.widget.ImageView) bindings[17];
    this.iv4 = (android.widget.ImageView) bindings[11];
    this.ivRedIcon = (android.widget.ImageView) bindings[18];
    this.line1 = (android.view.View) bindings[24];
    this.llSpecialDepartment = (android.widget.LinearLayout) bindings[19];
    this.mainFmIvScancode = (android.widget.ImageView) bindings[31];
    this.mainFmTvMessagevalue = (com.pj.myregistermain.ui.VerticalScrollView) bindings[4];
    this.mainFmTvPoint = (android.widget.TextView) bindings[3];
    this.mainFmTvSearch = (android.widget.TextView) bindings[30];
    this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
    // Clears the root's binding tag once its slot is filled; setRootTag below then tags the root
    // with this binding for DataBindingUtil.getBinding.
    this.mboundView0.setTag(null);
    this.normalRegiser = (android.widget.RelativeLayout) bindings[6];
    this.recyclerviewSpecialDepartment = (com.pj.myregistermain.ui.CusHorizontalRecyclerView) bindings[21];
    this.recyclerviewTest = (com.pj.myregistermain.ui.CusHorizontalRecyclerView) bindings[25];
    this.rl = (android.widget.RelativeLayout) bindings[26];
    this.rl1 = (android.widget.RelativeLayout) bindings[22];
    this.rlConsultation = (android.widget.RelativeLayout) bindings[16];
    this.rlModular1 = (android.widget.LinearLayout) bindings[5];
    this.rlModular2 = (android.widget.LinearLayout) bindings[9];
    this.rlNotice = (android.widget.RelativeLayout) bindings[2];
    this.rlPz = (android.widget.RelativeLayout) bindings[14];
    this.severeIllness = (android.widget.RelativeLayout) bindings[10];
    this.specialRegister = (android.widget.RelativeLayout) bindings[7];
    this.textView9 = (android.widget.TextView) bindings[8];
    this.title = (android.widget.RelativeLayout) bindings[28];
    this.tvCity = (android.widget.TextView) bindings[29];
    this.tvMoreMsg = (android.widget.TextView) bindings[27];
    this.tvMoreSpecialDepartment = (android.widget.TextView) bindings[20];
    this.tvMoreTest = (android.widget.TextView) bindings[23];
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Only bit 0x1 is used because there is no variable; it keeps hasPendingBindings true until the
   * next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
   * This layout declares no variables, so every id is rejected with false and the value is
   * ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * No observable fields are tracked (the local field count is 0), so this never reports a change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and clears the flags under the lock. With no expressions there is nothing else to do, so
   * a pass only makes hasPendingBindings return false again.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static MainFragmentHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a parent, DataBindingUtil inflates the layout and builds the binding from its tags;
   * attachToRoot decides whether the root is added to that parent.
   */
  public static MainFragmentHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<MainFragmentHeaderBinding>inflate(inflater, R.layout.main_fragment_header, root, attachToRoot, bindingComponent);
  }
  public static MainFragmentHeaderBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and passes the root to bind, which checks its tag.
   */
  public static MainFragmentHeaderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.main_fragment_header, null, false), bindingComponent);
  }
  public static MainFragmentHeaderBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The root's tag must name this layout; a view from any other layout throws RuntimeException,
   * with the tag in the message.
   */
  public static MainFragmentHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/main_fragment_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MainFragmentHeaderBinding(bindingComponent, view);
  }
}
