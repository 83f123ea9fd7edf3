/*
 * Data holder for a gold-coin balance plus a list of task records. Each RecordsBean carries one
 * task's id, name, coin amount, counters, image URL and button text, all read and written through
 * plain accessors with no checks.
 */
package com.cytaza.globalspeed.entity;

import java.util.List;

public class FreeVipEntity {

    /**
     * The balance is a String while each record's goldCoin is an int, so comparing them needs
     * parsing first.
     */
    private String userOwnGoldCoin;
    /**
     * Stays null until setRecords is called, and the getter returns the stored list itself, so
     * callers edit this object's list.
     */
    private List<RecordsBean> records;

    public String getUserOwnGoldCoin() {
        return userOwnGoldCoin;
    }

    public void setUserOwnGoldCoin(String userOwnGoldCoin) {
        this.userOwnGoldCoin = userOwnGoldCoin;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so records can be created without a FreeVipEntity instance.
     */
    public static class RecordsBean {

        private int id;
        private String taskName;
        private int goldCoin;
        /**
         * exchangeCount and todayCount are separate int counters, and each reads 0 until set.
         */
        private int exchangeCount;
        private int gainOrLoss;
        private String picUrl;
        private String buttonWord;
        private String subhead;
        private int todayCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public int getExchangeCount() {
            return exchangeCount;
        }

        public void setExchangeCount(int exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        public int getGainOrLoss() {
            return gainOrLoss;
        }

        public void setGainOrLoss(int gainOrLoss) {
            this.gainOrLoss = gainOrLoss;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getButtonWord() {
            return buttonWord;
        }

        public void setButtonWord(String buttonWord) {
            this.buttonWord = buttonWord;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }
    }
}
