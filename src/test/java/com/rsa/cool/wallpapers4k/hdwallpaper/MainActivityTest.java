/*
 * Checks that MainActivity starts on the image grid and that each button swaps the fragment in
 * fragment_container for its own screen type, ending back on Images to show a return to an earlier
 * screen works too.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.rsa.cool.wallpapers4k.hdwallpaper.activities.MainActivity;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.LiveImageFragment;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.LiveVideoFragment;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.SavedImagesFragment;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.SavedVideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnImagesAndEachButtonBringsItsScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No wait here, unlike after each click: the first screen is expected in place once setup
        // returns.
        assertTrue(screen(activity) instanceof LiveImageFragment);

        activity.findViewById(R.id.btn_videos).performClick();
        // Wait idles the looper until the asynchronous replace has committed.
        Wait.until(() -> screen(activity) instanceof LiveVideoFragment);
        activity.findViewById(R.id.btn_saved_images).performClick();
        Wait.until(() -> screen(activity) instanceof SavedImagesFragment);
        activity.findViewById(R.id.btn_saved_videos).performClick();
        Wait.until(() -> screen(activity) instanceof SavedVideosFragment);
        activity.findViewById(R.id.btn_images).performClick();
        Wait.until(() -> screen(activity) instanceof LiveImageFragment);
    }

    private static Fragment screen(MainActivity activity) {
        // findFragmentById on the container gives the fragment currently shown there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
