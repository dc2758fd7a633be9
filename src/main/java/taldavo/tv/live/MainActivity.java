/*
 * Builds the home screen of a live TV app, with two image sliders, a horizontally auto-scrolling
 * strip, a navigation drawer, social links and an exit dialog. onCreate reads three cached lists
 * from StockListModel's static getters. When a list is empty, onCreate starts an AsyncTask instead
 * of building the widget. That task's doInBackground posts to a URL returned by a native method,
 * parses the JSON into StockListModel items and stores them through the matching static setter,
 * and its onPostExecute builds the widget on the UI thread. The non-empty branch in onCreate and
 * each onPostExecute run the same widget setup code. Drawer selections write the static
 * navItemIndex and CURRENT_TAG, and selectNavMenu reads navItemIndex to check one menu row.
 */
package taldavo.tv.live;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import taldavo.tv.live.a.StockListAdapter;
import taldavo.tv.live.b.StockListModel;

/**
 * Implementing the three listener interfaces lets the activity pass itself as the listener for
 * slide clicks, slider page changes and drawer selections.
 */
public class MainActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it holds whichever instance ran onCreate most recently and is shared by all code
     * in the process.
     */
    public static Activity activity;
    public static RelativeLayout rel_back;
    /**
     * onCreate replaces each of these fields with the list its StockListModel getter returns. The
     * fetch methods then clear and refill that list and hand it back through the matching setter.
     */
    private ArrayList<StockListModel> arrSliderItem = new ArrayList<>();
    private ArrayList<StockListModel> arrSecondSliderItem = new ArrayList<>();
    private ArrayList<StockListModel> arrThirdSliderItem = new ArrayList<>();
    RecyclerView recyclerview_cable_opt;
    StockListAdapter scrollCustomAdapter;
    RequestOptions requestOptions;
    /**
     * The next adapter position that the autoScrollAnother runnable scrolls to. Each call to
     * autoScrollAnother resets it to 0.
     */
    int scrollCount = 0;
    LinearLayout lin_live_tv;
    StockListModel sliderItem = new StockListModel();
    ImageView img_facebook, img_instagram, img_twitter, img_youtube;
    PackageManager pm;
    private SharedPreferences pref;
    private Context mContext;
    private SliderLayout firstSlider, secondSlider;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private String[] activityTitles;
    /**
     * Static, so it outlives a single instance. onCreate resets it to the home tag only on a fresh
     * start, and each drawer case overwrites it.
     */
    public static String CURRENT_TAG = "home";

    static {
        // Runs once when the class is initialised, before any instance exists, so the three native
        // methods are bound before a fetch task calls them.
        System.loadLibrary("native-lib");
    }

    private static final String TAG_HOME = "home";
    private static final String TAG_ABOUTUS = "aboutus";
    private static final String TAG_CONTACTUS = "contactus";
    private static final String TAG_RATEUS = "rateus";
    private static final String TAG_AVAILABLEON = "availableon";
    private static final String TAG_SHAREAPP = "shareapp";
    /**
     * getFacebookPageURL uses these values to build one of its three possible URIs.
     */
    public static String FACEBOOK_PAGE_ID = "ExamplePage";
    public static String FACEBOOK_URL = "https://www.facebook.com/ExamplePage/";
    /**
     * The drawer menu position that selectNavMenu marks as checked. Values used here are 0 through
     * 4.
     */
    public static int navItemIndex;
    /**
     * All three fetch methods share this field, and each overwrites it with its response's success
     * value before deciding whether to parse items. execute() runs AsyncTasks on a serial
     * executor, so the three fetches do not overlap.
     */
    int success = 0;

    /**
     * Returns true only for large and xlarge screens; small and normal screens give false.
     */
    public boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout, so both large and xlarge screens count.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the transition for this activity's arrival: this screen slides in from the right
        // and the previous one slides out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Both branches inflate activity_main_dir, so the result of isTablet does not change which
        // layout is used.
        if (isTablet(getApplicationContext())) {
            setContentView(R.layout.activity_main_dir);
        } else {
            setContentView(R.layout.activity_main_dir);
        }

        // Both fields refer to this instance. mContext is later given to StockListAdapter and is
        // used for the package name and the PackageManager lookup.
        activity = MainActivity.this;
        mContext = MainActivity.this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        firstSlider = findViewById(R.id.first_slider);
        secondSlider = findViewById(R.id.second_slider);
        recyclerview_cable_opt = findViewById(R.id.recyclerview_cable_opt);
        // One center-crop RequestOptions is built before either slider is filled and is reused for
        // every slide in both sliders.
        requestOptions = new RequestOptions();
        requestOptions.centerCrop();

        // A non-empty cached list skips the network, for example when this activity is recreated
        // in the same process after a fetch has stored its list. An empty list starts the fetch
        // task, and the slider is filled later in onPostExecute.
        arrSliderItem = StockListModel.getArrSliderItem();
        if (arrSliderItem.size() == 0) {
            new FirstSliderTask().execute();
        } else {
            for (int i = 0; i < arrSliderItem.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(MainActivity.this);
                // Each slide loads its image_url, shows a progress bar until the image arrives,
                // and reports clicks to onSliderClick.
                textSliderView.image(arrSliderItem.get(i).getImage_url()).setRequestOption(requestOptions).setProgressBarVisible(true).setOnSliderClickListener(this);

                textSliderView.bundle(new Bundle());
                firstSlider.addSlider(textSliderView);
            }
            // Uses the accordion transition and holds each slide for 4000 ms.
            firstSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            firstSlider.setDuration(4000);
            firstSlider.addOnPageChangeListener(this);
            firstSlider.stopCyclingWhenTouch(false);
        }

        // Same pattern as the first slider, using the second list and a fade transition.
        arrSecondSliderItem = StockListModel.getArrSecondSliderItem();
        if (arrSecondSliderItem.size() == 0) {
            new SecondSliderTask().execute();
        } else {
            for (int i = 0; i < arrSecondSliderItem.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(MainActivity.this);
                textSliderView.image(arrSecondSliderItem.get(i).getImage_url()).setRequestOption(requestOptions).setProgressBarVisible(true).setOnSliderClickListener(this);

                textSliderView.bundle(new Bundle());
                secondSlider.addSlider(textSliderView);
            }
            secondSlider.setPresetTransformer(SliderLayout.Transformer.Fade);
            secondSlider.setDuration(4000);
            secondSlider.addOnPageChangeListener(this);
            secondSlider.stopCyclingWhenTouch(false);
        }

        // The third list feeds the horizontal strip instead of a slider.
        arrThirdSliderItem = StockListModel.getArrThirdSliderItem();
        if (arrThirdSliderItem.size() == 0) {
            new ThirdSliderTask().execute();
        } else {
            scrollCustomAdapter = new StockListAdapter(mContext, arrThirdSliderItem);
            recyclerview_cable_opt.setAdapter(scrollCustomAdapter);
            // With a span count of 1 and the horizontal orientation set below, this grid acts as a
            // single row. smoothScrollToPosition is overridden so that each scroll uses the slower
            // custom scroller.
            GridLayoutManager gridManager = new GridLayoutManager(MainActivity.this, 1) {

                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                   final int position) {

                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(MainActivity.this) {

                        private static final float SPEED = 3500f;

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // Returns milliseconds per pixel. Since densityDpi is pixels per inch,
                            // every scroll takes 3500 ms per inch on any screen. For example, at
                            // 480 dpi this gives about 7.29 ms per pixel, so a 300 px item takes
                            // about 2.2 s.
                            return SPEED / displayMetrics.densityDpi;
                        }
                    };
                    // The target must be set before startSmoothScroll hands the scroller to this
                    // layout manager.
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }

            };
            // The runnable is posted with a 2000 ms delay, so the layout manager assigned a few
            // lines below is already in place when the first smoothScrollToPosition runs.
            autoScrollAnother();
            gridManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_cable_opt.setLayoutManager(gridManager);
            recyclerview_cable_opt.setHasFixedSize(true);
            // Keeps up to 1000 off-screen item views bound instead of sending them back to the
            // recycled pool.
            recyclerview_cable_opt.setItemViewCacheSize(1000);
            recyclerview_cable_opt.setDrawingCacheEnabled(true);
            recyclerview_cable_opt.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerview_cable_opt.setAdapter(scrollCustomAdapter);
        }

        lin_live_tv = findViewById(R.id.lin_live_tv);
        // Opens LiveVideoActivity. With CLEAR_TOP, if that activity is already in the task, the
        // activities above it are finished and it comes to the front.
        lin_live_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LiveVideoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        activityTitles = getResources().getStringArray(R.array.menuOptions);

        // Ties the drawer to the toolbar's navigation icon. syncState then matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,
                drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(MainActivity.this);
        // A recreated activity (for example after rotation) keeps the static index and tag it
        // already had; only a fresh start resets them to home.
        if (savedInstanceState == null) {
            navItemIndex = 0;
            CURRENT_TAG = TAG_HOME;
        }

        img_facebook = findViewById(R.id.img_facebook);
        img_twitter = findViewById(R.id.img_twitter);
        img_instagram = findViewById(R.id.img_instagram);
        img_youtube = findViewById(R.id.img_youtube);

        // Must run after setSupportActionBar, because setToolbarTitle dereferences
        // getSupportActionBar().
        setToolbarTitle();
        img_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URI is a Facebook app deep link or the plain web address, depending on what
                // getFacebookPageURL finds installed.
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFacebookPageURL(mContext);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            }
        });

        img_twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when nothing handles the twitter:
                // scheme, and the catch then opens the https address instead.
                try {
                    // get the Twitter app if possible
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + "ExampleChannel")));
                } catch (Exception e) {
                    // no Twitter app, revert to browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "ExampleChannel")));
                }
            }
        });

        img_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fallback as the Twitter button: a failure to resolve the instagram:
                // scheme leads to the web profile.
                try {
                    // get the Instagram app if possible
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=" + "examplechannel")));
                } catch (Exception e) {
                    // no Instagram app, revert to browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/" + "examplechannel")));
                }
            }
        });

        img_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fallback again, with the youtube: scheme tried first and the https
                // channel page used if it cannot be opened.
                try {
                    // get the Youtube app if possible
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("youtube:" + "//www.youtube.com/channel/" + "UC0000000000000000000000")));
                } catch (Exception e) {
                    // no Youtube app, revert to browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https:" + "//www.youtube.com/channel/" + "UC0000000000000000000000")));
                }
            }
        });
    }

    /**
     * Sets the title from the app_name string, replacing any title the toolbar had.
     */
    private void setToolbarTitle() {
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Each case sets navItemIndex and CURRENT_TAG and then starts a screen or intent. Cases that
     * break continue to selectNavMenu and close the drawer. The availableon and shareapp cases
     * return early, so they do not update the checked row.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.nav_aboutus:
                drawer.closeDrawers();
                navItemIndex = 1;
                CURRENT_TAG = TAG_ABOUTUS;
                Intent ia = new Intent(MainActivity.this, AboutUSActivity.class);
                ia.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ia);
                break;

            case R.id.nav_availableon:
                drawer.closeDrawers();
                navItemIndex = 2;
                CURRENT_TAG = TAG_AVAILABLEON;
                Intent i = new Intent(MainActivity.this, AvailableOnActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;

            case R.id.nav_contactus:
                drawer.closeDrawers();
                navItemIndex = 3;
                CURRENT_TAG = TAG_CONTACTUS;
                Intent intent = new Intent(MainActivity.this, ContactUSActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            // Home restarts MainActivity with CLEAR_TOP and does not call closeDrawers. The drawer
            // is closed without animation after the switch.
            case R.id.nav_home:
                navItemIndex = 0;
                CURRENT_TAG = TAG_HOME;
                Intent intnt = new Intent(MainActivity.this, MainActivity.class);
                intnt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intnt);
                break;

            // Rate us and share app both use index 4, so either one maps to the same menu row.
            case R.id.nav_rateus:
                drawer.closeDrawers();
                navItemIndex = 4;
                CURRENT_TAG = TAG_RATEUS;
                drawer.closeDrawer(Gravity.START, false);
                // When offline, only a toast is shown and no store page is opened. When online,
                // NEW_TASK is added along with CLEAR_TOP.
                if (isOnline() == true) {
                    Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                    i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i1);

                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.nav_shareapp:
                drawer.closeDrawers();
                navItemIndex = 4;
                CURRENT_TAG = TAG_SHAREAPP;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The shared text contains the app name and a Play Store link built from this
                // app's package name. createChooser shows a picker titled "More".
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "This is " + getResources().getString(R.string.app_name)
                        + ".\nYou Share a Link with Friends" + "\n\n URL : http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, "More"));
                return true;

            // Any unmatched item falls back to index 0, so the home row becomes the checked one.
            default:
                navItemIndex = 0;
        }
        selectNavMenu();
        drawer.closeDrawer(Gravity.START, false);
        return true;
    }

    /**
     * Walks the top-level menu items and checks only the item at navItemIndex, unchecking the
     * rest. For example, with 6 items and index 4, only item 4 is checked. An index at or beyond
     * the size leaves every item unchecked.
     */
    private void selectNavMenu() {
        int size = navigationView.getMenu().size();
        for (int i = 0; i < size; i++) {
            if (i == navItemIndex) {
                navigationView.getMenu().getItem(i).setChecked(true);

            } else {
                navigationView.getMenu().getItem(i).setChecked(false);
            }
        }
    }

    /**
     * Required by ViewPagerEx.OnPageChangeListener. Both sliders register this activity, but no
     * page event is acted on.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Returns one of three URIs. If the Facebook app is not installed, getPackageInfo throws
     * NameNotFoundException and the web URL is returned. At versionCode 3002850 or higher, the web
     * URL is wrapped in a facewebmodal link. Below that, a page link built from FACEBOOK_PAGE_ID
     * is returned.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.facebook.katana", 0);
            if (packageInfo.versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
    } else {
        return "fb://page/" + FACEBOOK_PAGE_ID;
    }
} catch (PackageManager.NameNotFoundException e) {
        return FACEBOOK_URL;
    }
}


    // Advances the strip one item every 2 seconds; near the end the list is doubled so scrolling never stops
    public void autoScrollAnother() {
        // Each call starts counting from the first item again.
        scrollCount = 0;
        // The Handler is bound to the calling thread's looper. Both callers, onCreate and
        // onPostExecute, run on the main thread, so the runnable touches the RecyclerView on the
        // UI thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Returns before reposting, which ends the chain once the activity is destroyed.
                if (isDestroyed()) {
                    return;
                }
                // Post-increment scrolls to the current value and then advances it, so the first
                // tick scrolls to position 0.
                recyclerview_cable_opt.smoothScrollToPosition(scrollCount++);

                // With 10 items, the scroll to position 5 leaves scrollCount at 6, which matches
                // 10 - 4, so the list grows to 20 and the next match comes at 16. ArrayList.addAll
                // copies its argument to an array first, so adding the list to itself appends one
                // copy of its current contents. With fewer than 5 items the match can never
                // happen.
                if (scrollCount == scrollCustomAdapter.getItemCount() - 4) {

                    arrThirdSliderItem.addAll(arrThirdSliderItem);
                    // The adapter was constructed with this same list reference, and this call
                    // makes it rebind after the items are appended.
                    scrollCustomAdapter.notifyDataSetChanged();
                }
                // The runnable reposts itself every 2000 ms on the Handler created in
                // autoScrollAnother, until the activity is destroyed.
                handler.postDelayed(this, 2000);
            }
        };
        // Starts the chain with the first tick 2000 ms from now.
        handler.postDelayed(Update, 2000);
    }


    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every slide registers this activity as its click listener, but a click does nothing.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }


    /**
     * Back never performs the default finish; it only opens the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        backPressedExitDialog();
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so only its two buttons close
     * it. The transparent window background lets the inflated layout supply its own visible shape.
     */
    private void backPressedExitDialog() {
        final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.confirm_close_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setView(view);

        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        // getWindow is used after create() and before show(), when the dialog's window already
        // exists.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button mYes = view.findViewById(R.id.dial_yes);
        Button mNo = view.findViewById(R.id.dial_no);

        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity. System.exit then ends the process, so static lists and fields
                // start empty on the next launch.
                finishAffinity();
                System.exit(0);
            }
        });

        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {

                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }

    /**
     * Returns false when there is no active network. A network that is still connecting counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * doInBackground runs the fetch on a worker thread, and onPostExecute builds slides on the UI
     * thread from whatever arrSliderItem then holds. After a failed or empty fetch the loop adds
     * nothing, but the slider is still configured.
     */
    private class FirstSliderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getAdDataStart();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            for (int i = 0; i < arrSliderItem.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(MainActivity.this);
                textSliderView.image(arrSliderItem.get(i).getImage_url()).setRequestOption(requestOptions).setProgressBarVisible(true).setOnSliderClickListener(MainActivity.this);

                textSliderView.bundle(new Bundle());
                firstSlider.addSlider(textSliderView);
            }
            firstSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            firstSlider.setDuration(4000);
            firstSlider.addOnPageChangeListener(MainActivity.this);
            firstSlider.stopCyclingWhenTouch(false);
        }
    }

    /**
     * Same flow as FirstSliderTask, using the second list and second slider.
     */
    private class SecondSliderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getSecondSliderData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            for (int i = 0; i < arrSecondSliderItem.size(); i++) {
                TextSliderView textSliderView = new TextSliderView(MainActivity.this);
                textSliderView.image(arrSecondSliderItem.get(i).getImage_url()).setRequestOption(requestOptions).setProgressBarVisible(true).setOnSliderClickListener(MainActivity.this);

                textSliderView.bundle(new Bundle());
                secondSlider.addSlider(textSliderView);
            }
            secondSlider.setPresetTransformer(SliderLayout.Transformer.Fade);
            secondSlider.setDuration(4000);
            secondSlider.addOnPageChangeListener(MainActivity.this);
            secondSlider.stopCyclingWhenTouch(false);
        }
    }

    /**
     * Same flow, but onPostExecute builds the adapter and the auto-scrolling strip instead of
     * slides.
     */
    private class ThirdSliderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getThirdSliderData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Repeats the strip setup from onCreate, so changes to either copy need to be matched
            // in the other.
            scrollCustomAdapter = new StockListAdapter(mContext, arrThirdSliderItem);
            recyclerview_cable_opt.setAdapter(scrollCustomAdapter);
            GridLayoutManager gridManager = new GridLayoutManager(MainActivity.this, 1) {

                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                   final int position) {

                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(MainActivity.this) {

                        private static final float SPEED = 3500f;

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return SPEED / displayMetrics.densityDpi;
                        }
                    };
                    smoothScroller.setTargetPosition(position);
                    startSmoothScroll(smoothScroller);
                }

            };
            // As in onCreate, the delayed first tick means the layout manager set below is in
            // place before any scroll.
            autoScrollAnother();
            gridManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerview_cable_opt.setLayoutManager(gridManager);
            recyclerview_cable_opt.setHasFixedSize(true);
            recyclerview_cable_opt.setItemViewCacheSize(1000);
            recyclerview_cable_opt.setDrawingCacheEnabled(true);
            recyclerview_cable_opt.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerview_cable_opt.setAdapter(scrollCustomAdapter);
        }
    }

    /**
     * Runs on a worker thread. The endpoint URL comes from the native method, and the response
     * must be a JSON object with an integer success and, when it is 1, an images array of id and
     * image_url entries. Every exception is caught without action, so on a network or parse
     * failure the list keeps its earlier contents. The finally block shuts down the client's
     * connection manager on every path.
     */
    private void getAdDataStart() {
        String url = stringMainSliderListDataAll();
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        try {
            // No pairs are added to this list, so the POST body is an empty URL-encoded form.
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(3);

            post.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            String jsondata = EntityUtils.toString(httpEntity);

            Log.i("Response : ", "" + jsondata);
            JSONObject json = new JSONObject(jsondata);

            // A missing or non-integer success throws JSONException before the clear below, which
            // leaves the list unchanged.
            success = json.getInt("success");

            // The clear happens once success is read, so any other success value leaves the list
            // empty.
            if (arrSliderItem.size() > 0) {
                arrSliderItem.clear();
            }

            if (success == 1) {

                JSONArray gArray = json.getJSONArray("images");

                // An entry lacking id or image_url throws and ends the loop, but the entries added
                // before it remain in the list.
                for (int i = 0; i < gArray.length(); i++) {

                    JSONObject report = gArray.getJSONObject(i);

                    int id = report.getInt("id");
                    String image_url = report.getString("image_url");

                    StockListModel sliderItem = new StockListModel();
                    sliderItem.setSlider_id(id);
                    sliderItem.setImage_url(image_url);
                    arrSliderItem.add(sliderItem);
                    // The setter is called after each add, so the static store holds the list even
                    // if a later entry fails.
                    StockListModel.setArrSliderItem(arrSliderItem);

                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        } finally {
            client.getConnectionManager().shutdown();
        }

    }

    /**
     * Same request and parsing as getAdDataStart, filling arrSecondSliderItem from the images
     * array.
     */
    private void getSecondSliderData() {
        String url = stringMainSecondSliderListDataAll();
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(3);

            post.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            String jsondata = EntityUtils.toString(httpEntity);

            Log.i("Response : ", "" + jsondata);
            JSONObject json = new JSONObject(jsondata);

            success = json.getInt("success");

            if (arrSecondSliderItem.size() > 0) {
                arrSecondSliderItem.clear();
            }

            if (success == 1) {

                JSONArray gArray = json.getJSONArray("images");

                for (int i = 0; i < gArray.length(); i++) {

                    JSONObject report = gArray.getJSONObject(i);

                    int id = report.getInt("id");
                    String image_url = report.getString("image_url");


                    StockListModel sliderItem = new StockListModel();
                    sliderItem.setSlider_id(id);
                    sliderItem.setImage_url(image_url);
                    arrSecondSliderItem.add(sliderItem);
                    StockListModel.setArrSecondSliderItem(arrSecondSliderItem);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        } finally {
            client.getConnectionManager().shutdown();
        }

    }

    /**
     * Same request flow, but the items come from a data array, and each entry must carry id,
     * title, city, image_url and image_available.
     */
    private void getThirdSliderData() {
        String url = stringThirdMainSliderListDataAll();
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        try {
            ArrayList<NameValuePair> params = new ArrayList<NameValuePair>(3);

            post.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = client.execute(post);
            HttpEntity httpEntity = response.getEntity();
            String jsondata = EntityUtils.toString(httpEntity);

            Log.i("Response : ", "" + jsondata);
            JSONObject json = new JSONObject(jsondata);

            success = json.getInt("success");

            if (arrThirdSliderItem.size() > 0) {
                arrThirdSliderItem.clear();
            }

            if (success == 1) {

                JSONArray gArray = json.getJSONArray("data");

                for (int i = 0; i < gArray.length(); i++) {

                    JSONObject report = gArray.getJSONObject(i);

                    int id = report.getInt("id");
                    String name = report.getString("title");
                    String city = report.getString("city");
                    String image_url = report.getString("image_url");
                    // image_available is read as a string and stored through setAvailChannel.
                    String imageAvailable = report.getString("image_available");

                    StockListModel sliderItem = new StockListModel();
                    sliderItem.setSlider_id(id);
                    sliderItem.setName(name);
                    sliderItem.setCity(city);
                    sliderItem.setImage_url(image_url);
                    sliderItem.setAvailChannel(imageAvailable);
                    arrThirdSliderItem.add(sliderItem);
                    // As in the other fetches, the static store is updated after every entry.
                    StockListModel.setArrThirdSliderItem(arrThirdSliderItem);
                }
            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        } finally {
            client.getConnectionManager().shutdown();
        }

    }

    /**
     * These three native methods supply the endpoint URLs. They resolve against native-lib, which
     * the static block loads when the class is initialised.
     */
    public native String stringMainSliderListDataAll();

    public native String stringMainSecondSliderListDataAll();

    public native String stringThirdMainSliderListDataAll();
}
