/*
 * Walks the opened home screen's view tree depth first and prints a line for the toolbar title,
 * each slider's slide count, each list's rows and each drawer entry. It asserts nothing, so it
 * fails only if opening or walking the views throws.
 */
package taldavo.tv.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: opens the home screen under Robolectric, with the feed server that
 * TALDAVO_SERVER points at, and prints what the screen holds. Run: mvn test -Dtest=HomeScreenStart
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStart {

    @Test
    public void start() throws Exception {
        print(AppHost.open().getWindow().getDecorView());
    }

    static void print(View view) {
        // getResourceEntryName throws for NO_ID, so views without an id get an empty name.
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof Toolbar) {
            System.out.println("Title: " + ((Toolbar) view).getTitle());
        } else if (view instanceof SliderLayout) {
            System.out.println(name + ": " + ((SliderLayout) view).getChildCount() + " slides");
        } else if (view instanceof RecyclerView) {
            RecyclerView strip = (RecyclerView) view;
            System.out.println(name + ": " + strip.getAdapter().getItemCount() + " rows");
            for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
                // Scrolling to the row and idling lays it out, so that
                // findViewHolderForAdapterPosition finds it; a row left off screen gives null and
                // the next line would throw.
                strip.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                View row = strip.findViewHolderForAdapterPosition(i).itemView;
                TextView channel = row.findViewById(R.id.channel_name);
                System.out.println("  city " + ((TextView) row.findViewById(R.id.cityname)).getText()
                        + ", name " + (channel.getVisibility() == View.VISIBLE ? channel.getText() : "(hidden)"));
            }
        } else if (view instanceof NavigationView) {
            for (int i = 0; i < ((NavigationView) view).getMenu().size(); i++) {
                System.out.println("Drawer: " + ((NavigationView) view).getMenu().getItem(i).getTitle());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
