/*
 * Carries the detail of one user authentication form back to a caller: the form's id, a type code,
 * and the form content as a GeneralFormDTO, each set and read through plain accessors.
 */
package com.taltevo.rest.community.admin.user_auth.response;

import com.taltevo.rest.generalformv2.GeneralFormDTO;

public class GetUserAuthFormDetailResponse {
    private Long formId;
    /**
     * A Byte wrapper, so it is null when unset; no meaning for the codes is defined here.
     */
    private Byte authFormType;
    private GeneralFormDTO formDTO;

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Byte getAuthFormType() {
        return authFormType;
    }

    public void setAuthFormType(Byte authFormType) {
        this.authFormType = authFormType;
    }

    public GeneralFormDTO getFormDTO() {
        return formDTO;
    }

    public void setFormDTO(GeneralFormDTO formDTO) {
        this.formDTO = formDTO;
    }
}
