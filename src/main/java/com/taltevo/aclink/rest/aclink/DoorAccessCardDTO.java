/*
 * One access card: its id, the name of the user holding it, and its card number.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessCardDTO {
    private Long id;
    private String userName;
    /**
     * A String, so leading zeros and non-digit characters in a card number are kept as given.
     */
    private String cardNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
