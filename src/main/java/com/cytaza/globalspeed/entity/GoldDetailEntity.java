/*
 * Holds a current int and a list of records, each pairing a task name with a coin amount, all with
 * getters only.
 */
package com.cytaza.globalspeed.entity;

import java.util.List;

public class GoldDetailEntity {
    private int current;
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String taskName;
        private int goldCoin;

        public String getTaskName() {
            return taskName;
        }

        public int getGoldCoin() {
            return goldCoin;
        }
    }
}
