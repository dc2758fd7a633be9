/*
 * Shows a list of StockListModel rows in a RecyclerView, inflating layout_scroll_stock for each
 * row. Binding fills the city and name text and an icon whose style depends on whether
 * availChannel is "0". The adapter keeps the caller's list by reference, so the count and the
 * contents always reflect that same list object.
 */
package taldavo.tv.live.a;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import taldavo.tv.live.R;
import taldavo.tv.live.b.StockListModel;

public class StockListAdapter extends RecyclerView.Adapter<StockListAdapter.StockViewHolder> {
    /**
     * This is the same list object passed to the constructor, not a copy, and it is read on every
     * count and bind.
     */
    public ArrayList<StockListModel> stockListModels;
    Context mContext;

    public StockListAdapter(Context context, ArrayList<StockListModel> stockListModels) {
        this.stockListModels = stockListModels;
        this.mContext = context;
    }

    public StockViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StockViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.layout_scroll_stock, null));
    }

    public void onBindViewHolder(StockViewHolder stockViewHolder, int position) {
        // The last position also triggers load()
        if (position >= getItemCount() - 1) {
            // With five items, binding position 4 calls load(); the method body is empty here, so
            // this only has an effect when a subclass overrides it.
            load();
        }
        StockListModel stockListModel = this.stockListModels.get(position);

        stockViewHolder.cityname.setText(stockListModel.getCity());
        stockViewHolder.channel_name.setText(stockListModel.getName());
        // A fresh Random on each bind gives an opaque tint with random RGB, so the same row can
        // change colour each time it is rebound.
        Random random = new Random();
        int argb = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        // availChannel must not be null, or equalsIgnoreCase throws; the value "0" selects the
        // tinted placeholder icon with a visible white name and red city.
        if (stockListModel.getAvailChannel().equalsIgnoreCase("0")) {
            Picasso.get().load(R.drawable.ic_user).fit().into(stockViewHolder.appicon);
            stockViewHolder.appicon.setColorFilter(argb);
            stockViewHolder.channel_name.setVisibility(View.VISIBLE);
            stockViewHolder.channel_name.setTextColor(Color.parseColor("#ffffff"));
            stockViewHolder.cityname.setTextColor(Color.parseColor("#ff0000"));

        } else {
            Picasso.get().load(stockListModel.getImage_url()).fit().into(stockViewHolder.appicon);
            // Holders are recycled and may still carry the tint from an earlier placeholder row,
            // so the filter is cleared before the real image shows.
            stockViewHolder.appicon.clearColorFilter();
            stockViewHolder.channel_name.setTextColor(Color.parseColor("#000000"));
            // The name is hidden for rows that show a loaded image, so the visibility must be
            // restored in the placeholder branch.
            stockViewHolder.channel_name.setVisibility(View.GONE);
            stockViewHolder.cityname.setTextColor(Color.parseColor("#000000"));

        }

    }

    public void load() {
    }

    public int getItemCount() {
        return this.stockListModels.size();
    }

    class StockViewHolder extends RecyclerView.ViewHolder {
        TextView cityname;
        TextView channel_name;
        ImageView appicon;

        public StockViewHolder(View view) {
            super(view);
            this.cityname = view.findViewById(R.id.cityname);
            this.channel_name = view.findViewById(R.id.channel_name);
            this.appicon = view.findViewById(R.id.appicon);

        }
    }
}
