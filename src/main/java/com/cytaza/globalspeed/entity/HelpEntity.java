/*
 * Holds one help entry's title and content, an optional drawable id and an isShow flag.
 */
package com.cytaza.globalspeed.entity;

public class HelpEntity {

    private String title;
    private String content;
    private int officialAccountPic;
    /**
     * Starts false under both constructors; only setShow changes it.
     */
    private boolean isShow;

    /**
     * This constructor leaves officialAccountPic at 0, which is never a valid Android resource id,
     * so callers can test for 0.
     */
    public HelpEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public HelpEntity(String title, String content, int officialAccountPic) {
        this.title = title;
        this.content = content;
        this.officialAccountPic = officialAccountPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOfficialAccountPic() {
        return officialAccountPic;
    }

    public void setOfficialAccountPic(int officialAccountPic) {
        this.officialAccountPic = officialAccountPic;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
