package com.rsa.cool.wallpapers4k.hdwallpaper.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Shows the wallpaper of app_link full screen: an image in a PhotoView, a video in a VideoView. One
 * that is not saved yet gets a Save button, which stores it in the files dir as name.jpg, or
 * name.mp4 for a video, where the Saved screens and the live grids find it.
 */
public class ShowWallpaperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wallpaper);

        boolean isVideoWallpaper = getIntent().getBooleanExtra("is_video_wallpaper", false);
        boolean isSaved = getIntent().getBooleanExtra("issaved", false);
        String link = getIntent().getStringExtra("app_link");
        String name = getIntent().getStringExtra("name");

        if (isVideoWallpaper) {
            VideoView videoView = findViewById(R.id.wallpaper_video);
            videoView.setVisibility(View.VISIBLE);
            videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
            videoView.setVideoPath(link);
            videoView.start();
        } else {
            PhotoView photoView = findViewById(R.id.wallpaper_image);
            Glide.with(this).load(link).into(photoView);
        }

        if (!isSaved) {
            Button save = findViewById(R.id.btn_save);
            save.setVisibility(View.VISIBLE);
            save.setOnClickListener(v -> new Thread(() -> {
                File file = new File(getFilesDir(), name + (isVideoWallpaper ? ".mp4" : ".jpg"));
                // The link is a local path or a URL, as the grid loaded it
                try (InputStream in = new File(link).isFile() ? new FileInputStream(link) : new URL(link).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    runOnUiThread(() -> save.setVisibility(View.GONE));
                } catch (IOException e) {
                    file.delete();
                    runOnUiThread(() -> Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show());
                }
            }).start());
        }
    }
}
