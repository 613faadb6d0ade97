/*
 * Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.ILoadingLayout (not
 * served): the texts a refresh header or footer shows while pulled, past the release point, and
 * while refreshing.
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
