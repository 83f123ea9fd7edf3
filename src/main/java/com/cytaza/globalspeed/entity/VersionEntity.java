package com.cytaza.globalspeed.entity;

/**
 * Holds the server's version answer: a download link, renewVersion (which SettingActivity compares
 * part by part with the local version name), and a nested notice with heading, subtitle and
 * content.
 */
public class VersionEntity {
    private String downloadLink;
    private String renewVersion;
    private RenewNoticeBean renewNotice;

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getRenewVersion() {
        return renewVersion;
    }

    public RenewNoticeBean getRenewNotice() {
        return renewNotice;
    }

    public static class RenewNoticeBean {
        private String heading;
        private String subtitle;
        private String content;

        public String getHeading() {
            return heading;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getContent() {
            return content;
        }
    }
}
