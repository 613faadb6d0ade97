/*
 * Hosts a camera QR scanner that, on the first successful decode, plays a short beep, vibrates and
 * hands the decoded text back to the caller. The text goes under the "result" extra with
 * RESULT_OK. The beep player is prepared once in onCreate. The camera runs between onStart and
 * onStop, and onDestroy frees both the scan view and the player.
 */
package com.pj.myregistermain.activity.main.common;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.databinding.ActivityScanCodeBinding;
import com.pj.myregistermain.qrcode.core.QRCodeView;
import com.pj.myregistermain.tool.ToastUtils;

import java.io.IOException;

/**
 * 扫描二维码
 */

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    private ActivityScanCodeBinding binding;
    /**
     * 震动时间
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * 音量
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Prepared beep player; it is left null when the sound resource cannot be loaded, so every use
     * checks for null first.
     */
    private MediaPlayer mediaPlayer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_code);
        initTitle();
        // Preparing here means the sound is ready before the camera starts in onStart, so the
        // first result can already beep.
        initBeepSound();
    }


    private void initTitle() {
        binding.setTitle("扫一扫");
        // Routes both the decode-success and the camera-open-failure callbacks to this activity.
        binding.zxingview.setDelegate(this);


    }


    @Override
    protected void onStart() {
        super.onStart();
        //开始启动相机预览
        binding.zxingview.startCamera();
        binding.zxingview.showScanRect();
        //开启识别时的聚焦效果
        binding.zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        //停止相机预览
        binding.zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        //销毁二维码扫描控件
        binding.zxingview.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // 提示音加载失败时为null
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        vibrate();
        Intent intent = new Intent();
        intent.putExtra("result", result);
        // The result is set before finish() so the caller receives the text in its activity-result
        // callback.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("无效二维码");
    }


    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // The duration is in milliseconds, so each successful scan vibrates for 200 ms.
        vibrator.vibrate(VIBRATE_DURATION);
    }

    private void initBeepSound() {
        // 设置声音的模式
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mediaPlayer = new MediaPlayer();
        // 设置声音的模式
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 加载声音文件
        AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            // The descriptor is closed as soon as the data source is set; MediaPlayer does not
            // need it open afterwards.
            file.close();
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            // A synchronous prepare lets onScanQRCodeSuccess call start() directly, with no
            // prepared listener.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // Dropping the player here turns a failed sound load into silent scans; vibration and
            // the returned result still work.
            mediaPlayer = null;
        }
    }
}
