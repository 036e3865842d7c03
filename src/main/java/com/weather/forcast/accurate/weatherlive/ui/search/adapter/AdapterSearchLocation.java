/*
 * Shows places in a RecyclerView, each row with an address name and a matching name, and reports a
 * tapped row's place to the listener given at construction. The adapter keeps its own list, which
 * addItemsAddress replaces as a whole.
 */
package com.weather.forcast.accurate.weatherlive.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.GeoPlace;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchLocation extends RecyclerView.Adapter<AdapterSearchLocation.SearchLocationHolder> {
    private Context mContext;
    private ItemClickListener mListener;
    private List<GeoPlace> geoPlaces = new ArrayList<>();

    public interface ItemClickListener {
        void onItemClick(GeoPlace place);
    }

    public AdapterSearchLocation(Context context, ItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void addItemsAddress(List<GeoPlace> listPlace) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not reach the rows until this is called again; an empty list clears every row.
        geoPlaces.clear();
        geoPlaces.addAll(listPlace);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return geoPlaces.size();
    }

    @Override
    public void onBindViewHolder(SearchLocationHolder holder, int position) {
        holder.tvItemAddressSearch.setText(geoPlaces.get(position).address_name);
        holder.tvSecondAddress.setText(geoPlaces.get(position).matching_name);
        // The listener receives the GeoPlace found at the position this row was bound to.
        holder.viewItem.setOnClickListener(view -> mListener.onItemClick(geoPlaces.get(position)));
    }

    @Override
    public SearchLocationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SearchLocationHolder((LayoutInflater.from(mContext).inflate(R.layout.item_search_location, parent, false)));
    }

    public class SearchLocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_address_search)
        TextView tvItemAddressSearch;

        @BindView(R.id.view_item_search_location)
        View viewItem;

        @BindView(R.id.tv_second_address)
        TextView tvSecondAddress;

        public SearchLocationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
