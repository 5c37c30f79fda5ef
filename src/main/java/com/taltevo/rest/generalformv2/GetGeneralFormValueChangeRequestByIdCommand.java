/*
 * Request bean that carries the id of a form-value change request, along with optional business
 * data and a fill flag.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormValueChangeRequestByIdCommand {
    /**
     * Enforced only where bean validation runs; the setter itself accepts null.
     */
    @NotNull
    private Long Id;

    private String businessData;

    private Byte businessVariableFillFlag;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        // The field is spelled Id but the accessors are getId and setId, so the bean property is
        // id.
        Id = id;
    }

    public String getBusinessData() {
        return businessData;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }
}
