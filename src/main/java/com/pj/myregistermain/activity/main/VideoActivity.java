/*
 * Plays a remote training video in a custom video view with standard media controls, starting
 * playback on creation and stopping it on destroy if it is still playing.
 */
package com.pj.myregistermain.activity.main;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.pj.myregistermain.R;
import com.pj.myregistermain.base.BaseActivity;
import com.pj.myregistermain.ui.CustomVideoView;

public class VideoActivity extends BaseActivity {
    private CustomVideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viedio);
        Uri uri = Uri.parse("http://www.clinic-app.example/video/training.mp4");
        video = findViewById(R.id.video);
        // The controller is anchored to this activity and gives the user play, pause and seek
        // controls over the video view.
        video.setMediaController(new MediaController(this));
        video.setVideoURI(uri);
        video.start();
        video.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped only while the view reports it is playing, and this happens before
        // the base class teardown runs.
        if (video != null && video.isPlaying()) {
            video.stopPlayback();
        }
        super.onDestroy();
    }
}
