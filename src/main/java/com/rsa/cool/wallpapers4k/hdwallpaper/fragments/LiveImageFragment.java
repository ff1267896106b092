/*
 * Shows a three-column grid of wallpapers read from the "HDWall" node of Firebase Realtime
 * Database and opens one in ShowWallpaperActivity when it is tapped. onCreateView builds the views
 * and posts a runnable that polls connectivity until it can attach a database listener. Each
 * database update clears the shared list, refills it, shuffles it and installs a fresh adapter.
 * The adapter loads each thumbnail with Glide and, on a tap, either opens the wallpaper at once or
 * first shows an interstitial ad, counting taps in AdsUtils. Before opening, it looks for a saved
 * copy in the app's files directory and passes that path instead of the remote link.
 */
package com.rsa.cool.wallpapers4k.hdwallpaper.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.rsa.cool.wallpapers4k.hdwallpaper.R;
import com.rsa.cool.wallpapers4k.hdwallpaper.activities.ShowWallpaperActivity;
import com.rsa.cool.wallpapers4k.hdwallpaper.admobAds.AdsUtils;
import com.rsa.cool.wallpapers4k.hdwallpaper.models.Wallpaper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class LiveImageFragment extends Fragment {


    AdView adView;
    private LottieAnimationView lottieAnimationView;
    private ProgressBar progressBar;
    private DatabaseReference databaseReference;
    /**
     * Filled by the database listener and handed by reference to each new adapter, so the adapter
     * reads the same list that the listener clears and refills.
     */
    private ArrayList<Wallpaper> wallpaperList;
    private AdapterWallpapers adapter;
    private RecyclerView wallpaperRecycler;

    private Context context;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; the runnable and all its retries run there.
     */
    private final Handler handler = new Handler();
    /**
     * Kept so onDestroyView can detach the same listener; it stays null until a connectivity check
     * first succeeds.
     */
    private ValueEventListener valueEventListener;

    // Loads the wallpapers once online, otherwise shows the no-internet animation and retries every second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (CheckInternet(context)) {
                LoadWallpapers();
                lottieAnimationView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

            } else {
                lottieAnimationView.setVisibility(View.VISIBLE);
                // While offline the runnable posts itself again every 1000 ms. It stops reposting
                // once a check succeeds and the load has been started, or when the view is destroyed.
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * context, a missing ConnectivityManager or no active network all give false, and each of
     * these keeps the runnable retrying.
     */
    private boolean CheckInternet(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                @SuppressWarnings("deprecation") NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                return networkInfo != null && networkInfo.isConnected();
            }
        }

        return false;
    }

    /**
     * Registers a persistent listener: it fires once with the node's current contents and again
     * after every change, and each call rebuilds the grid from scratch. onCreateView posts the
     * runnable once and the online branch does not repost, so this runs at most once per created
     * view.
     */
    private void LoadWallpapers() {

        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first keeps each update from being appended to the previous one; a node
                // with no children leaves an empty grid with the spinner hidden.
                wallpaperList.clear();
                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {

                    // Each child is mapped to a Wallpaper by the database client; the adapter
                    // later reads its link and name.
                    Wallpaper wallpaperModel = dataSnapshot1.getValue(Wallpaper.class);

                    wallpaperList.add(wallpaperModel);
                }

                // Each update gets a new random order, so items A, B, C may show as C, A, B one
                // time and as B, C, A the next.
                Collections.shuffle(wallpaperList);
                // A new adapter on each update also starts with ClickPosition 0 and no cached ad.
                // The false flag is forwarded to ShowWallpaperActivity as is_video_wallpaper.
                adapter = new AdapterWallpapers(context, wallpaperList, false);
                wallpaperRecycler.setAdapter(adapter);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On a denied or failed read the spinner is hidden and the database's message is
                // shown; the listener is not attached again here.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_image, container, false);

        context = getContext();

        lottieAnimationView = root.findViewById(R.id.no_internet);
        progressBar = root.findViewById(R.id.progress_bar);

        databaseReference = FirebaseDatabase.getInstance().getReference("HDWall");
        wallpaperRecycler = root.findViewById(R.id.recycler_wallpaper);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        wallpaperRecycler.setLayoutManager(gridLayoutManager);

        wallpaperList = new ArrayList<>();

        // The spinner appears at once only when online now; otherwise the runnable shows the
        // no-internet animation on its first run.
        if (CheckInternet(context)) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The first check runs 100 ms later instead of inline; from then on the runnable either
        // starts the load or keeps retrying once a second.
        handler.postDelayed(runnable, 100);

        return root;
    }


    @Override
    public void onDestroyView() {
        // The retries and the database listener stop with the views they update; onCreateView
        // starts them again.
        handler.removeCallbacks(runnable);
        if (valueEventListener != null) {
            databaseReference.removeEventListener(valueEventListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // The banner is released only when it has been set.
        if(adView!=null){
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the fragment and gets everything it uses through its
     * constructor.
     */
    public static class AdapterWallpapers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ArrayList<Wallpaper> wallpaperModels;
        private final boolean isVideoWallpaper;
        private final Context context;

        /**
         * Row of the latest tap, kept on the adapter so the ad callback can read it after the ad
         * closes; it holds whichever row was tapped most recently when the callback runs.
         */
        int ClickPosition = 0;
        /**
         * Interstitial fetched from AdsUtils on the latest tap.
         */
        InterstitialAd mInterstitialAd;

        public AdapterWallpapers(Context context, ArrayList<Wallpaper> wallpaperModels, boolean isvideowallpaper) {
            this.context = context;
            this.wallpaperModels = wallpaperModels;
            this.isVideoWallpaper = isvideowallpaper;

        }



        // Returns the path of the non-empty saved file named after the given name, or "" if none
        private String GetAlreadyDownloaded(String Name) {
            File file[];
            File files = context.getFilesDir();

            String extension=".jpg";

            file = files.listFiles();
            if (file != null && file.length > 0) {
                for (int i = 0; i <= file.length - 1; i++) {
                    // Zero-length files are skipped. Only the whole name counts, so "sky" does
                    // not match "blue_sky_2.jpg".
                    if (file[i].length() > 0 && file[i].getName().equals(Name + extension)) {
                        return  file[i].getAbsolutePath();
                    }
                }
            }
            return "";
        }
        /**
         * Both branches open ShowWallpaperActivity with the same extras, and only issaved and
         * app_link differ. Example: for name "sky" with a non-empty sky.jpg saved, app_link is
         * that file's absolute path and issaved is true; otherwise app_link is the remote Link and
         * issaved is false.
         */
        private void ShowWallpaper(String Link, String name) {
            String downloaded = GetAlreadyDownloaded(name);
            if (downloaded.equals("")) {
                Intent intent = new Intent(context, ShowWallpaperActivity.class);
                intent.putExtra("is_video_wallpaper", isVideoWallpaper);
                intent.putExtra("issaved", false);
                intent.putExtra("app_link", Link);
                intent.putExtra("name", name);
                context.startActivity(intent);

            } else {
                Intent intent = new Intent(context, ShowWallpaperActivity.class);
                intent.putExtra("is_video_wallpaper", isVideoWallpaper);
                intent.putExtra("issaved", true);
                intent.putExtra("app_link", downloaded);
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid instead of an exception.
            if (wallpaperModels != null) {
                return wallpaperModels.size();
            } else {
                return 0;
            }
        }


        @Override
        public int getItemViewType(int position) {

            // Rows named "admob" get type 1 and all others type 2, so the name must not be null.
            // onCreateViewHolder does not read the type, so both kinds get the same row layout.
            if (wallpaperModels.get(position).name.equals("admob"))
                return 1;
            else
                return 2;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Always true, since onCreateViewHolder only builds MyViewHolder.
            if (holder instanceof MyViewHolder) {

                MyViewHolder myHolder = ((MyViewHolder) holder);
                    // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result
                    // on disk, so a row that scrolls back into view loads from the cache.
                    Glide.with(context).load(wallpaperModels.get(position).link)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<Drawable>() {
                                @Override

                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // The spinner is hidden on failure too, so a broken link
                                    // leaves an empty cell and not a spinner that never stops;
                                    // returning false lets Glide go on with its own error
                                    // handling.
                                    myHolder.laoding_progress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Returning false lets Glide put the drawable into the
                                    // PhotoView itself.
                                    myHolder.laoding_progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(myHolder.wallpaperImage);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View myView;
            myView = LayoutInflater.from(context).inflate(R.layout.layout_row_image, null);
            return new MyViewHolder(myView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ProgressBar laoding_progress;

            PhotoView wallpaperImage;

            public MyViewHolder(View itemView) {
                super(itemView);

                laoding_progress = itemView.findViewById(R.id.laoding_progress);
                wallpaperImage = itemView.findViewById(R.id.show_wallpaper);

                wallpaperImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // getAdapterPosition gives the row's current position in the adapter at
                        // the moment of the tap.
                        ClickPosition = getAdapterPosition();
                        mInterstitialAd = AdsUtils.getInterstitial();
                        // An interstitial is shown on every third click when one is loaded
                        if (mInterstitialAd != null && AdsUtils.AdsCounter%3==0) {
                            // The context must be an Activity for this cast. On this path the
                            // wallpaper opens only after the ad is dismissed or fails to show.
                            mInterstitialAd.show((Activity) context);
                            // The callback is registered right after show() is called. Both
                            // outcomes load a new interstitial and then open the wallpaper at
                            // ClickPosition.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // A failed show is routed through the dismissal handler, so
                                    // the tap still opens the wallpaper.
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdsUtils.loadInterstitial(context);
                                    ShowWallpaper(wallpaperModels.get(ClickPosition).link,wallpaperModels.get(ClickPosition).name);
                                }
                            });
                        } else {
                            // With no ad cached a load is started for later taps; an ad that
                            // exists but is skipped because the count is not a multiple of 3 stays
                            // cached for a later turn.
                            if (mInterstitialAd == null)
                                AdsUtils.loadInterstitial(context);

                            ShowWallpaper(wallpaperModels.get(ClickPosition).link,wallpaperModels.get(ClickPosition).name);
                        }
                        // The counter rises on every tap, whether an ad was shown or not. Example:
                        // taps at counts 0, 1, 2, 3 can show an ad only at 0 and 3; if none is
                        // loaded at 3, the next chance is at count 6.
                        AdsUtils.AdsCounter++;
                    }
                });
            }
        }
    }
}
