/*
 * Drives the two live grids through MainActivity on the sample export and checks what they list,
 * what a tap hands to the viewer, and how they behave offline or on an unreadable export.
 * loadedGrid, tapAll and names form the common path: open a screen, wait for every row and
 * thumbnail, tap each row and collect the name extra of each started intent. Network state comes
 * from Robolectric's ConnectivityManager shadow and the export path from a system property, which
 * one test swaps and restores.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.cool.wallpapers4k.hdwallpaper.activities.MainActivity;
import com.rsa.cool.wallpapers4k.hdwallpaper.activities.ShowWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The live grids on the sample export in stubs/sample, which the build names.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGridsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void liveImagesShowEveryEntryWithItsThumbnail() throws Exception {
        RecyclerView grid = loadedGrid(R.id.btn_images, 4);
        // Compared as sets: the image grid's order is not asserted, only that all four entries
        // appear once each.
        assertEquals(new HashSet<>(Arrays.asList("sunset", "forest", "ocean", "night")), new HashSet<>(names(tapAll(grid))));
    }

    @Test
    public void liveVideosShowEntriesLastFirstWithTheirMarks() throws Exception {
        RecyclerView grid = loadedGrid(R.id.btn_videos, 3);
        // video_thumb marks each video row; the test waits for it on every row before tapping.
        Wait.until(() -> every(grid, R.id.video_thumb, View.VISIBLE));
        // A list, not a set: here the order is asserted, entries coming last first.
        assertEquals(Arrays.asList("meadow", "lava", "rain"), names(tapAll(grid)));
    }

    @Test
    public void aTapPassesTheSavedCopyElseTheLink() throws Exception {
        File saved = new File(app.getFilesDir(), "ocean.jpg");
        Files.write(saved.toPath(), new byte[]{1});
        // An empty night.jpg is written so the loop below shows a zero-byte copy does not count as
        // saved.
        Files.write(new File(app.getFilesDir(), "night.jpg").toPath(), new byte[0]);

        for (Intent opened : tapAll(loadedGrid(R.id.btn_images, 4))) {
            String name = opened.getStringExtra("name");
            // Only ocean has a non-empty saved copy, so only it should pass issaved true and its
            // saved path; forest, for example, should pass stubs/sample/forest.png.
            boolean isSaved = name.equals("ocean");
            assertEquals(ShowWallpaperActivity.class.getName(), opened.getComponent().getClassName());
            assertFalse(opened.getBooleanExtra("is_video_wallpaper", true));
            // The default is the opposite of the expected value, so an absent extra fails instead
            // of passing.
            assertEquals(isSaved, opened.getBooleanExtra("issaved", !isSaved));
            assertEquals(isSaved ? saved.getAbsolutePath() : "stubs/sample/" + name + ".png", opened.getStringExtra("app_link"));
        }
    }

    @Test
    public void offlineTheAnimationShowsAndTheLoadStartsOnceOnline() throws Exception {
        MainActivity activity = startOffline();
        RecyclerView grid = activity.findViewById(R.id.recycler_wallpaper);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet).getVisibility());
        // No adapter while offline: the load is expected not to start until a connection appears.
        assertNull(grid.getAdapter());

        setOnline(true);
        // Only the network changes here, with no tap, so the screen must be retrying on its own
        // for the grid to fill.
        Wait.until(() -> grid.getChildCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.no_internet).getVisibility());
    }

    @Test
    public void leavingWhileOfflineStopsTheRetries() throws Exception {
        MainActivity activity = startOffline();
        View animation = activity.findViewById(R.id.no_internet);
        // Switching screens replaces the live fragment; if its retries kept running after the
        // network returns they would hide this animation, which the assertion below rules out.
        activity.findViewById(R.id.btn_saved_images).performClick();

        setOnline(true);
        // Three seconds leaves room for any pending retry to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, animation.getVisibility());
    }

    @Test
    public void anUnreadableDatabaseHidesTheSpinnerAndSaysWhy() throws Exception {
        // Kept so finally can restore it, since other tests read the same property for the export
        // path.
        String export = System.getProperty("firebase.database.export");
        System.setProperty("firebase.database.export", "stubs/sample/missing.json");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't read the database export"));
            assertNull(((RecyclerView) activity.findViewById(R.id.recycler_wallpaper)).getAdapter());
        } finally {
            System.setProperty("firebase.database.export", export);
        }
    }

    /**
     * Starts the app with no network and lets the first connection checks fail.
     */
    private MainActivity startOffline() {
        // Set before setup, because the Images screen is shown during setup and checks the
        // connection straight away.
        setOnline(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection; the connected Wi-Fi info
        // makes the check succeed.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Opens a live screen and waits until its grid holds count rows, its spinner has gone and
     * every row's thumbnail has loaded.
     */
    private static RecyclerView loadedGrid(int screenButton, int count) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(screenButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_wallpaper);
        // laoding_progress is each row's own spinner; the count must equal, not just reach, so a
        // grid still filling does not pass early.
        Wait.until(() -> grid.getChildCount() == count && every(grid, R.id.laoding_progress, View.GONE));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        return grid;
    }

    /**
     * Also true for an empty grid, which is why callers check the child count alongside.
     */
    static boolean every(RecyclerView grid, int viewId, int visibility) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(viewId).getVisibility() != visibility) {
                return false;
            }
        }
        return true;
    }

    /**
     * Taps every row in grid order and gives the intents that opened the viewer.
     */
    static List<Intent> tapAll(RecyclerView grid) {
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only rows laid out as children are tapped; rows outside the visible area are not.
            grid.getChildAt(i).findViewById(R.id.show_wallpaper).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each tap's intent is read
            // once and in order, and null is added if a tap started nothing.
            opened.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        return opened;
    }

    private static List<String> names(List<Intent> opened) {
        List<String> names = new ArrayList<>();
        for (Intent intent : opened) {
            names.add(intent.getStringExtra("name"));
        }
        return names;
    }
}
