/*
 * Gives typed access to the layout_row_saved view tree: a root RelativeLayout and a single
 * PhotoView, saveImg. inflate builds the tree, and bind finds saveImg by id, throwing if it is
 * absent.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;

/**
 * A view binding that can inflate and bind all the views in layout_row_saved.xml.
 */
public final class LayoutRowSavedBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView saveImg;

  private LayoutRowSavedBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView saveImg) {
    this.rootView = rootView;
    this.saveImg = saveImg;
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
  public static LayoutRowSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. A true attachToParent then adds the view
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_row_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowSavedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always leaves id equal to the saveImg id.
    missingId: {
      id = R.id.saveImg;
      PhotoView saveImg = rootView.findViewById(id);
      if (saveImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutRowSavedBinding((RelativeLayout) rootView, saveImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
