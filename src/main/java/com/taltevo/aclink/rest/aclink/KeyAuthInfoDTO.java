/*
 * Built either empty and filled through the setters, or in one step with the two-argument
 * constructor; GetUserKeyInfoResponse.authInfo holds a list of them.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * One row of a key's detail: a title and its text.
 */
public class KeyAuthInfoDTO {
    private String title;
    private String content;

    /**
     * Leaves both fields null.
     */
    public KeyAuthInfoDTO() {
    }

    /**
     * Takes title first, then content; swapped arguments still compile because both are String.
     */
    public KeyAuthInfoDTO(String title, String content) {
        this.title = title;
        this.content = content;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
