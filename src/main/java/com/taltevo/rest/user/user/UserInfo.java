/*
 * Holds only a boxed Long id; with no toString override, it prints as Object's default.
 */
package com.taltevo.rest.user.user;

public class UserInfo {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
