/*
 * Stand-in for banner 1.4's com.youth.banner.listener.OnBannerListener (not served): told the
 * position of the banner page that was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
