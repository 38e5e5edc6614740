/*
 * Plays the first file found in the pic-dynamic directory as a looping video with no on-screen
 * controls, and lets the user close, share or save it. initView picks the file path and sets the
 * title, onResume builds a fresh player for that path and starts it, and onPause releases it, so
 * each time the screen comes to the foreground it gets its own player. Save and share run their
 * real action only when UserSettings.isVip() is true; otherwise they hand off to EventTracker
 * under the "photoDynamic" key. If the file cannot be found or played, the activity finishes.
 */
package com.obmeren.ui.activity;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.obmeren.App;
import com.obmeren.gr.master.databinding.ActivityPicDynamicResultBinding;
import com.obmeren.ui.base.BaseActivity;

import app.api.ApiService;
import app.prefs.ScanState;
import app.prefs.UserSettings;
import app.util.AlbumSaver;
import app.util.EventLogger;
import app.util.EventTracker;
import app.util.FileHelper;
import app.util.FileStorage;
import app.util.ShareUtils;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.File;

public class PicDynamicResultActivity extends BaseActivity {
    private ActivityPicDynamicResultBinding binding;
    private SimpleExoPlayer exoPlayer;

    /**
     * Stays empty until initView sets it to the first entry of the pic-dynamic directory listing,
     * and is then read by onResume, save and share.
     */
    private String videoFilePath = "";

    private void onCloseClick(View view) {
        finish();
    }

    private void onShareClick(View view) {
        share();
    }

    /**
     * Builds a player for one local file, attaches it to playView with controls hidden, prepares
     * it and adds a listener that loops playback. The caller must call play() and must release the
     * returned player; onResume and onPause split these two duties.
     */
    private SimpleExoPlayer createPlayer(String path){
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(App.context).build();
        DefaultMediaSourceFactory defaultMediaSourceFactory = new DefaultMediaSourceFactory(App.context);
        MediaSource mediaSource = defaultMediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.setMediaSource(mediaSource);

        binding.playView.setPlayer(player);
        binding.playView.setUseController(false);
        player.prepare();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Looping is done by hand: when playback ends, the player seeks back to the start
                // and resumes, so the clip repeats until the player is released.
                if (state == Player.STATE_ENDED) {
                    player.seekTo(0);
                    player.play();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors are printed and the activity finishes; onPause then releases the player.
                System.out.println("qglog onPlayerError "+error.getMessage());
                finish();
            }
        });
        return player;
    }

    private void onSaveClick(View view) {
        save();
    }

    private void save(){
        EventLogger.logEvent("photolive_user_click_keep");
        if(UserSettings.isVip()) {
            ApiService.autoSync("upload_img_dynamic");
            //完成
            File file = new File(FileStorage.getResultDir(), "picDynamic");
            FileHelper.createEmptyFile(file);
            MainActivity.show(1);
            try {
                //保存到相册
                AlbumSaver.INSTANCE.saveToAlbum(videoFilePath, true, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
            }catch (Throwable ignored){}
        }else{
            EventTracker.openVipPage(this, "photoDynamic");
        }
    }

    private void share(){
        EventLogger.logEvent("photolive_user_click_share");
        if(UserSettings.isVip()) {
            try {
                //分享
                ShareUtils.showShareFileDialog(this, videoFilePath);
            }catch (Throwable ignored){}
        }else{
            EventTracker.openVipPage(this, "photoDynamic");
        }
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.ivShare.setOnClickListener(this::onShareClick);
        binding.rlSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    public void initView() {
        super.initView();
        EventLogger.logEvent("photolive_result_show");

        // When the "folderName" extra is present it overwrites the shared ScanState.currentPath.
        // Without it, the title shows whatever path that shared state already holds.
        if (getIntent().hasExtra("folderName")) {
            ScanState.currentPath = getIntent().getStringExtra("folderName");
        }
        binding.tvTitle.setText(ScanState.currentPath);

        try {
            // listFiles returns null when the directory is missing or unreadable, and an empty
            // array when there are no files. Either case throws on files[0], and the catch below
            // ends the activity. When there are several files, only the first one in listing order
            // is used.
            File[] files = FileStorage.getHandleFilterDir().listFiles();
            videoFilePath = files[0].getAbsolutePath();
        }catch (Throwable err){
            System.out.println("qglog err "+err.getMessage());
            finish();
        }
    }

    @Override
    public View layout() {
        binding = ActivityPicDynamicResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The released player is still referenced here; onResume replaces it with a new instance
        // rather than reusing it.
        if(exoPlayer != null){
            exoPlayer.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A new player is needed on every resume because onPause released the previous one.
            exoPlayer = createPlayer(videoFilePath);
            exoPlayer.play();
        }catch (Throwable err){
            System.out.println("qglog err "+err.getMessage());
            finish();
        }
    }
}
