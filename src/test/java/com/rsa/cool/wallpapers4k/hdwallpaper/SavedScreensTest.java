/*
 * Checks the two saved screens against files written straight into the app's files dir: which
 * files they list, the placeholder when none qualifies, what a tap sends to the viewer, and the
 * video screen's reload on resume. One ActivityController per test lets a test write files before
 * setup and then pause and resume the same activity. The last test calls the video adapter's
 * MakeFileCopy directly.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rsa.cool.wallpapers4k.hdwallpaper.activities.MainActivity;
import com.rsa.cool.wallpapers4k.hdwallpaper.fragments.SavedVideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SavedScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @Test
    public void savedImagesListOnlyNonEmptyJpgsAndATapOpensOne() throws Exception {
        // Decoys follow: an empty jpg, a png and an mp4 must all be left out, so sky.jpg is the
        // only row.
        File sky = save("sky.jpg", 1);
        save("empty.jpg", 0);
        save("sky.png", 1);
        save("sea.mp4", 1);
        controller.setup();

        RecyclerView grid = open(R.id.btn_saved_images, R.id.saved_recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The placeholder stays hidden because one row exists.
        assertEquals(View.GONE, controller.get().findViewById(R.id.no_wallpaper).getVisibility());
        assertOpens(grid, R.id.saveImg, false, sky);
    }

    @Test
    public void savedVideosListNonEmptyMp4sButFileMp4AndReloadOnResume() throws Exception {
        File sea = save("sea.mp4", 1);
        // Non-empty yet expected to be left out, by its name alone.
        save("file.mp4", 1);
        save("empty.mp4", 0);
        save("sky.jpg", 1);
        controller.setup();

        RecyclerView grid = open(R.id.btn_saved_videos, R.id.downLoaded_wallpaper);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertOpens(grid, R.id.show_wallpaper, true, sea);

        save("rain.mp4", 1);
        // Pause then resume without reopening the screen: the count reaches 2 only if resuming
        // rescans the files dir.
        controller.pause().resume();
        assertEquals(2, ((RecyclerView) controller.get().findViewById(R.id.downLoaded_wallpaper)).getAdapter().getItemCount());
    }

    @Test
    public void bothShowTheirPlaceholderWhenNothingIsSaved() throws Exception {
        controller.setup();
        open(R.id.btn_saved_images, R.id.saved_recycler);
        // no_wallpaper is looked up again after each switch, so each check sees the placeholder of
        // the screen now shown.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.no_wallpaper).getVisibility());
        open(R.id.btn_saved_videos, R.id.downLoaded_wallpaper);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.no_wallpaper).getVisibility());
    }

    @Test
    public void makeFileCopyCopiesTheBytes() throws Exception {
        File source = save("source.mp4", 3);
        File copy = new File(app.getFilesDir(), "copy.mp4");
        // An adapter over an empty list, built only to reach MakeFileCopy.
        new SavedVideosFragment.AdapterWallpapers(app, new ArrayList<>()).MakeFileCopy(source, copy);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
    }

    private File save(String name, int size) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // The bytes are all zero; only the length matters to the screens, with size 0 giving a
        // file they skip.
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private RecyclerView open(int screenButton, int gridId) {
        controller.get().findViewById(screenButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get().findViewById(gridId);
    }

    private void assertOpens(RecyclerView grid, int imageId, boolean isVideo, File file) {
        // Taps only the first row; each caller arranges for exactly one qualifying file.
        grid.getChildAt(0).findViewById(imageId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The default is the opposite of the expected value, so an absent extra fails.
        assertEquals(isVideo, opened.getBooleanExtra("is_video_wallpaper", !isVideo));
        assertTrue(opened.getBooleanExtra("issaved", false));
        assertEquals(file.getAbsolutePath(), opened.getStringExtra("app_link"));
        // The name is the full file name with its extension, whereas the live grids pass bare
        // names such as ocean.
        assertEquals(file.getName(), opened.getStringExtra("name"));
    }
}
