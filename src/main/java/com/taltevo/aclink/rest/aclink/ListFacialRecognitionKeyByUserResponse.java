/*
 * Holds one page of AesUserKeyDTO entries from the facial-recognition key listing, with
 * nextPageAnchor as the cursor for the following call.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListFacialRecognitionKeyByUserResponse {
    private List<AesUserKeyDTO> aesUserKeys;
    /**
     * Goes back as pageAnchor of the next ListFacialRecognitionKeyByUserCommand; it may be null,
     * so check it before unboxing.
     */
    private Long nextPageAnchor;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public void setAesUserKeys(List<AesUserKeyDTO> aesUserKeys) {
        this.aesUserKeys = aesUserKeys;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
