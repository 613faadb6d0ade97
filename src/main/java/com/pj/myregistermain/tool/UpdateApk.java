/*
 * Starts an update check through the Umeng update agent with its automatic prompt turned off and
 * handles the result in a listener. When an update is found and its log contains the marker
 * phrase, a custom dialog offers to update, installing a package that was already downloaded or
 * starting a download. Without the phrase, the agent's own update dialog is shown. Other update
 * statuses are ignored.
 */
package com.pj.myregistermain.tool;

import android.app.Activity;
import android.content.DialogInterface;

import com.pj.myregistermain.dialog.CustomDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

public class UpdateApk {
    public static void Update(final Activity activity) {

        //设置是否自动提示更新 false表示不自动提示更新,true表示为自动提示更新。
        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, final UpdateResponse updateResponse) {
                switch (updateStatus) {
                    // Status 0 is the only case handled; any other value falls out of the switch
                    // with no action.
                    case 0: // has update
                    {
                        if (updateResponse.updateLog.contains("务必更新")) {//强制更新
                            CustomDialog.Builder builder=new CustomDialog.Builder(activity);
                            builder.setMessage("软件增加新的功能，为了给您带来更好的体验，请更新");
                            builder.setTitle("提示");
                            builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reuses a package the agent has already downloaded, skipping
                                    // a new download; the dialog is dismissed only in the download
                                    // branch.
                                    File file = UmengUpdateAgent.downloadedFile(activity, updateResponse);
                                    if (file != null) {
                                        UmengUpdateAgent.startInstall(activity, file);
                                    } else {
                                        UmengUpdateAgent.startDownload(activity, updateResponse);
                                        ToastUtils.showLong(activity, "正在下载，请耐心等待");
                                        dialog.dismiss();
                                    }
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            builder.create().show();
                        } else {
                            UmengUpdateAgent.showUpdateDialog(activity, updateResponse);
                        }
                    }
                    break;
                }
            }
        });

        // Starts the check; the delta, network and notification settings below are applied after
        // this call.
        UmengUpdateAgent.update(activity);
        UmengUpdateAgent.setDeltaUpdate(true);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setRichNotification(true);
    }
}
