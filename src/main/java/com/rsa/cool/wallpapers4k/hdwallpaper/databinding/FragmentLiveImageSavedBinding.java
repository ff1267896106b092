/*
 * Gives typed access to the fragment_live_image_saved view tree: a root RelativeLayout with three
 * children, llAds, noWallpaper and savedRecycler. Either inflate overload inflates the layout and
 * hands the root to bind. bind resolves each child by id and throws if any child is absent, so
 * every field of a returned instance is non-null.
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
 * A view binding that can inflate and bind all the views in fragment_live_image_saved.xml.
 */
public final class FragmentLiveImageSavedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LottieAnimationView noWallpaper;

  @NonNull
  public final RecyclerView savedRecycler;

  private FragmentLiveImageSavedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAds, @NonNull LottieAnimationView noWallpaper,
      @NonNull RecyclerView savedRecycler) {
    this.rootView = rootView;
    this.llAds = llAds;
    this.noWallpaper = noWallpaper;
    this.savedRecycler = savedRecycler;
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
  public static FragmentLiveImageSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveImageSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching happens in the next step,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_image_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveImageSavedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order llAds, no_wallpaper, saved_recycler. The first one that returns
    // null jumps past the return, leaving id set to that view's id for the error message below.
    missingId: {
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

      id = R.id.saved_recycler;
      RecyclerView savedRecycler = rootView.findViewById(id);
      if (savedRecycler == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // produce a binding.
      return new FragmentLiveImageSavedBinding((RelativeLayout) rootView, llAds, noWallpaper,
          savedRecycler);
    }
    // The failing id is reported by its resource name, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
