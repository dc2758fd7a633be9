/*
 * Shows a vertical scrolling list when the screen is created: the layout's RecyclerView gets a
 * linear layout manager and a StockListAdapter filled with whatever
 * StockListModel.getArrThirdSliderItem returns at that moment.
 */
package taldavo.tv.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import taldavo.tv.live.a.StockListAdapter;
import taldavo.tv.live.b.StockListModel;

public class AvailableOnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_on);

        // The cable operators the home screen fetched for its strip.
        RecyclerView recyclerView = findViewById(R.id.recyclerview_available_on);
        // A RecyclerView with no layout manager lays out no rows, so the list stays blank without
        // this line.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StockListAdapter(this, StockListModel.getArrThirdSliderItem()));
    }
}
