/*
 * Returns the outcome of a form-value import: the parsed sheets, error messages keyed by string,
 * and the id of the import record. Nothing is initialised, so each field is null until set, and a
 * null errorMessages is not the same as an empty map.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class ImportGeneralFormValuesV2Response {
    /**
     * 通用表单数据
     */
    private List<ImportGeneralFormValuesV2SheetDTO> formValues;

    /**
     * 导入错误信息
     */
    private Map<String, String> errorMessages;

    /**
     * Boxed Long, so it is null when no record id was set.
     */
    private Long importRecordId;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<ImportGeneralFormValuesV2SheetDTO> getFormValues() {
        return formValues;
    }

    public void setFormValues(List<ImportGeneralFormValuesV2SheetDTO> formValues) {
        this.formValues = formValues;
    }

    public Map<String, String> getErrorMessages() {
        return errorMessages;
    }

    public void setErrorMessages(Map<String, String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public Long getImportRecordId() {
        return importRecordId;
    }

    public void setImportRecordId(Long importRecordId) {
        this.importRecordId = importRecordId;
    }
}
