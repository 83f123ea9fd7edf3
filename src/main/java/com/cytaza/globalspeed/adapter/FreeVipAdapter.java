/*
 * Plain RecyclerView adapter for a task list. Each row shows a Glide-loaded icon, the task name, a
 * subtitle that TextUtil formats with red highlighting, and an action button whose label and style
 * show whether the task is finished today. Taps pass the record and its position to the single
 * listener set through setOnItemClickListener; with no listener, taps are ignored.
 */
package com.cytaza.globalspeed.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.FreeVipEntity;
import com.cytaza.globalspeed.util.TextUtil;

import java.util.List;

public class FreeVipAdapter extends RecyclerView.Adapter<FreeVipAdapter.VipViewHolder> {

    private Context context; // 上下文
    private List<FreeVipEntity.RecordsBean> list;
    private OnItemClickListener onItemClickListener; // 接口回调
    private int type;

    public FreeVipAdapter(Context context, List<FreeVipEntity.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_vip, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
        FreeVipEntity.RecordsBean bean = list.get(position);

        // Only the two id-specific checks below set this flag. Every other id keeps the
        // server-provided button word and the active style.
        Boolean flag = false;

        String name = bean.getButtonWord();
        // Id 1000 counts as done once todayCount reaches exchangeCount, so 3 of 3 shows "已兑换". Id
        // 1004 is done after one completion today and shows "已完成".
        switch (bean.getId()){
            case 1000:
                if (bean.getTodayCount() >= bean.getExchangeCount()) {
                    name = "已兑换";
                    flag = true;
                }
                break;
            case 1004:
                if (bean.getTodayCount() >= 1) {
                    name = "已完成";
                    flag = true;
                }
                break;
        }




        holder.tvProcess.setText(name);

        //如果已经完成,按钮背景变成灰色,文字颜色也变成一个浅灰
        if (flag){
            // Both branches set the background and the text color, so a recycled row never keeps
            // the greyed style of a finished task.
            holder.tvProcess.setBackgroundResource(R.drawable.shape_bg_20_button_once_login);
            holder.tvProcess.setTextColor(Color.parseColor("#B8B8B8"));
        } else {
            holder.tvProcess.setBackgroundResource(R.drawable.shape_bg_20_button);
            holder.tvProcess.setTextColor(Color.WHITE);
        }
        // 加载图片
        Glide.with(context)
                .load(bean.getPicUrl())
                .into(holder.ivType);

        // 设置文本内容
        holder.tvName.setText(bean.getTaskName());
        holder.tvInfo.setText(TextUtil.formatRedBracedText(context,bean.getSubhead(),R.color.red));

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is captured at bind time, so it is the row's position as of its
                // last bind.
                onItemClickListener.onItemClick(bean,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

    // 设置点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    // ViewHolder
    public static class VipViewHolder extends RecyclerView.ViewHolder {
        ImageView ivType;
        TextView tvName, tvInfo, tvProcess;

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused for every bind.
            ivType = itemView.findViewById(R.id.iv_type);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvProcess = itemView.findViewById(R.id.tv_process);
        }
    }

    // 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(FreeVipEntity.RecordsBean bean,int position);
    }
}
