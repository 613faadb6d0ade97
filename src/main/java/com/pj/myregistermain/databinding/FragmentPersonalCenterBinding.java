/*
 * Gives typed access to the 38 views with ids in the fragment_personal_center layout, among them a
 * MyScrollView, a CircleImageView, RelativeLayout containers, ImageViews and TextViews. All
 * inflate and bind entry points end in the constructor, which pulls each view from the array
 * mapBindings builds at the slot set for its id in sViewsWithIds and casts it into a public final
 * field. There are no variables, included layouts or observed fields, so the dirty flag only
 * records whether a rebind is pending. executeBindings writes nothing, so any text or image shown
 * in these views has to be set through the public fields.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.pj.myregistermain.ui.MyScrollView;

public class FragmentPersonalCenterBinding extends ViewDataBinding {
    /**
     * No included layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 38, one per id; slot 0 is the root, which is why the constructor asks for 39
     * slots. Adding an id means a new slot here, a higher count in the constructor and a field
     * assigned from that slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.pj.myregistermain.R.id.bg_scroll_head, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.scrollView, 2);
        sViewsWithIds.put(com.pj.myregistermain.R.id.head_img, 3);
        sViewsWithIds.put(com.pj.myregistermain.R.id.user_info_container, 4);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_name, 5);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_vip, 6);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv_setting, 7);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv_open_vip, 8);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_my_beans, 9);
        sViewsWithIds.put(com.pj.myregistermain.R.id.iv_beans, 10);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_tv_mydou, 11);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_beans_number, 12);
        sViewsWithIds.put(com.pj.myregistermain.R.id.my_wallet, 13);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_wallet, 14);
        sViewsWithIds.put(com.pj.myregistermain.R.id.my_coupon, 15);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_coupons, 16);
        sViewsWithIds.put(com.pj.myregistermain.R.id.my_coupon_number, 17);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_couponnum, 18);
        sViewsWithIds.put(com.pj.myregistermain.R.id.relativelayout_family_mumber, 19);
        sViewsWithIds.put(com.pj.myregistermain.R.id.img_family_number, 20);
        sViewsWithIds.put(com.pj.myregistermain.R.id.my_family_number, 21);
        sViewsWithIds.put(com.pj.myregistermain.R.id.tv_peoplenum, 22);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_peoplearrow, 23);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_register, 24);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_tv_register, 25);
        sViewsWithIds.put(com.pj.myregistermain.R.id.share_content, 26);
        sViewsWithIds.put(com.pj.myregistermain.R.id.share_img, 27);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_sharearrow, 28);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_shop, 29);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_shopicon, 30);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_rl_follow, 31);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_followicon, 32);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_hm_order, 33);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_hm_order, 34);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_myacceptorder, 35);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_myacceptorder, 36);
        sViewsWithIds.put(com.pj.myregistermain.R.id.rl_scanorder, 37);
        sViewsWithIds.put(com.pj.myregistermain.R.id.personal_iv_scanordericon, 38);
    }
    /**
     * Typed as plain View, so any view class at bg_scroll_head passes the cast.
     */
    public final View bgScrollHead;
    /**
     * The cast in the constructor throws ClassCastException unless the layout's head_img is a
     * CircleImageView or a subclass.
     */
    public final CircleImageView headImg;
    public final ImageView imgFamilyNumber;
    public final ImageView ivBeans;
    public final ImageView ivOpenVip;
    public final ImageView ivSetting;
    /**
     * The root layout, kept private; callers reach it through getRoot().
     */
    private final LinearLayout mboundView0;
    public final RelativeLayout myCoupon;
    public final TextView myCouponNumber;
    public final TextView myFamilyNumber;
    public final RelativeLayout myWallet;
    public final ImageView personalCoupons;
    public final ImageView personalIvFollowicon;
    public final ImageView personalIvHmOrder;
    public final ImageView personalIvMyacceptorder;
    public final ImageView personalIvPeoplearrow;
    public final ImageView personalIvScanordericon;
    public final ImageView personalIvSharearrow;
    public final ImageView personalIvShopicon;
    public final RelativeLayout personalRlFollow;
    public final TextView personalTvMydou;
    /**
     * Filled from the personal_tv_register slot and cast to ImageView, so that view in the layout
     * must be an ImageView or a subclass.
     */
    public final ImageView personalTvRegister;
    public final ImageView personalWallet;
    public final RelativeLayout relativelayoutFamilyMumber;
    public final RelativeLayout rlHmOrder;
    public final RelativeLayout rlMyBeans;
    public final RelativeLayout rlMyacceptorder;
    public final RelativeLayout rlRegister;
    public final RelativeLayout rlScanorder;
    public final RelativeLayout rlShop;
    /**
     * The view at scrollView must be a MyScrollView or a subclass, or construction fails on the
     * cast.
     */
    public final MyScrollView scrollView;
    public final RelativeLayout shareContent;
    public final ImageView shareImg;
    public final TextView tvBeansNumber;
    public final TextView tvCouponnum;
    public final TextView tvName;
    public final TextView tvPeoplenum;
    public final TextView tvVip;
    public final LinearLayout userInfoContainer;

    public FragmentPersonalCenterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The 39 is the root plus the 38 ids in sViewsWithIds; a count smaller than the largest
        // slot plus one would leave later reads below out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        // Each index below must match the slot given for that id in sViewsWithIds; a mismatch
        // either casts the wrong view, throwing ClassCastException, or silently wires a field to a
        // different view of the same type.
        this.bgScrollHead = (View) bindings[1];
        this.headImg = (CircleImageView) bindings[3];
        this.imgFamilyNumber = (ImageView) bindings[20];
        this.ivBeans = (ImageView) bindings[10];
        this.ivOpenVip = (ImageView) bindings[8];
        this.ivSetting = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, the one bind checks, once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.myCoupon = (RelativeLayout) bindings[15];
        this.myCouponNumber = (TextView) bindings[17];
        this.myFamilyNumber = (TextView) bindings[21];
        this.myWallet = (RelativeLayout) bindings[13];
        this.personalCoupons = (ImageView) bindings[16];
        this.personalIvFollowicon = (ImageView) bindings[32];
        this.personalIvHmOrder = (ImageView) bindings[34];
        this.personalIvMyacceptorder = (ImageView) bindings[36];
        this.personalIvPeoplearrow = (ImageView) bindings[23];
        this.personalIvScanordericon = (ImageView) bindings[38];
        this.personalIvSharearrow = (ImageView) bindings[28];
        this.personalIvShopicon = (ImageView) bindings[30];
        this.personalRlFollow = (RelativeLayout) bindings[31];
        this.personalTvMydou = (TextView) bindings[11];
        // The TextView-like name does not change the type: this slot is read as an ImageView.
        this.personalTvRegister = (ImageView) bindings[25];
        this.personalWallet = (ImageView) bindings[14];
        this.relativelayoutFamilyMumber = (RelativeLayout) bindings[19];
        this.rlHmOrder = (RelativeLayout) bindings[33];
        this.rlMyBeans = (RelativeLayout) bindings[9];
        this.rlMyacceptorder = (RelativeLayout) bindings[35];
        this.rlRegister = (RelativeLayout) bindings[24];
        this.rlScanorder = (RelativeLayout) bindings[37];
        this.rlShop = (RelativeLayout) bindings[29];
        this.scrollView = (MyScrollView) bindings[2];
        this.shareContent = (RelativeLayout) bindings[26];
        this.shareImg = (ImageView) bindings[27];
        this.tvBeansNumber = (TextView) bindings[12];
        this.tvCouponnum = (TextView) bindings[18];
        this.tvName = (TextView) bindings[5];
        this.tvPeoplenum = (TextView) bindings[22];
        this.tvVip = (TextView) bindings[6];
        // Slot 4 is the user_info_container LinearLayout; like every other slot, its value is read
        // once and never reassigned.
        this.userInfoContainer = (LinearLayout) bindings[4];
        setRootTag(root);
        // The field initializer has already set every bit; this narrows the flags to 0x1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so earlier bits are dropped and only bit 0 remains
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind has been requested but executeBindings has not yet run
            // to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any variable id is refused with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every change notice is ignored.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock so a concurrent
            // invalidateAll cannot be lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil.inflate with the given parent, so the root's layout_
        // attributes are resolved against root even when attachToRoot is false.
        return (FragmentPersonalCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied, and the
        // new view goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_personal_center, null, false), bindingComponent);
    }

    public static FragmentPersonalCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_personal_center carries this tag; any other view
        // throws RuntimeException with the tag it did have.
        if (!"layout/fragment_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalCenterBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
