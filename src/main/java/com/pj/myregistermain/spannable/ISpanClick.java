/*
 * Single-method callback; implementers get the int position the caller passes.
 */
package com.pj.myregistermain.spannable;

/**
 * 文本点击事件回调
 */

public interface ISpanClick {
    void onClick(int position);
}
