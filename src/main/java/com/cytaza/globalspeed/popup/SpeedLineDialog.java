/*
 * A cancelable dialog that lists lines vertically using SpeedLineAdapter. A tap marks that row as
 * the only selected one and refreshes the list. One second later it passes the entry to the
 * listener and closes. The caller's list is changed in place, so its selected flags keep the
 * choice.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.SpeedLineAdapter;
import com.cytaza.globalspeed.entity.SpeedLineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 加速线路选择弹窗
 */
public class SpeedLineDialog extends AlertDialog {

    /**
     * The empty initial list is always replaced by the constructor argument, so the caller's own
     * list is what gets changed.
     */
    private List<SpeedLineEntity> mList = new ArrayList<>();
    private OnSureListener mOnSureListener;
    /**
     * The most recently tapped entry, read by the delayed task; if two taps land within the delay,
     * both tasks report the later entry.
     */
    SpeedLineEntity mSpeedLineEntity;

    public SpeedLineDialog(@NonNull Context context, List<SpeedLineEntity> list, OnSureListener listener) {
        super(context);
        this.mList = list;
        this.mOnSureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_speed_line);

        setCancelable(true);

        RecyclerView lineRecyclerView = findViewById(R.id.line_recyclerview);

        SpeedLineAdapter adapter = new SpeedLineAdapter(mList);
        lineRecyclerView.setAdapter(adapter);
        // A vertical LinearLayoutManager is set here; the rows are laid out by it.
        lineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: with three lines and position 2, the flags become false,
                // false, true, and the third entry is stored.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(position).setSelected(true);
                        mSpeedLineEntity = mList.get(position);
                    } else {
                        mList.get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The Handler binds to the looper of the click's thread, which is the UI thread,
                // and the 1000 ms delay keeps the new check mark visible before the dialog closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This still runs if the dialog was closed with back during the delay, so
                        // the listener is called anyway.
                        mOnSureListener.sure(mSpeedLineEntity);
                        dismiss();
                    }
                }, 1000);

            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the transparent background takes effect here, letting the dialog_speed_line layout
        // draw its own shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public interface OnSureListener {
        void sure(SpeedLineEntity speedLineEntity);
    }

}
