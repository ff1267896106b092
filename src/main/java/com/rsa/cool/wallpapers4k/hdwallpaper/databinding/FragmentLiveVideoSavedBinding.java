/*
 * Gives typed access to the fragment_live_video_saved view tree: a root RelativeLayout with
 * downLoadedWallpaper, llAds and noWallpaper. inflate builds the tree, optionally attaches it to a
 * parent, and then delegates to bind. bind finds each child by id and refuses to build a binding
 * if any child is missing.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;

/**
 * A view binding that can inflate and bind all the views in fragment_live_video_saved.xml.
 */
public final class FragmentLiveVideoSavedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView downLoadedWallpaper;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LottieAnimationView noWallpaper;

  private FragmentLiveVideoSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView downLoadedWallpaper, @NonNull LinearLayout llAds,
      @NonNull LottieAnimationView noWallpaper) {
    this.rootView = rootView;
    this.downLoadedWallpaper = downLoadedWallpaper;
    this.llAds = llAds;
    this.noWallpaper = noWallpaper;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentLiveVideoSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVideoSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The explicit addView below
    // attaches the view only when attachToParent is true, and in that case the parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_live_video_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVideoSavedBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order downLoaded_wallpaper, llAds, no_wallpaper. When a lookup returns
    // null, the break skips the constructor call and leaves id pointing at that view.
    missingId: {
      id = R.id.downLoaded_wallpaper;
      RecyclerView downLoadedWallpaper = rootView.findViewById(id);
      if (downLoadedWallpaper == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = rootView.findViewById(id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.no_wallpaper;
      LottieAnimationView noWallpaper = rootView.findViewById(id);
      if (noWallpaper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element has another type throws
      // ClassCastException here.
      return new FragmentLiveVideoSavedBinding((RelativeLayout) rootView, downLoadedWallpaper,
          llAds, noWallpaper);
    }
    // The message uses the resource name of the first missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
