package com.taltevo.aclink.rest.aclink.zhaolinfushi;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

/**
 * State block of a Zhaolin reply: Code is a ZhaolinCode, Message its text.
 */
public class ZhaolinStateDTO {
    /**
     * Field names are capitalised as they stand; renaming them may change the JSON keys.
     */
    private Integer Code;
    private String Message;

    public Integer getCode() {
        return Code;
    }

    public void setCode(Integer code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }
}
