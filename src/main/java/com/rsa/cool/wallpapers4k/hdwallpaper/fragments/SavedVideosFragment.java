/*
 * Lists saved MP4 videos from the app's internal files directory in a three-column grid, showing a
 * Glide-loaded preview for each, and opens a tapped one in ShowWallpaperActivity as a video
 * wallpaper. The list is rebuilt on every onResume, so files added or removed while another screen
 * was in front appear when the user returns. The static adapter shares the fragment's list object
 * and stores the tapped position so the interstitial callback can use it after the ad closes. Ad
 * pacing uses the same AdsUtils counter as the image grid, so taps in either grid advance it.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;
import com.rsa.cool.wallpapers4k.hdwallpaper.activities.ShowWallpaperActivity;
import com.rsa.cool.wallpapers4k.hdwallpaper.admobAds.AdsUtils;
import com.rsa.cool.wallpapers4k.hdwallpaper.models.Wallpaper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

public class SavedVideosFragment extends Fragment {
    Context context;
    /**
     * Created once per view and refilled in place by loadWallpaper. The adapter holds this same
     * list reference, so clearing it also empties the adapter's data.
     */
    ArrayList<Wallpaper> wallpapersModels;
    AdapterWallpapers adapter;
    RecyclerView recyclerView;
    LottieAnimationView no_wallpaper;

    /*----------------Ad Variable----------------*/
    AdView adView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_live_video_saved, container, false);
        context = getContext();
        // This list must exist before onResume calls loadWallpaper, which clears it but never
        // creates it.
        wallpapersModels = new ArrayList<>();

        recyclerView = rootView.findViewById(R.id.downLoaded_wallpaper);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        no_wallpaper = rootView.findViewById(R.id.no_wallpaper);

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreateView, so the list and views are already set up here.
        loadWallpaper();
        // An adapter is set even when the list is empty, so a grid shown earlier is cleared once
        // every saved video is gone.
        adapter = new AdapterWallpapers(context, wallpapersModels);
        recyclerView.setAdapter(adapter);
        if (wallpapersModels.size() > 0)
            no_wallpaper.setVisibility(View.GONE);
        else
            no_wallpaper.setVisibility(View.VISIBLE);
    }

    public void loadWallpaper() {
        wallpapersModels.clear();
        /*------Load saved videos from internal storage-----*/
        File file = getContext().getFilesDir();
        // listFiles returns null when the directory cannot be read, which is why the null check
        // comes first.
        File[] listFile = file.listFiles();

        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i <= listFile.length - 1; i++) {
                if (listFile[i].length() > 0) {
                    // Keeps non-empty ".mp4" files except one named exactly "file.mp4". For
                    // example, file.mp4, v1.mp4, v2.mp4 (0 bytes) and img.jpg yield only v1.mp4.
                    if (listFile[i].getAbsolutePath().endsWith(".mp4") && !listFile[i].getName().equals("file.mp4")) {
                        wallpapersModels.add(new Wallpaper(listFile[i].getAbsolutePath(), listFile[i].getName()));
                    }
                }
            }
        }

        if (wallpapersModels != null && wallpapersModels.size() > 0) {
            no_wallpaper.setVisibility(View.GONE);
            // Reverses the listing order, so [a, b, c] is displayed as c, b, a.
            Collections.reverse(wallpapersModels);
            adapter = new AdapterWallpapers(context, wallpapersModels);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else
            no_wallpaper.setVisibility(View.VISIBLE);
    }

    /**
     * A static nested class with no access to the fragment. Dialogs and activities go through the
     * Context passed in, and the click handler casts that Context to Activity to show the
     * interstitial.
     */
    public static class AdapterWallpapers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private final ArrayList<Wallpaper> wallpaperModels;
        /**
         * The adapter position of the most recent tap, stored so the ad callback can read it once
         * the ad closes.
         */
        int ClickPosition = 0;

        InterstitialAd mInterstitialAd;

        public AdapterWallpapers(Context context, ArrayList<Wallpaper> wallpaperModels) {
            this.context = context;
            this.wallpaperModels = wallpaperModels;
        }

        /**
         * Shows an alert saying that video wallpapers are not supported on this device. Its only
         * button dismisses the dialog.
         */
        private void DialogNotSupported() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Not Supported");
            builder.setMessage("Your device does not support video Wallpaper.");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create();
            builder.show();
        }

        /**
         * Uses the same extra keys as the image grid, but is_video_wallpaper is true so the viewer
         * treats the item as a video. It is started through the adapter's context because this
         * static class has no fragment to call.
         */
        private void ShowWallpaper(String URL, String name) {
            Intent i = new Intent(context, ShowWallpaperActivity.class);
            i.putExtra("is_video_wallpaper", true);
            i.putExtra("issaved", true);
            i.putExtra("app_link", URL);
            i.putExtra("name", name);
            context.startActivity(i);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_row_video, null);
            return new MyViewHolder(view);
        }

        @Override
        public int getItemCount() {
            if (wallpaperModels != null) {
                return wallpaperModels.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder) {
                final MyViewHolder holder1 = (MyViewHolder) holder;
                // Visibility is reset on each bind because holders are recycled and may carry
                // state from an earlier item.
                holder1.video_thumb.setVisibility(View.VISIBLE);

                // Loads the video file path with DiskCacheStrategy.ALL, so the decoded preview is
                // cached and reused when the row is bound again.
                Glide.with(context).load(wallpaperModels.get(position).link).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean
                            isFirstResource) {
                        // Hides the spinner even when loading fails. Returning false lets Glide
                        // still apply its normal failure handling to the target.
                        holder1.laoding_progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into the view after
                        // the spinner is hidden.
                        holder1.laoding_progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder1.wallpaperImage);
            }
        }

        /**
         * Copies sFile into dFile with a single transferTo call over the source's full size.
         * FileOutputStream creates dFile or truncates it first. IOExceptions are printed rather
         * than thrown, so the caller is not told when a copy fails and dFile may be left partly
         * written or empty.
         */
        public void MakeFileCopy(File sFile, File dFile) {
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                try {
                    inputStream = new FileInputStream(sFile);
                    outputStream = new FileOutputStream(dFile);

                    inChannel = inputStream.getChannel();
                    outChannel = outputStream.getChannel();
                    if (inChannel != null)
                        inChannel.transferTo(0, inChannel.size(), outChannel);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } finally {
                // Closing happens in finally so both file handles are released even after a failed
                // copy. Each close is null-checked because opening may have failed before that
                // variable was assigned.
                try {
                    if (inputStream != null)
                        inputStream.close();
                    if (inChannel != null)
                        inChannel.close();
                    if (outputStream != null)
                        outputStream.close();
                    if (outChannel != null)
                        outChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The click listener is attached once, when the holder is created, not on each bind. The
         * position is therefore read at tap time through getAdapterPosition.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            PhotoView wallpaperImage;
            ProgressBar laoding_progress;
            ImageView video_thumb;

            public MyViewHolder(View view) {
                super(view);

                video_thumb = view.findViewById(R.id.video_thumb);
                laoding_progress = view.findViewById(R.id.laoding_progress);
                wallpaperImage = view.findViewById(R.id.show_wallpaper);
                wallpaperImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved on the adapter, not kept in a local variable, so the ad callback
                        // can read it later when the ad is dismissed.
                        ClickPosition = getAdapterPosition();
                        /*------Admob Interstitial Ads-----*/
                        mInterstitialAd = AdsUtils.getInterstitial();
                        // Uses the same pacing as the image grid. When an ad is loaded, counter
                        // values 0, 3, 6 and so on show it first; any other tap opens the viewer
                        // directly.
                        if (mInterstitialAd != null && AdsUtils.AdsCounter % 3 == 0) {
                            mInterstitialAd.show((Activity) context);
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Routing a failure through the dismissal handler means the
                                    // viewer still opens and another ad is requested.
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Requests the next interstitial, because an interstitial that
                                    // has been shown is used up.
                                    AdsUtils.loadInterstitial(context);

                                    ShowWallpaper(wallpaperModels.get(ClickPosition).link, wallpaperModels.get(ClickPosition).name);
                                }
                            });
                        } else {
                            // Requests an ad only when none is loaded. A loaded ad that was
                            // skipped because it was not its turn is kept.
                            if (mInterstitialAd == null) {
                                AdsUtils.loadInterstitial(context);
                            }

                            ShowWallpaper(wallpaperModels.get(ClickPosition).link, wallpaperModels.get(ClickPosition).name);
                        }
                        // Counts every tap, ad or not. The counter is shared with the image grid
                        // through AdsUtils.
                        AdsUtils.AdsCounter++;
                    }
                });
            }
        }
    }
}
