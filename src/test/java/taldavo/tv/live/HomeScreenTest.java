/*
 * Checks the home screen against feeds written into a fresh temporary folder for each test. The
 * checks cover the toolbar, the two sliders, the operator strip and how it advances, row binding
 * by image_available, and what happens when feeds are kept, emptied or cannot be reached. Each
 * test opens its own home screen through AppHost, so every feed starts empty. Any test that
 * restarts the server leaves it in the field, so the @After method can stop it.
 */
package taldavo.tv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.glide.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * JUnit creates the folder before each test and deletes it afterwards, so the feeds of one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    HttpServer server;

    @Before
    public void startFeedServer() throws Exception {
        // The first slider gets two images and the second gets one; the slide counts checked below
        // follow from these.
        write("first_slider.json", "[{\"id\":1,\"image_url\":\"http://localhost/a.png\"},{\"id\":2,\"image_url\":\"http://localhost/b.png\"}]");
        write("second_slider.json", "[{\"id\":3,\"image_url\":\"http://localhost/c.png\"}]");
        // The five operators alternate image_available between "0" and "1", so rows 0, 2 and 4
        // have no image and rows 1 and 3 have one.
        write("operators.json", "[" + operator(1, "0") + "," + operator(2, "1") + "," + operator(3, "0") + "," + operator(4, "1") + "," + operator(5, "0") + "]");
        server = AppHost.serve(data.getRoot().toPath());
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
        // The home screen set slide_in_right as the enter animation of its own opening.
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void slidersShowOneSlidePerImage() throws Exception {
        MainActivity activity = AppHost.open();
        SliderLayout first = activity.findViewById(R.id.first_slider);
        SliderLayout second = activity.findViewById(R.id.second_slider);
        assertEquals(2, first.getChildCount());
        // 4000 is the slide duration the home screen set, in milliseconds.
        assertEquals(4000, first.getFlipInterval());
        // android.R.anim.slide_in_left is a set of animations, so this is the Accordion pair;
        // fade_in is a single alpha animation, so the second slider uses Fade.
        assertTrue(first.getInAnimation() instanceof AnimationSet);
        assertEquals(1, second.getChildCount());
        assertTrue(second.getInAnimation() instanceof AlphaAnimation);
    }

    @Test
    public void stripShowsOperatorsAndAdvances() throws Exception {
        MainActivity activity = AppHost.open();
        RecyclerView strip = activity.findViewById(R.id.recyclerview_cable_opt);
        assertEquals(5, strip.getAdapter().getItemCount());
        // Two seconds of looper time allow exactly one advance step.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, activity.scrollCount);
        // Four rows from the end the list doubles.
        assertEquals(10, strip.getAdapter().getItemCount());

        // A closed home screen's strip stops.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(1, activity.scrollCount);
    }

    @Test
    public void stripRowsShowTheOperatorOrItsImage() throws Exception {
        RecyclerView strip = AppHost.open().findViewById(R.id.recyclerview_cable_opt);
        // Operator 1 has image_available "0": its name shows in white, its city in red, and its
        // icon is tinted by a color filter.
        RecyclerView.ViewHolder noImage = strip.findViewHolderForAdapterPosition(0);
        TextView name = noImage.itemView.findViewById(R.id.channel_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Name1", name.getText().toString());
        assertEquals(Color.WHITE, name.getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) noImage.itemView.findViewById(R.id.cityname)).getCurrentTextColor());
        assertTrue(((ImageView) noImage.itemView.findViewById(R.id.appicon)).getColorFilter() != null);

        // Operator 2 has "1": the name is gone and the icon keeps no filter.
        RecyclerView.ViewHolder withImage = strip.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, withImage.itemView.findViewById(R.id.channel_name).getVisibility());
        assertTrue(((ImageView) withImage.itemView.findViewById(R.id.appicon)).getColorFilter() == null);

        // A row taken again for another operator shows what that operator needs.
        strip.getAdapter().bindViewHolder(withImage, 2);
        assertEquals(View.VISIBLE, withImage.itemView.findViewById(R.id.channel_name).getVisibility());
        strip.getAdapter().bindViewHolder(withImage, 3);
        assertTrue(((ImageView) withImage.itemView.findViewById(R.id.appicon)).getColorFilter() == null);
        strip.getAdapter().bindViewHolder(withImage, 4);
        assertEquals("Name5", ((TextView) withImage.itemView.findViewById(R.id.channel_name)).getText().toString());
    }

    @Test
    public void keptFeedsShowAgainWithoutFetching() throws Exception {
        AppHost.open();
        // AppHost.open does not clear the model lists; only serve does. So with the server down,
        // the second screen shows the lists the first one kept.
        server.stop(0);
        MainActivity again = AppHost.open();
        assertEquals(2, ((SliderLayout) again.findViewById(R.id.first_slider)).getChildCount());
        assertEquals(1, ((SliderLayout) again.findViewById(R.id.second_slider)).getChildCount());
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.recyclerview_cable_opt)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFeedEmptiesItsListAndUnreachableServerKeepsIt() throws Exception {
        server.stop(0);
        // The feed server answers an empty item list with success 0. The first slider ends with no
        // slides while the second keeps its one.
        write("first_slider.json", "[]");
        server = AppHost.serve(data.getRoot().toPath());
        MainActivity activity = AppHost.open();
        assertEquals(0, ((SliderLayout) activity.findViewById(R.id.first_slider)).getChildCount());
        assertEquals(1, ((SliderLayout) activity.findViewById(R.id.second_slider)).getChildCount());

        // The operator fetch is private, so it is called through reflection.
        Method fetchOperators = MainActivity.class.getDeclaredMethod("getThirdSliderData");
        fetchOperators.setAccessible(true);
        server.stop(0);
        // With the server stopped, the fetch leaves the five kept operators in place.
        fetchOperators.invoke(activity);
        assertEquals(5, taldavo.tv.live.b.StockListModel.getArrThirdSliderItem().size());

        Files.delete(data.getRoot().toPath().resolve("operators.json"));
        // Restarted with FeedServer.start rather than AppHost.serve, so the lists are not cleared
        // here; the drop to 0 can only come from the fetch getting success 0 for the missing file.
        server = feed.FeedServer.start(data.getRoot().toPath());
        fetchOperators.invoke(activity);
        assertEquals(0, taldavo.tv.live.b.StockListModel.getArrThirdSliderItem().size());
    }
}
