/*
 * Gives typed access to the layout_row_video view tree: a root LinearLayout with isSelected,
 * laodingProgress, showWallpaper and videoThumb. It has the same three children as the image row,
 * plus a second ImageView, videoThumb. Either inflate overload inflates the layout and then calls
 * bind. bind resolves all four children by id and returns a binding only when none is missing.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;

/**
 * A view binding that can inflate and bind all the views in layout_row_video.xml.
 */
public final class LayoutRowVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final ProgressBar laodingProgress;

  @NonNull
  public final PhotoView showWallpaper;

  @NonNull
  public final ImageView videoThumb;

  private LayoutRowVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView isSelected,
      @NonNull ProgressBar laodingProgress, @NonNull PhotoView showWallpaper,
      @NonNull ImageView videoThumb) {
    this.rootView = rootView;
    this.isSelected = isSelected;
    this.laodingProgress = laodingProgress;
    this.showWallpaper = showWallpaper;
    this.videoThumb = videoThumb;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static LayoutRowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but does not attach to it. The addView
    // below attaches only when asked to, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_row_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRowVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup in the order is_selected, laoding_progress, show_wallpaper,
    // video_thumb. The first null result breaks out of the block, so the error names that view and
    // never a later one.
    missingId: {
      id = R.id.is_selected;
      ImageView isSelected = rootView.findViewById(id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.laoding_progress;
      ProgressBar laodingProgress = rootView.findViewById(id);
      if (laodingProgress == null) {
        break missingId;
      }

      id = R.id.show_wallpaper;
      PhotoView showWallpaper = rootView.findViewById(id);
      if (showWallpaper == null) {
        break missingId;
      }

      id = R.id.video_thumb;
      ImageView videoThumb = rootView.findViewById(id);
      if (videoThumb == null) {
        break missingId;
      }

      // All four children were found when this line runs. The cast requires the root to be a
      // LinearLayout.
      return new LayoutRowVideoBinding((LinearLayout) rootView, isSelected, laodingProgress,
          showWallpaper, videoThumb);
    }
    // Reports the missing view by its resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
