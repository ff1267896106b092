/*
 * Checks under Robolectric how a tap on a grid row works with AdsUtils' shared interstitial and
 * AdsCounter. Each test starts from no loaded ad, a zero counter and one saved image and one saved
 * video in the files dir, so both saved screens have a row to tap. The tests expect that with the
 * counter at 3 and an ad loaded, a tap shows the ad and opens the viewer only after the ad is
 * dismissed; off that turn the viewer opens at once, and an ad is requested only if none is
 * loaded.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.rsa.cool.wallpapers4k.hdwallpaper.activities.MainActivity;
import com.rsa.cool.wallpapers4k.hdwallpaper.admobAds.AdsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * The interstitial rule, through the grids as MainActivity hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void startWithNoAdAndTheCounterAtZero() throws Exception {
        // The field is private with no setter, so reflection clears it; the static value can
        // otherwise carry over from an earlier test.
        Field interstitial = AdsUtils.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        interstitial.set(null, null);
        AdsUtils.AdsCounter = 0;
        // One byte each, because the saved screens are expected to list only non-empty files and
        // an empty one would give no row to tap.
        Files.write(new File(app.getFilesDir(), "sky.jpg").toPath(), new byte[]{1});
        Files.write(new File(app.getFilesDir(), "sea.mp4").toPath(), new byte[]{1});
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void onItsTurnALoadedAdIsShownAndTheViewerOpensAfterItsDismissal() throws Exception {
        AdsUtils.loadInterstitial(app);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = AdsUtils.getInterstitial();
        // A counter of 3 makes this tap the one due for an ad; the last assertion expects it to
        // reach 4.
        AdsUtils.AdsCounter = 3;

        tapFirstRow(R.id.btn_images, R.id.recycler_wallpaper, R.id.show_wallpaper);
        // Nothing is started before idling: the viewer is expected to open only after the ad's
        // dismissal runs on the main looper.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // A shown interstitial is used up, so a different one is expected to have been requested
        // and stored in its place.
        assertNotSame(shown, AdsUtils.getInterstitial());
        assertEquals(4, AdsUtils.AdsCounter);
    }

    @Test
    public void offItsTurnTheViewerOpensAtOnceAndAnAdIsAskedForOnlyWhenNoneIsLoaded() throws Exception {
        // With the counter at 0 this tap is off turn, so the viewer is expected to open without
        // idling; the idle that follows lets the ad request finish.
        tapFirstRow(R.id.btn_saved_images, R.id.saved_recycler, R.id.saveImg);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd loaded = AdsUtils.getInterstitial();
        assertNotNull(loaded);

        tapFirstRow(R.id.btn_saved_images, R.id.saved_recycler, R.id.saveImg);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance proves the second tap did not request another ad while one was already
        // loaded.
        assertSame(loaded, AdsUtils.getInterstitial());
    }

    @Test
    public void theSharedCounterRisesOnEveryTapInEveryScreen() throws Exception {
        // Each row holds the button that opens a screen, that screen's grid id and the view inside
        // a row that takes the tap; the saved-images screen uses its own ids for both.
        int[][] screens = {{R.id.btn_images, R.id.recycler_wallpaper, R.id.show_wallpaper},
                {R.id.btn_videos, R.id.recycler_wallpaper, R.id.show_wallpaper},
                {R.id.btn_saved_images, R.id.saved_recycler, R.id.saveImg},
                {R.id.btn_saved_videos, R.id.downLoaded_wallpaper, R.id.show_wallpaper}};
        for (int i = 0; i < screens.length; i++) {
            tapFirstRow(screens[i][0], screens[i][1], screens[i][2]);
            shadowOf(Looper.getMainLooper()).idle();
            // Reaching i + 1 after the i-th tap shows one counter shared by all four screens, not
            // one per fragment.
            assertEquals(i + 1, AdsUtils.AdsCounter);
        }
    }

    /**
     * Opens a screen, lets the fragment commit, waits for the grid's first row to be laid out and
     * clicks its view; it does not idle after the click, so each caller decides what runs next.
     */
    private void tapFirstRow(int screenButton, int gridId, int imageId) throws InterruptedException {
        activity.findViewById(screenButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(gridId);
        Wait.until(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(imageId).performClick();
    }
}
