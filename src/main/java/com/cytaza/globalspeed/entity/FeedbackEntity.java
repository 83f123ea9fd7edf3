/*
 * Wraps a list of feedback records, each holding a phone number, a creation time and the content
 * as strings with getters only.
 */
package com.cytaza.globalspeed.entity;

import java.util.List;

public class FeedbackEntity {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String userPhone;
        private String createTime;
        private String content;

        public String getUserPhone() {
            return userPhone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
