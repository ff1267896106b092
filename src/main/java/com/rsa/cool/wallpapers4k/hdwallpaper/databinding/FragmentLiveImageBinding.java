/*
 * Gives typed access to the fragment_live_image view tree: a root RelativeLayout plus four child
 * views held in final fields. Both inflate overloads build the tree and pass it to bind. bind
 * looks up each child by id and returns an instance only when all four are found. bind can also be
 * called directly on a tree that was inflated elsewhere.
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
 * A view binding that can inflate and bind all the views in fragment_live_image.xml.
 */
public final class FragmentLiveImageBinding {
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

  private FragmentLiveImageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAds,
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
    return getRootView();
  }

  @NonNull
  public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create layout params
    // suited to that parent, and attaching happens separately below. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a null result breaks out of the labeled
    // block. The id left behind therefore names the first missing view, checked in the order
    // llAds, no_internet, progress_bar, recycler_wallpaper.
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

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentLiveImageBinding((RelativeLayout) rootView, llAds, noInternet,
          progressBar, recyclerWallpaper);
    }
    // Converts the numeric id into its resource name so the exception message says which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
