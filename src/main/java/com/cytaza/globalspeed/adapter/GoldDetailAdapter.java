/*
 * RecyclerView adapter listing gold-coin records. Each item_gold_detail row shows the task name
 * and the coin change amount, with its views cached in the nested ViewHolder.
 */
package com.cytaza.globalspeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.GoldDetailEntity;

import java.util.List;

public class GoldDetailAdapter extends RecyclerView.Adapter<GoldDetailAdapter.ViewHolder> {

    private Context context;
    private List<GoldDetailEntity.RecordsBean> dataList;

    public GoldDetailAdapter(Context context, List<GoldDetailEntity.RecordsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gold_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoldDetailEntity.RecordsBean item = dataList.get(position);
        holder.tvName.setText(item.getTaskName());
        // Concatenating with "" converts the coin value to its text form, so 50 becomes "50" and
        // -20 becomes "-20".
        holder.tvGoldChangeNum.setText(""+item.getGoldCoin());
    }

    @Override
    public int getItemCount() {
        // A null data list shows no rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvGoldChangeNum;

        /**
         * Both views are looked up once when the holder is created and reused across binds.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGoldChangeNum = itemView.findViewById(R.id.tv_gold_change_num);
        }
    }
}
