package taldavo.tv.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import feed.FeedServer;
import taldavo.tv.live.b.StockListModel;

/** What Android does for the app around its own code, done here for Robolectric. */
class AppHost {

    /** Starts the feed server stand-in on a data folder, with no feed kept from an earlier start. */
    static HttpServer serve(Path data) throws Exception {
        StockListModel.setArrSliderItem(new ArrayList<>());
        StockListModel.setArrSecondSliderItem(new ArrayList<>());
        StockListModel.setArrThirdSliderItem(new ArrayList<>());
        return FeedServer.start(data);
    }

    /** Opens the home screen as the launcher does, once the manifest's providers have started. */
    static MainActivity open() throws Exception {
        // Android creates the manifest's providers (Picasso's among them) as the app starts;
        // Robolectric creates one when it is first asked for.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("taldavo.tv.live.com.squareup.picasso").close();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Waits for the feed tasks, then runs what they posted to the main looper. */
    static void settle() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
