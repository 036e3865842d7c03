/*
 * Shows the available radar layers as a RecyclerView list and reports a tapped row to a listener.
 * addItemsLayer replaces the whole list and also stores the context, the current radar type and
 * the click listener. The holders read that shared state each time they are bound. The row whose
 * layer type matches the current type, ignoring case, gets white text and its active icon, and
 * every other row is dimmed.
 */
package com.weather.forcast.accurate.weatherlive.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RadarAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<RadarLayer> listLayerType = new ArrayList<>();
    private String mRadarType = "";
    private Context mContext;
    private ItemClickListener mListener;

    /**
     * This must run before any row is bound, because onBind reads mContext and mListener. The list
     * starts empty, so no row binds until this has been called. Clearing before addAll makes each
     * call replace the list rather than extend it: passing 5 layers and then 3 leaves 3 rows.
     */
    public void addItemsLayer(List<RadarLayer> data, Context context, String radarType, ItemClickListener clickListener) {
        this.mContext = context;
        this.mListener = clickListener;
        this.mRadarType = radarType;
        listLayerType.clear();
        listLayerType.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listLayerType.size();
    }

    @androidx.annotation.NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_radar, parent, false);
        return new RadarAdapter.RadarHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull BaseViewHolder holder, int position) {
        // onBind styles the row first, then onClick attaches the tap handler for the same
        // position. A reused holder therefore gets a fresh handler on every bind.
        holder.onBind(position);
        holder.onClick(position);
    }

    public class RadarHolder extends BaseViewHolder {
        @BindView(R.id.iv_radar_type)
        ImageView ivRadarType;
        @BindView(R.id.tv_radar_type)
        TextView tvRadarType;
        @BindView(R.id.fr_radar_type)
        LinearLayout btnRadarType;

        public RadarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            RadarLayer item = listLayerType.get(position);
            tvRadarType.setText(item.title);
            // For example, with mRadarType "radar", a layer whose type is "RADAR" is drawn as the
            // selected one.
            if (item.type.equalsIgnoreCase(mRadarType)) {
                tvRadarType.setTextColor(mContext.getResources().getColor(R.color.white));
                ivRadarType.setImageResource(item.iconActive);
            } else {
                tvRadarType.setTextColor(mContext.getResources().getColor(R.color.white_alpha));
                ivRadarType.setImageResource(item.icon);
            }
        }

        @Override
        protected void onBindData() {
        }

        @Override
        public void onClick(int position) {
            // The position is captured at bind time. On a tap, the listener receives the layer
            // found at that index of the list as it stands at that moment.
            btnRadarType.setOnClickListener(view -> {
                mListener.onSelectItem(listLayerType.get(position));
            });
        }
    }

    public interface ItemClickListener {
        void onSelectItem(RadarLayer radarLayer);
    }
}
