/*
 * Shows saved JPEG images from the app's internal files directory in a three-column grid and opens
 * a tapped image in ShowWallpaperActivity. When the view is created, loadWallpaper scans the
 * directory, builds Wallpaper items and hands them to the inner adapter, or shows the Lottie
 * placeholder when nothing qualifies. Each tap on a tile advances an ad counter kept in AdsUtils.
 * On every third tap, counting from zero, a loaded interstitial is shown first and the viewer
 * opens only from its callback; other taps open the viewer at once.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedImagesFragment extends Fragment {

    RecyclerView recyclerView;
    LottieAnimationView no_wallpaper;
    List<Wallpaper> data;
    RecyclerViewAdapter adapter;
    /**
     * Set in onAttach, which runs before onCreateView, so the grid layout manager and the adapter
     * both receive a non-null context.
     */
    Context context;
    /*----------------Ad Variable----------------*/
    AdView adView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_live_image_saved, container, false);
        no_wallpaper = view.findViewById(R.id.no_wallpaper);
        recyclerView = view.findViewById(R.id.saved_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // In this class the directory is scanned only here, once per view creation.
        loadWallpaper();

        return view;
    }

    /**
     * Rebuilds the list from scratch on each call and then either installs a fresh adapter or
     * shows the placeholder.
     */
    public void loadWallpaper() {
        data = new ArrayList<>();
        data.clear();

        /*------Load saved wallpapers from internal storage-----*/
        File file = getContext().getFilesDir();
        // listFiles returns null when the directory cannot be read, which is why the null check
        // comes before the loop.
        File[] listFile = file.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i <= listFile.length - 1; i++) {
                // Only non-empty files whose path ends in ".jpg" are kept. For example, a.jpg (10
                // KB), b.png and c.jpg (0 bytes) yield only a.jpg.
                if (listFile[i].length() > 0)
                    if (listFile[i].getAbsolutePath().endsWith(".jpg")) {
                        data.add(new Wallpaper(listFile[i].getAbsolutePath(), listFile[i].getName()));
                    }
            }
        }

        if (data != null && data.size() > 0) {
            no_wallpaper.setVisibility(View.GONE);
            // Reverses the listing order, so [a, b, c] from listFiles is shown as c, b, a.
            Collections.reverse(data);
            adapter = new RecyclerViewAdapter(context, data);
            recyclerView.setAdapter(adapter);
        } else {
            no_wallpaper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner ad view, if one was set, before the fragment is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its click handlers can call the enclosing fragment's
     * startActivity directly.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Context context;
        private final List<Wallpaper> data;

        /**
         * Reassigned from AdsUtils on every tap, so it always refers to the interstitial that was
         * current at the last click.
         */
        InterstitialAd mInterstitialAd;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public PhotoView image_saved;

            public ViewHolder(View v) {
                super(v);

                image_saved = v.findViewById(R.id.saveImg);
            }
        }

        public RecyclerViewAdapter(Context context, List<Wallpaper> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_row_saved, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            if (data != null)
                return data.size();
            else
                return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // The link field holds the absolute file path, and Glide loads it into the
                // zoomable PhotoView.
                Glide.with(context).load(data.get(position).link).into(viewHolder.image_saved);

                // The listener is replaced on every bind and captures this bind's position, which
                // is used later for the intent extras.
                viewHolder.image_saved.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mInterstitialAd = AdsUtils.getInterstitial();
                        // An ad appears only when one is loaded and the counter is a multiple of
                        // 3. Counter 0 gives an ad, 1 and 2 open directly, and 3 gives an ad
                        // again. If no ad is loaded at 3, the tap opens directly and the counter
                        // still moves on to 4.
                        if (mInterstitialAd != null && AdsUtils.AdsCounter % 3 == 0) {
                            mInterstitialAd.show((Activity) context);

                            // The callback is attached after show() is called. Both dismissal and
                            // failure end in onAdDismissedFullScreenContent.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Routing a failure through the dismissal handler means the
                                    // viewer still opens and a new interstitial is still requested
                                    // when the ad cannot be displayed.
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                    // Requests the next interstitial, because an interstitial that
                                    // has been shown is used up.
                                    AdsUtils.loadInterstitial(context);

                                    // Here the viewer opens only after the ad is dismissed or
                                    // fails to show. The extras must match the ones sent in the
                                    // no-ad branch below.
                                    Intent go = new Intent(context, ShowWallpaperActivity.class);
                                    go.putExtra("is_video_wallpaper", false);
                                    go.putExtra("issaved", true);
                                    go.putExtra("app_link", data.get(position).link);
                                    go.putExtra("name", data.get(position).name);
                                    startActivity(go);
                                }
                            });
                        } else {
                            // A new ad is requested only when none is loaded. When it simply was
                            // not the ad's turn, the loaded ad is kept for a later tap.
                            if (mInterstitialAd == null) {
                                AdsUtils.loadInterstitial(context);
                            }
                            Intent go = new Intent(context, ShowWallpaperActivity.class);
                            go.putExtra("is_video_wallpaper", false);
                            go.putExtra("issaved", true);
                            go.putExtra("app_link", data.get(position).link);
                            go.putExtra("name", data.get(position).name);
                            startActivity(go);
                        }
                        // Counts every tap, whether or not an ad was shown. The counter lives in
                        // AdsUtils, so the video grid's taps move it as well.
                        AdsUtils.AdsCounter++;
                    }
                });
            }
        }
    }
}
