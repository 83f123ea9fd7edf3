/*
 * Builds a fixed in-memory list of BankListBean entries, each holding a display name, a short code
 * and an integer support type. Every call creates new beans in a new list, so callers can change
 * the result without affecting later calls. The entries keep the order in which they are written.
 */
package com.cytaza.globalspeed.util;

import com.cytaza.globalspeed.entity.BankListBean;

import java.util.ArrayList;
import java.util.List;

public class BankDataGenerator {
    
    /**
     * Returns 28 entries in a new ArrayList. Code HBRCC appears twice with different names, so a
     * lookup by code that stops at the first match finds 河北农信.
     */
    public static List<BankListBean> generateBankList() {
        List<BankListBean> bankList = new ArrayList<>();
        
        // ArrayList keeps insertion order, so any consumer iterating the list sees the banks in
        // exactly this sequence, grouped as laid out.
        bankList.add(createBankBean("中国建设银行", "CCB", 1));
        bankList.add(createBankBean("中国工商银行", "ICBC", 1));
        bankList.add(createBankBean("中国银行", "BOC", 2));
        bankList.add(createBankBean("招商银行", "CMB", 1));
        bankList.add(createBankBean("广发银行", "CGB", 1));
        bankList.add(createBankBean("交通银行", "COMM", 1));
        bankList.add(createBankBean("中信银行", "CITIC", 1));
        bankList.add(createBankBean("中国邮政储蓄银行", "PSBC", 1));
        bankList.add(createBankBean("平安银行", "PAB", 1));
        bankList.add(createBankBean("中国农业银行", "ABC", 1));
        
        bankList.add(createBankBean("北京银行", "BJB", 2));
        bankList.add(createBankBean("北京农商银行", "BJRCB", 1));
        bankList.add(createBankBean("渤海银行", "CBHB", 2));
        bankList.add(createBankBean("中国光大银行", "CEB", 1));
        bankList.add(createBankBean("中国民生银行", "CMBC", 1));
        bankList.add(createBankBean("河北农信", "HBRCC", 2));
        bankList.add(createBankBean("华夏银行", "HXB", 1));
        bankList.add(createBankBean("杭州银行", "HZCB", 1));
        bankList.add(createBankBean("江苏银行", "JSBC", 1));
        bankList.add(createBankBean("青岛银行", "QDCCB", 1));
        bankList.add(createBankBean("上海浦东发展银行", "SPDB", 1));
        bankList.add(createBankBean("山西银行", "SXB", 2));
        bankList.add(createBankBean("西安银行", "XAB", 3));
        bankList.add(createBankBean("广西北部湾银行", "GBGB", 3));
        bankList.add(createBankBean("盛京银行", "SJB", 2));
        
        bankList.add(createBankBean("东莞农村商业银行", "DRCB", 1));
        bankList.add(createBankBean("广东省农村信用社联合社", "GDRCC", 1));
        bankList.add(createBankBean("河北省农村信用社", "HBRCC", 2));
        
        return bankList;
    }
    
    /**
     * Fills the three fields through setters only; any other BankListBean fields keep their
     * defaults.
     */
    private static BankListBean createBankBean(String bankName, String bankCode, int bankSupportType) {
        BankListBean bankBean = new BankListBean();
        bankBean.setBankName(bankName);
        bankBean.setBankCode(bankCode);
        bankBean.setBankSupportType(bankSupportType);
        return bankBean;
    }
}
