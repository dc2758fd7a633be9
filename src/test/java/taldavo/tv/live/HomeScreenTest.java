package taldavo.tv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.glide.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feed.FeedServer;
import taldavo.tv.live.b.StockListModel;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    HttpServer server;

    @Before
    public void startFeedServer() throws Exception {
        StockListModel.setArrSliderItem(new ArrayList<>());
        StockListModel.setArrSecondSliderItem(new ArrayList<>());
        StockListModel.setArrThirdSliderItem(new ArrayList<>());
        write("first_slider.json", "[{\"id\":1,\"image_url\":\"http://localhost/a.png\"},{\"id\":2,\"image_url\":\"http://localhost/b.png\"}]");
        write("second_slider.json", "[{\"id\":3,\"image_url\":\"http://localhost/c.png\"}]");
        write("operators.json", "[" + operator(1, "0") + "," + operator(2, "1") + "," + operator(3, "0") + "," + operator(4, "1") + "," + operator(5, "0") + "]");
        server = FeedServer.start(data.getRoot().toPath());
    }

    @After
    public void stopFeedServer() {
        server.stop(0);
    }

    void write(String name, String json) throws Exception {
        Files.writeString(data.getRoot().toPath().resolve(name), json);
    }

    static String operator(int id, String imageAvailable) {
        return "{\"id\":" + id + ",\"title\":\"Name" + id + "\",\"city\":\"City" + id
                + "\",\"image_url\":\"http://localhost/o.png\",\"image_available\":\"" + imageAvailable + "\"}";
    }

    @Test
    public void homeScreenOpensWithTitleAndDrawerToggle() throws Exception {
        MainActivity activity = AppHost.open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Taldavo TV Live", toolbar.getTitle().toString());
        assertTrue(toolbar.getNavigationIcon() != null);
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void slidersShowOneSlidePerImage() throws Exception {
        MainActivity activity = AppHost.open();
        SliderLayout first = activity.findViewById(R.id.first_slider);
        SliderLayout second = activity.findViewById(R.id.second_slider);
        assertEquals(2, first.getChildCount());
        assertEquals(1, second.getChildCount());
        assertEquals(4000, first.getFlipInterval());
    }

    @Test
    public void stripShowsOperatorsAndAdvances() throws Exception {
        MainActivity activity = AppHost.open();
        RecyclerView strip = activity.findViewById(R.id.recyclerview_cable_opt);
        assertEquals(5, strip.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, activity.scrollCount);
        assertEquals(10, strip.getAdapter().getItemCount());
    }
}
