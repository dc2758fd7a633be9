/*
 * Drives the home screen's drawer, tiles, social icons and back key under Robolectric, checking
 * which screen each one starts. Before each test, the feed server is started on the stubs/data
 * folder and the home screen is opened against it. After each test, the server is stopped. Most
 * checks tap a view and then read the intent the activity handed to Robolectric, so a tap that
 * starts nothing shows up as null.
 */
package taldavo.tv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.text.util.Linkify;
import android.view.Menu;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndLinksTest {
    /**
     * Started anew for each test and bound to the TALDAVO_SERVER address, so it must be stopped
     * before the next test can bind that same address.
     */
    HttpServer server;
    MainActivity activity;

    @Before
    public void openHomeScreen() throws Exception {
        // The path is resolved against the working directory; AppHost.serve also empties the
        // shared model lists first, so counts come only from this folder.
        server = AppHost.serve(Path.of("stubs/data"));
        activity = AppHost.open();
    }

    @After
    public void stopFeedServer() {
        // A delay of 0 stops at once without waiting for open exchanges, which frees the port for
        // the next test's server.
        server.stop(0);
    }

    /**
     * Rows are read by position: the checks below treat 0 as home, 1 as about, 3 as contact and 4
     * as rate us.
     */
    Menu menu() {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    /** Taps a drawer row and returns the screen it started, if any. */
    Intent tapDrawer(int id) {
        // Runs the same selection handling as a tap on the row; flags 0 asks for no special
        // behaviour.
        menu().performIdentifierAction(id, 0);
        // Takes the intent off Robolectric's queue, so each call sees only starts made since the
        // last one, and gives null when nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    <T extends android.app.Activity> T openScreen(Intent intent, Class<T> screen) {
        // Both the target class and FLAG_ACTIVITY_CLEAR_TOP are checked before the screen is built
        // from that very intent and taken through create, start and resume.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    Uri tapIcon(int id) {
        activity.findViewById(id).performClick();
        // Throws NullPointerException if the tap started nothing, so each icon here must always
        // start an activity.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void liveTvTilePlaysTheLiveStream() {
        activity.findViewById(R.id.lin_live_tv).performClick();
        LiveVideoActivity live = openScreen(shadowOf(activity).getNextStartedActivity(), LiveVideoActivity.class);
        String base = System.getenv().getOrDefault("TALDAVO_SERVER", "http://localhost:8080");
        assertEquals(base + "/live/stream.m3u8", shadowOf((VideoView) live.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCheckTheirRow() {
        Menu menu = menu();
        AboutUSActivity about = openScreen(tapDrawer(R.id.nav_aboutus), AboutUSActivity.class);
        assertTrue(menu.getItem(1).isChecked());
        assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.txt_about)).getText().toString());

        AvailableOnActivity availableOn = openScreen(tapDrawer(R.id.nav_availableon), AvailableOnActivity.class);
        // Six is the number of operators in stubs/data/operators.json, which the home screen
        // fetched when it opened.
        assertEquals(6, ((RecyclerView) availableOn.findViewById(R.id.recyclerview_available_on)).getAdapter().getItemCount());

        ContactUSActivity contact = openScreen(tapDrawer(R.id.nav_contactus), ContactUSActivity.class);
        assertTrue(menu.getItem(3).isChecked());
        // Linkify.ALL links web, email, phone and map addresses in the contact text.
        assertEquals(Linkify.ALL, ((TextView) contact.findViewById(R.id.txt_contact)).getAutoLinkMask());

        // Home restarts the home screen through the same clear-top path as the other rows.
        openScreen(tapDrawer(R.id.nav_home), MainActivity.class);
        assertTrue(menu.getItem(0).isChecked());
    }

    @Test
    public void rateUsNeedsTheNetworkAndShareAppOffersTheLink() {
        Intent store = tapDrawer(R.id.nav_rateus);
        assertEquals("http://play.google.com/store/apps/details?id=taldavo.tv.live", store.getDataString());
        assertTrue(menu().getItem(4).isChecked());

        // With no active network, rate us starts nothing (null) and shows a toast instead.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(null, tapDrawer(R.id.nav_rateus));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());

        Intent chooser = tapDrawer(R.id.nav_shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT; the shared text is read from
        // there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("This is Taldavo TV Live."));
    }

    @Test
    public void socialIconsOpenTheAppOrTheWebPage() {
        // With no Facebook app installed, the tap opens the plain web address.
        assertEquals("https://www.facebook.com/ExamplePage/", tapIcon(R.id.img_facebook).toString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/ExamplePage/", tapIcon(R.id.img_facebook).toString());
        facebook.versionCode = 3002849;
        // Installing the same package name again replaces the earlier PackageInfo, so only the
        // version changes.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/ExamplePage", tapIcon(R.id.img_facebook).toString());

        // These app addresses start even with no such app installed, because Robolectric does not
        // check for a handler until checkActivities is turned on.
        assertEquals("twitter://user?screen_name=ExampleChannel", tapIcon(R.id.img_twitter).toString());
        assertEquals("instagram://user?username=examplechannel", tapIcon(R.id.img_instagram).toString());
        assertEquals("youtube://www.youtube.com/channel/UC0000000000000000000000", tapIcon(R.id.img_youtube).toString());

        // Without the app, the browser takes the web address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleChannel")), browser);
        // With checkActivities on, starting an intent nothing resolves throws
        // ActivityNotFoundException. Only the browser resolves the twitter.com address, so the tap
        // must end on that web address.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("https://twitter.com/ExampleChannel", tapIcon(R.id.img_twitter).toString());
    }

    @Test
    public void backAsksBeforeClosing() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dial_no).performClick();
        // Runs whatever the No button's click posted to the main looper before the dialog's state
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Choosing No only closes the dialog; the home screen keeps running.
        assertFalse(activity.isFinishing());
    }
}
