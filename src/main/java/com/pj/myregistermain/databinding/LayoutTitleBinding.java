/*
 * Shows one String as the text of the title view in a title-bar layout; the other five views are
 * only looked up so callers can reach them. setTitle and invalidateAll set dirty bits under the
 * object's lock and ask for a rebind. executeBindings later clears the bits and writes the stored
 * title.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.pj.myregistermain.R;

public class LayoutTitleBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 2 to 5 come from view ids here; slot 0, the root, and slot 1, the title view, are found
   * by their binding tags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_right, 2);
    sViewsWithIds.put(R.id.title_right, 3);
    sViewsWithIds.put(R.id.image_left, 4);
    sViewsWithIds.put(R.id.title_left, 5);
  }
  // views
  public final android.widget.ImageView imageLeft;
  public final android.widget.ImageView imageRight;
  public final android.widget.RelativeLayout layoutTitle;
  public final android.widget.TextView title;
  public final android.widget.TextView titleLeft;
  public final android.widget.TextView titleRight;
  // variables
  private String mTitle;
  // dirty flags
  private long mDirtyFlags = -1L;

  public LayoutTitleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The 6 slots cover the root plus the five views.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.imageLeft = (android.widget.ImageView) bindings[4];
    this.imageRight = (android.widget.ImageView) bindings[2];
    this.layoutTitle = (android.widget.RelativeLayout) bindings[0];
    this.layoutTitle.setTag(null);
    this.title = (android.widget.TextView) bindings[1];
    this.title.setTag(null);
    this.titleLeft = (android.widget.TextView) bindings[5];
    this.titleRight = (android.widget.TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any pending 0x1 is replaced, but 0x2 alone still passes the 0x3 mask, so the next pass
        // writes the title.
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
   * Id 8 is the title variable; other ids return false. A non-String value fails the cast with
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 8 :
        setTitle((String) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * A null title is stored as is and shows as empty text after the next bind.
   */
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a setTitle during the bind sets a new
    // bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title is read once, so the pass uses a single value even if setTitle runs meanwhile.
    java.lang.String title = mTitle;

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.title, title);
    }
  }

  public static LayoutTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutTitleBinding>inflate(inflater, R.layout.layout_title, root, attachToRoot, bindingComponent);
  }
  public static LayoutTitleBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static LayoutTitleBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.layout_title, null, false), bindingComponent);
  }
  public static LayoutTitleBinding bind(android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Only a view whose tag names this title layout is accepted; any other view throws
   * RuntimeException.
   */
  public static LayoutTitleBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
    if (!"layout/layout_title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutTitleBinding(bindingComponent, view);
  }
}
