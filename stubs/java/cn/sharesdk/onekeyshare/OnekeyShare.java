/*
 * Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (share panel, not served).
 * show() opens a list dialog of platforms; the chosen one gets the parameters (after the
 * customize callback) and shares them through the Platform stand-in. Site and site URL are
 * QZone-only extras and are not used.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private static final String[] NAMES = {"Wechat", "WechatMoments", "QQ", "QZone", "SinaWeibo"};
    private static final String[] LABELS = {"微信好友", "微信朋友圈", "QQ", "QQ空间", "新浪微博"};

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private ShareContentCustomizeCallback customizeCallback;

    /** Sign-in happens in the share client, which the stand-in does not have. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** QZone only; the stand-in has no QZone page to put it on. */
    public void setSite(String site) {
    }

    /** QZone only, as setSite. */
    public void setSiteUrl(String siteUrl) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    /**
     * A plain list dialog of five fixed platforms replaces OnekeyShare's grid of platform icons.
     */
    public void show(Context context) {
        new AlertDialog.Builder(context).setItems(LABELS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = ShareSDK.getPlatform(NAMES[which]);
                Platform.ShareParams params = new Platform.ShareParams();
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle(title);
                params.setTitleUrl(titleUrl);
                params.setText(text);
                params.setImageUrl(imageUrl);
                params.setUrl(url);
                if (customizeCallback != null) customizeCallback.onShare(platform, params);
                platform.share(params);
            }
        }).show();
    }
}
