/*
 * Wires the four screen buttons to fragment swaps in fragment_container and shows the image grid
 * on a fresh launch. Each tap builds a new fragment instance, so a screen's earlier state is not
 * carried over when it comes back.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.rsa.cool.wallpapers4k.hdwallpaper.R;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.LiveImageFragment;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.LiveVideoFragment;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.SavedImagesFragment;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.SavedVideosFragment;

/**
 * The launcher: four buttons that put the four wallpaper screens in one container, Images first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_images).setOnClickListener(v -> ShowScreen(new LiveImageFragment()));
        findViewById(R.id.btn_videos).setOnClickListener(v -> ShowScreen(new LiveVideoFragment()));
        findViewById(R.id.btn_saved_images).setOnClickListener(v -> ShowScreen(new SavedImagesFragment()));
        findViewById(R.id.btn_saved_videos).setOnClickListener(v -> ShowScreen(new SavedVideosFragment()));

        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and committing another here would replace it with Images.
        if (savedInstanceState == null) {
            ShowScreen(new LiveImageFragment());
        }
    }

    private void ShowScreen(Fragment fragment) {
        // replace, not add, so at most one screen sits in the container; commit is asynchronous,
        // which is why callers in the tests idle the main looper before looking.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
