package com.pj.myregistermain.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用市场：查询已安装的市场，跳到本应用的详情页
 */
public class MarketUtil {

    public static List<String> queryInstalledMarketPkgs(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        List<String> pkgs = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            // A package can appear more than once if it has several matching activities.
            pkgs.add(info.activityInfo.packageName);
        }
        return pkgs;
    }

    public static void launchAppDetail(Context context, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Limits the link to that store; startActivity throws if the store cannot handle it.
        intent.setPackage(marketPkg);
        // NEW_TASK lets a context that is not an activity start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
