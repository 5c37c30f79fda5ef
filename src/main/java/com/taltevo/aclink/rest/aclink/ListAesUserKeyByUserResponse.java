/*
 * The user's Bluetooth keys as AesUserKeyDTO entries plus one driver string, returned for
 * ListAesUserKeyByUserRequest inside ListAesUserKeyRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListAesUserKeyByUserResponse {
    private List<AesUserKeyDTO> aesUserKeys;
    /**
     * One driver applies to the whole answer, not to each key.
     */
    private String driver;

    public List<AesUserKeyDTO> getAesUserKeys() {
        return aesUserKeys;
    }

    public void setAesUserKeys(List<AesUserKeyDTO> aesUserKeys) {
        this.aesUserKeys = aesUserKeys;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
