/*
 * Wraps a list of comment records holding author name, avatar, member type, status, time and
 * content. The avatar getter converts the stored code instead of returning it raw.
 */
package com.cytaza.globalspeed.entity;

import java.util.List;

public class CommentEntity {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private int status;
        private boolean recognitizeUser;
        private int avatarType;
        private String userName;
        private String createTime;
        private String content;
        private int memberType;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public boolean isRecognitizeUser() {
            return recognitizeUser;
        }

        /**
         * The avatar code mapped to its drawable, as LoginEntity.getAvatarType does.
         */
        public int getAvatarType() {
            // A new LoginEntity is built on each call and then dropped, with only its avatar field
            // set. Its getAvatarType mapping therefore has to depend on nothing else in
            // LoginEntity.
            LoginEntity entity = new LoginEntity();
            entity.setAvatarType(avatarType);
            return entity.getAvatarType();
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getMemberType() {
            return memberType;
        }
    }
}
