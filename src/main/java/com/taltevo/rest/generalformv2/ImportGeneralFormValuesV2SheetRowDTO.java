/*
 * Wraps one imported sheet row as the list of field DTOs read from it; the list is null until set.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ImportGeneralFormValuesV2SheetRowDTO {
    private List<GeneralFormFieldDTO> rowValues;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


    public List<GeneralFormFieldDTO> getRowValues() {
        return rowValues;
    }

    public void setRowValues(List<GeneralFormFieldDTO> rowValues) {
        this.rowValues = rowValues;
    }
}
