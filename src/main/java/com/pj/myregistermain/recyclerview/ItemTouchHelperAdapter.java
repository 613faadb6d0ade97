package com.pj.myregistermain.recyclerview;

/**
 * <p>描述：每个item的动作</p>
 * 1.当item移动时回调该方法<br>
 * 2.当item滑动时回调该方法<br>
 */
public interface ItemTouchHelperAdapter {

    /**
     * 当item移动时回调该方法
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 当item滑动时回调该方法
     */
    void onItemDismiss(int position);
}
