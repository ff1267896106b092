/*
 * Inflates each generated view binding with the test application's inflater and checks one bound
 * field, or the root, per binding, so a layout missing a bound id fails here. The second test
 * checks the error bind raises on a layout lacking a required view.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.FragmentLiveImageBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.FragmentLiveImageSavedBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.FragmentLiveVideoBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.FragmentLiveVideoSavedBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.FragmentVideoFromGalleryBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.LayoutRowImageBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.LayoutRowSavedBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.LayoutRowVideoBinding;
import com.rsa.cool.wallpapers4k.hdwallpaper.databinding.NavHeaderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        assertNotNull(FragmentLiveImageBinding.inflate(inflater).recyclerWallpaper);
        assertNotNull(FragmentLiveVideoBinding.inflate(inflater).noInternet);
        assertNotNull(FragmentLiveImageSavedBinding.inflate(inflater).savedRecycler);
        assertNotNull(FragmentLiveVideoSavedBinding.inflate(inflater).downLoadedWallpaper);
        assertNotNull(FragmentVideoFromGalleryBinding.inflate(inflater).btnGallery);
        assertNotNull(LayoutRowImageBinding.inflate(inflater).showWallpaper);
        assertNotNull(LayoutRowSavedBinding.inflate(inflater).saveImg);
        assertNotNull(LayoutRowVideoBinding.inflate(inflater).videoThumb);
        // Only the root is checked for this binding; no named child of it is asserted.
        assertNotNull(NavHeaderBinding.inflate(inflater).getRoot());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // fragment_live_image_saved holds llAds but no no_internet
        NullPointerException e = assertThrows(NullPointerException.class, () ->
                FragmentLiveImageBinding.bind(inflater.inflate(R.layout.fragment_live_image_saved, null)));
        // The message ends with the resource entry name of the absent view, and endsWith keeps the
        // check independent of the package prefix before it.
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/no_internet"));
    }
}
