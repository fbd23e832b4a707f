/*
 * Data for one grid tile: the tone background and the icon as resource ids, which ToneGridAdapter
 * sets on the image view, plus the title shown under it.
 */
package com.zd.videocut.bean;

public class MeiziTu {
    private int toneIcon;
    private int icon;
    private String title;
    private String url;

    public int getToneIcon() {
        return toneIcon;
    }

    public void setToneIcon(int toneIcon) {
        this.toneIcon = toneIcon;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
