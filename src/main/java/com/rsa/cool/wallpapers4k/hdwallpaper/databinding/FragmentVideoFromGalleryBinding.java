/*
 * Gives typed access to the fragment_video_from_gallery view tree: a root RelativeLayout with a
 * Button, btnGallery, and an llAds container. inflate creates the tree and passes it to bind,
 * which resolves both children by id before constructing the instance.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.cool.wallpapers4k.hdwallpaper.R;

/**
 * A view binding that can inflate and bind all the views in fragment_video_from_gallery.xml.
 */
public final class FragmentVideoFromGalleryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final LinearLayout llAds;

  private FragmentVideoFromGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGallery, @NonNull LinearLayout llAds) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.llAds = llAds;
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
  public static FragmentVideoFromGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFromGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create matching layout params.
    // Attaching is left to the optional addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_from_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFromGalleryBinding bind(@NonNull View rootView) {
    int id;
    // btnGallery is checked first, then llAds. If either lookup returns null, control leaves the
    // block with id holding that view's id.
    missingId: {
      id = R.id.btnGallery;
      Button btnGallery = rootView.findViewById(id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout llAds = rootView.findViewById(id);
      if (llAds == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new FragmentVideoFromGalleryBinding((RelativeLayout) rootView, btnGallery, llAds);
    }
    // Builds the error message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
