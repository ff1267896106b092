/*
 * Gives typed access to the fragment_live_video view tree: a root RelativeLayout plus llAds,
 * noInternet, progressBar and recyclerWallpaper. The two inflate overloads differ only in parent
 * handling, and both end in bind. bind resolves every child by id and either returns a fully
 * populated instance or throws. It can also be applied to a root view inflated by other code.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;

/**
 * A view binding that can inflate and bind all the views in fragment_live_video.xml.
 */
public final class FragmentLiveVideoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LottieAnimationView noInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerWallpaper;

  private FragmentLiveVideoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAds,
      @NonNull LottieAnimationView noInternet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerWallpaper) {
    this.rootView = rootView;
    this.llAds = llAds;
    this.noInternet = noInternet;
    this.progressBar = progressBar;
    this.recyclerWallpaper = recyclerWallpaper;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootView, widened to View.
    return getRootView();
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent, the inflater still derives layout
    // params from it. The optional addView below does the actual attaching, so passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being searched for. A missing view breaks out of
    // the block with id still holding that view's id. The order is llAds, no_internet,
    // progress_bar, recycler_wallpaper, so only the first missing view is reported.
    missingId: {
      id = R.id.llAds;
      LinearLayout llAds = rootView.findViewById(id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.no_internet;
      LottieAnimationView noInternet = rootView.findViewById(id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_wallpaper;
      RecyclerView recyclerWallpaper = rootView.findViewById(id);
      if (recyclerWallpaper == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires a RelativeLayout root, and
      // any other root type throws ClassCastException.
      return new FragmentLiveVideoBinding((RelativeLayout) rootView, llAds, noInternet, progressBar,
          recyclerWallpaper);
    }
    // Converts the id to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
