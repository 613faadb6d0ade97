package com.pj.myregistermain.recyclerview;

/**
 * <p>描述：头部刷新header接口</p>
 * 1.onMove(float delta) 方法是在拉动头部时回调该方法并将偏移量告知<br>
 * 2.releaseAction() 方法是当手指释放屏幕时回调该方法用以判断是否达到了刷新条件<br>
 */
interface BaseRefreshHeader {

    /**
     * Header states are compared as these integer values, so the numbers must stay distinct.
     */
    int STATE_NORMAL = 0;//正常
    int STATE_RELEASE_TO_REFRESH = 1;//下拉
    int STATE_REFRESHING = 2;//刷新中
    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();
}
