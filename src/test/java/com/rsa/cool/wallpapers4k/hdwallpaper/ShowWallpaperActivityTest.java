/*
 * Opens ShowWallpaperActivity with hand-built intents and checks Save: it copies a local path or a
 * file URL into the files dir under the given name plus the kind's extension, is hidden for a
 * wallpaper already saved, and on an unreadable link leaves no file and keeps the button.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.rsa.cool.wallpapers4k.hdwallpaper.activities.ShowWallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShowWallpaperActivityTest {

    @Test
    public void saveStoresANotSavedImageFromAPathAndAVideoFromAUrlUnderTheirNames() throws Exception {
        // The image is a png yet is expected as sunset.jpg, because the extension follows the
        // video flag, not the source; the video goes through a file URI so the URL branch is used.
        File image = new File("stubs/sample/sunset.png");
        File video = new File("stubs/sample/rain.mp4");
        assertSaves(false, image.getPath(), image, "sunset.jpg");
        assertSaves(true, video.toURI().toString(), video, "rain.mp4");
    }

    @Test
    public void aSavedWallpaperHasNoSaveButton() {
        ShowWallpaperActivity viewer = open(false, true, "stubs/sample/sunset.png", "sunset.jpg");
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void aLinkThatCannotBeReadSavesNothing() throws Exception {
        // This path is not an existing file, so the activity tries it as a URL; with no protocol
        // that throws MalformedURLException, an IOException, which leads to the toast and the
        // delete.
        ShowWallpaperActivity viewer = open(false, false, "stubs/sample/missing.png", "missing");
        viewer.findViewById(R.id.btn_save).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        // The button stays visible, so the save can be tried again.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.btn_save).getVisibility());
        assertFalse(new File(viewer.getFilesDir(), "missing.jpg").exists());
    }

    private static void assertSaves(boolean isVideo, String link, File source, String savedName) throws Exception {
        // Strips the extension because the activity appends its own: savedName sunset.jpg passes
        // name sunset, and the file expected is sunset.jpg again.
        ShowWallpaperActivity viewer = open(isVideo, false, link, savedName.substring(0, savedName.indexOf('.')));
        View save = viewer.findViewById(R.id.btn_save);
        save.performClick();
        // The copy runs on a worker thread and hides the button only after it succeeds, so waiting
        // for GONE waits for the copy.
        Wait.until(() -> save.getVisibility() == View.GONE);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(viewer.getFilesDir(), savedName).toPath()));
        // Also checks the view shown matches the kind of wallpaper.
        assertEquals(View.VISIBLE, viewer.findViewById(isVideo ? R.id.wallpaper_video : R.id.wallpaper_image).getVisibility());
    }

    private static ShowWallpaperActivity open(boolean isVideo, boolean isSaved, String link, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowWallpaperActivity.class)
                .putExtra("is_video_wallpaper", isVideo)
                .putExtra("issaved", isSaved)
                .putExtra("app_link", link)
                .putExtra("name", name);
        return Robolectric.buildActivity(ShowWallpaperActivity.class, intent).setup().get();
    }
}
