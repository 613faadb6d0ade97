/*
 * Integer codes that select the refresh header's progress animation style.
 */
package com.pj.myregistermain.recyclerview;

/**
 * <p>描述：定义刷新header的刷新动画</p>
 */
public class ProgressStyle {
    public static final int SysProgress = -1;

    public static final int BallClipRotatePulse = 3;
    public static final int BallSpinFadeLoader = 22;
}
