/*
 * Wraps a list of community posts. Each record has read-only fields, plus setters for the review
 * count, endorse count, endorse flag and expand flag, which are the values changed after loading.
 */
package com.cytaza.globalspeed.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityEntity {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializable, so a record can go to the detail screen as an Intent extra and come back as
     * refresh_data. HomeFragment matches the returned record by uuid to replace its copy in the
     * list.
     */
    public static class RecordsBean implements Serializable {
        private String uuid;
        private String createTime;
        private String content;
        private String pics;
        private int reviewCount;
        private int endorseCount;
        private boolean endorse;
        private int showLine;
        private boolean expand;

        public String getUuid() {
            return uuid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPics() {
            return pics;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public int getEndorseCount() {
            return endorseCount;
        }

        public void setEndorseCount(int endorseCount) {
            this.endorseCount = endorseCount;
        }

        public boolean isEndorse() {
            return endorse;
        }

        public void setEndorse(boolean endorse) {
            this.endorse = endorse;
        }

        public int getShowLine() {
            return showLine;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
