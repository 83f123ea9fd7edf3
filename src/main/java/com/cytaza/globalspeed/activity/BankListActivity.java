/*
 * Bank picker that lists generated banks, filters them by name when the search label is tapped,
 * and returns the tapped bank to the caller as the "BankData" result extra. mList holds the full
 * data and mFilteredList is the list the adapter shows. Filtering clears and refills mFilteredList
 * in place and then notifies the adapter.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.adapter.BankAdapter;
import com.cytaza.globalspeed.entity.BankListBean;
import com.cytaza.globalspeed.util.BankDataGenerator;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseSecondActivity {

    private BankAdapter mAdapter;

    private RecyclerView mRvBank;
    private EditText mEtBankSearch;

    private TextView mTvSearch;

    private List<BankListBean> mList = new ArrayList<>();
    private List<BankListBean> mFilteredList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected String getTitleText() {
        return "选择银行卡";
    }

    @Override
    protected void initViews() {
        mEtBankSearch = findViewById(R.id.et_bank_search);
        mTvSearch = findViewById(R.id.tv_search);
        mRvBank = findViewById(R.id.rv_bank);

        mList = BankDataGenerator.generateBankList();
        // Given its own generateBankList result rather than the mList reference, because the
        // search handler clears this list before refilling it from mList.
        mFilteredList = BankDataGenerator.generateBankList();

        mAdapter = new BankAdapter(mFilteredList);
        mRvBank.setAdapter(mAdapter);
        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Reads from the displayed list, so after a search the position points to the filtered
            // bank, not an entry in the full list.
            intent.putExtra("BankData", mFilteredList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        mTvSearch.setOnClickListener(v -> {
            // 获取搜索关键字
            String query = mEtBankSearch.getText().toString().trim().toLowerCase();
            // 清空过滤后的列表
            mFilteredList.clear();
            if (query.isEmpty()) {
                // 如果搜索框为空,显示原始列表
                mFilteredList.addAll(mList);
            } else {
                // 过滤银行列表
                for (BankListBean bank : mList) {
                    // Matching is by case-insensitive substring: a query " CHINA " is trimmed and
                    // lowercased to "china" and matches any bank name containing it in any case.
                    if (bank.getBankName().toLowerCase().contains(query)) {
                        mFilteredList.add(bank);
                    }
                }
            }
            // A search with no matches shows a toast and restores the full list instead of leaving
            // the view empty.
            if (mFilteredList.isEmpty()) {
                Toast.makeText(this, "未找到相关银行", Toast.LENGTH_SHORT).show();
                mFilteredList.addAll(mList);
            }
            mAdapter.notifyDataSetChanged();
        });
    }
}
