/*
 * Shares a web page to a social platform through ShareSDK. The constructor initialises the SDK,
 * initShareParams builds the title, text, image and link from a ShareEntity, and share sends them
 * to the named platform. The params and listener are kept between calls, so initShareParams must
 * run before any share.
 */
package com.pj.myregistermain.tool;

import android.content.Context;

import com.pj.myregistermain.bean.ShareEntity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 分享到指定平台（ShareSDK）
 */
public class ShareTool {
    private Platform.ShareParams shareParams;
    private PlatformActionListener listener;

    public ShareTool(Context context) {
        ShareSDK.initSDK(context);
    }

    public void initShareParams(ShareEntity entity) {
        shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(entity.getTitle());
        shareParams.setText(entity.getText());
        shareParams.setImageUrl(entity.getImageUrl());
        shareParams.setUrl(entity.getUrl());
        // The entity's url is used both as the page link and as the title link.
        shareParams.setTitleUrl(entity.getUrl());
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    //平台名如 "Wechat"、"WechatMoments"
    public void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached on each share, so one set later applies to the next share.
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }

    public void qq() {
        share("QQ");
    }

    public void qzone() {
        share("QZone");
    }

    public void sina() {
        share("SinaWeibo");
    }
}
