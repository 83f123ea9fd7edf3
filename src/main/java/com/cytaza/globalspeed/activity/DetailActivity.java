/*
 * Shows the gold balance passed as the "gold" extra, then requests the gold record list. The
 * RecyclerView gets its layout manager and adapter only when the response arrives.
 */
package com.cytaza.globalspeed.activity;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.GoldDetailAdapter;
import com.cytaza.globalspeed.entity.GoldDetailEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

public class DetailActivity extends BaseSecondActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_gold_detail;
    }

    @Override
    protected String getTitleText() {
        return "金币明细";
    }

    @Override
    protected void initViews() {
        String goldNum = getIntent().getStringExtra("gold");
        TextView mTxtGoldNum = findViewById(R.id.tv_gold_num);
        mTxtGoldNum.setText(goldNum);

        JsonObject jsonObject = new JsonObject();
        // Asks for page 1 with a limit of 100 and never requests further pages, so at most that
        // first page is shown.
        jsonObject.addProperty("limit", 100);
        jsonObject.addProperty("page", 1);
        NetWorkUtils.getGoldDetail(jsonObject, new BaseObserver<GoldDetailEntity>(this) {
            @Override
            public void onSuccess(GoldDetailEntity entity) {
                Log.e("GoldDetail", "" + entity.getCurrent());
                // The list is set up only on success. Because onFail and onError do nothing, a
                // failed request leaves the list empty and shows no message.
                RecyclerView mRvGoldRecord = findViewById(R.id.rv_gold_record);
                GoldDetailAdapter mDetailAdapter = new GoldDetailAdapter(DetailActivity.this, entity.getRecords());
                mRvGoldRecord.setLayoutManager(new LinearLayoutManager(DetailActivity.this));
                mRvGoldRecord.setAdapter(mDetailAdapter);
            }

            @Override
            public void onFail(BaseResponse<GoldDetailEntity> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
