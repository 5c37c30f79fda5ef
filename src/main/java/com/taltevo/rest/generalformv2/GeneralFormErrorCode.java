/*
 * Groups the numeric error codes used under the GeneralFormV2 scope as constants on an interface,
 * so each one is implicitly public, static and final.
 */
package com.taltevo.rest.generalformv2;

public interface GeneralFormErrorCode {
    String SCOPE = "GeneralFormV2";
    int ERROR_FORM_INVALID_PARAMETER = 10001;
    int ERROR_FORM_NOT_EXISTS = 10002;
    int ERROR_FORM_NAME_EXISTS = 10003;
    int ERROR_FORM_PRINT_TEMPLATE_NOT_FOUND = 10004;
    int ERROR_FORM_PRINT_TEMPLATE_IS_EXISTS= 10005;

    int ERROR_FORM_SEARCH_FROMVALUES_FAILED=10006;
    int ERROR_FORM_SYNC_TO_ES=10007;

    int ERROR_FORM_NOT_NEWEST=10008;

    int ERROR_EXPORT_VALUE=10009;

    int ERROR_EXPORT_FORM=10010;

    int ERROR_GET_TEMPLATE_FILE=10011;

    int ERROR_PROCESS_FLOW_CONTENT=10012;

    int ERROR_FLOW_DUMP_IS_NULL=10013;

    /**
     * Codes from 20001 form a block separate from 10001 to 10013, and every number in this
     * interface is distinct.
     */
    int ERROR_IMPORT_STRUCTURE=20001;

    int ERROR_IMPORT_NULL=20002;

}
