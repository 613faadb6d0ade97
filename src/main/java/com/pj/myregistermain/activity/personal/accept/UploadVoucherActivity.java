/*
 * Collects a visit voucher for one order: a single picked image, a visit sequence number, the
 * current number and an hour:minute time. It posts them as a multipart request to an uploadTicket
 * path built from the order id. visitType 1 selects the "order/" path and visitType 2 the
 * "pjOrder/" path. The picked image returns through onActivityResult and replaces both the preview
 * and the file map that upload() sends. On success the activity returns RESULT_OK and closes, and
 * onDestroy clears the picture selector's cache.
 */
package com.pj.myregistermain.activity.personal.accept;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.bean.reporse.ObjectReporse;
import com.pj.myregistermain.constant.Constants;
import com.pj.myregistermain.databinding.ActivityUploadVoucherBinding;
import com.pj.myregistermain.http.OkHttpFile;
import com.pj.myregistermain.tool.DialogUtil;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传凭证 界面
 */

public class UploadVoucherActivity extends BaseActivity {
  private ActivityUploadVoucherBinding binding;
  /**
   * Order id from the intent, or -1 when the extra is missing.
   */
  private long id;
  /**
   * Stays null until a picture is picked; upload() then sends an empty map instead.
   */
  private HashMap<String, File> images;
  private Dialog dialog;
  private int visitType;
  /**
   * Starts as an image path from the intent and becomes the compressed path of a picked image.
   */
  private String path;

  /**
   * Passed back to selectionMedia so the gallery reopens with the previous pick selected.
   */
  private List<LocalMedia> list1 = new ArrayList<>();
  private TimePickerView pvTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_voucher);
    initBase();
    initTimePicker();
    setListener();
  }

  private void initBase() {
    binding.setTitle("上传凭证");
    dialog = DialogUtil.getLoadingDialog(this);
    id = getIntent().getLongExtra("id", -1);
    path = getIntent().getStringExtra("path");
    visitType = getIntent().getIntExtra("visitType", -1);
    // The intent path is only previewed. images stays null, so no file is sent unless the user
    // picks an image here.
    if (path != null) {
      Glide.with(this)
              .load(path)
              .transition(new DrawableTransitionOptions().crossFade())
              .into(binding.ivAdd);
    }
  }

  private void setListener() {
    binding.tvTimeValue.setOnClickListener(this);
    binding.tvCancel.setOnClickListener(this);
    binding.tvConfirm.setOnClickListener(this);
  }

  // 上传图片
  public void uploadPic(View view) {
    // Allows a single compressed image. The result comes back to onActivityResult under
    // CHOOSE_REQUEST.
    PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(1)// 最大图片选择数量 int
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 ture or false
            .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
            .compress(true)// 是否压缩 true or false
            .compressMode(PictureConfig.SYSTEM_COMPRESS_MODE)//系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
            .isGif(false)// 是否显示gif图片 true or false
            .openClickSound(false)// 是否开启点击声音 true or false
            .selectionMedia(list1)// 是否传入已选图片 List<LocalMedia> list
            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

  }

  /**
   * 处理选择回调.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled pick leaves the previous image and the images map unchanged.
    if (Activity.RESULT_OK == resultCode) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          list1 = PictureSelector.obtainMultipleResult(data);
          // 返回图片地址
          if (list1.size() > 0) {
            // compress(true) was requested, so the compressed copy is the file that is previewed
            // and uploaded.
            path = list1.get(0).getCompressPath();
            Glide.with(this).load(path).into(binding.ivAdd);

            // A new map on each pick means only the latest image is sent.
            images = new HashMap<>();
            images.put("file", new File(path));
          }
          break;
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel:
        finish();
        break;
      case R.id.tv_confirm:
        upload();
        break;
      case R.id.tv_time_value:
        // The picker is reset to the current time each time it opens.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
        break;
    }
  }

  private void upload() {
    dialog.show();

    // Any other visitType, including the -1 default, leaves p null.
    String p = null;
    if (visitType == 1) {
      // 普通
      p = "order/" + id + "/uploadTicket";
    } else if (visitType == 2) {
      // 专家
      p = "pjOrder/" + id + "/uploadTicket";
    }

    Map<String, String> map = new HashMap<>();
    // The three text fields are sent trimmed. The time is the "HH:mm" text written by the picker,
    // or whatever the view holds if nothing was picked.
    map.put("visitSeq", binding.etSerialNum.getText().toString().trim());
    map.put("currentVisitSeq", binding.etNumber.getText().toString().trim());
    map.put("currentVisitTime", binding.tvTimeValue.getText().toString().trim());

    if (images == null) {
      images = new HashMap<>();
    }

    OkHttpFile ohf = new OkHttpFile(getApplicationContext());
    // The callbacks show their toasts through runOnUiThread, so they are treated as possibly
    // running off the main thread.
    ohf.loadPost(p, map, images, "ticketFile", new OkHttpFile.UploadListener() {
      @Override
      public void onSuccess(String result) {
        dialog.dismiss();
        final ObjectReporse or = new GsonBuilder().create().fromJson(result, ObjectReporse.class);

        if (or.getCode() == Constants.CODE_OK) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              ToastUtils.showShort("上传成功");
            }
          });
          // An empty RESULT_OK intent tells the caller the upload went through.
          setResult(Activity.RESULT_OK, new Intent());
          finish();
        } else {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (or.getMsg() != null) {
                ToastUtils.showShort(or.getMsg());
              } else {
                ToastUtils.showShort(getResources().getString(R.string.error_msg));
              }
            }
          });
        }
      }

      @Override
      public void onError(String msg) {
        dialog.dismiss();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastUtils.showShort(getResources().getString(R.string.error_msg));
          }
        });
      }
    }, "3");

  }

  private void initTimePicker() {
    //时间选择器
    Calendar selectedDate = Calendar.getInstance();//系统当前时间

    //开始日期
    Calendar startDate = Calendar.getInstance();
    // Calendar months are zero-based: 0 is January and 11 is December. Both bounds limit the
    // picker's range.
    startDate.set(2017, 0, 1);

    //终止日期
    Calendar endDate = Calendar.getInstance();
    endDate.set(2019, 11, 31);

    //仅 时 分 选择器
    pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        binding.tvTimeValue.setText(getTime(date));
      }
    })
            .setType(new boolean[]{false, false, false, true, true, false})
            .setLabel("", "", "", "时", "分", "")
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(Color.DKGRAY)
            .setContentSize(16)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setDecorView(null)
            .setDividerType(WheelView.DividerType.FILL)
            .setSubCalSize(16)//确定和取消文字大小
            .setLineSpacingMultiplier(2.0f)
            .build();

  }

  private String getTime(Date date) {
    // Formats the time on a 24-hour clock, for example 14:05.
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    return format.format(date);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // 清除选择的缓存图片，
    PictureFileUtils.deleteCacheDirFile(this);
  }

}
