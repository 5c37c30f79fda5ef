package com.taltevo.android.base.bean;

/**
 * What a {@link com.taltevo.android.base.navigationbar.BaseToolbar} shows: its type, title,
 * subtitle and whether the title opens a drop-down box.
 */
public class Parameter {
    /**
     * BaseToolbar.setParameter reads only the title and subtitle, not type or dropDownBox.
     */
    private int type;
    private String title;
    /**
     * An empty subtitle is shown as no subtitle.
     */
    private String subtitle;
    private boolean dropDownBox;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isDropDownBox() {
        return dropDownBox;
    }

    public void setDropDownBox(boolean dropDownBox) {
        this.dropDownBox = dropDownBox;
    }
}
