/*
 * Maps custom field types to their string codes and back. The first nine constants reuse the codes
 * of the matching GeneralFormFieldType constants, and the rest declare literal codes in mixed
 * casing. fromCode scans values() in declaration order and returns the first exact match, or null
 * if none matches.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormV2FieldCustomType {

    // 请假
    ASK_FOR_LEAVE(GeneralFormFieldType.ASK_FOR_LEAVE.getCode()),
    // 销假
    CANCEL_FOR_LEAVE(GeneralFormFieldType.CANCEL_FOR_LEAVE.getCode()),
    // 出差
    BUSINESS_TRIP(GeneralFormFieldType.BUSINESS_TRIP.getCode()),
    // 加班
    OVERTIME(GeneralFormFieldType.OVERTIME.getCode()),
    // 外出
    GO_OUT(GeneralFormFieldType.GO_OUT.getCode()),
    // 异常上下班打卡
    ABNORMAL_PUNCH(GeneralFormFieldType.ABNORMAL_PUNCH.getCode()),
    // 员工入职申请
    EMPLOY_APPLICATION(GeneralFormFieldType.EMPLOY_APPLICATION.getCode()),
    // 员工离职申请
    DISMISS_APPLICATION(GeneralFormFieldType.DISMISS_APPLICATION.getCode()),
    //调休
    EXCHANGE(GeneralFormFieldType.EXCHANGE.getCode()),

    // 费用结算
    CHARGE_SETTLED("ChargeSettled"),

    // 租赁计价规则
    PRICE_RULES("PriceRules"),

    // 合同押金结算
    CONTRACT_DEPOSITSETTLED("ContractDepositSettled"),

    // 合同押金明细
    ASSET_DEPOSITDETAIL("assetDepositDetail"),

    // 文档
    CONTRACT_DOCUMENTS("contractDocuments"),

    // 附件
    ATTACHMENTS("attachments"),

    // 服务联盟结算合同
    SERVICE_ALLIANCE_CONTRACT_COMPONENT("SERVICE_ALLIANCE_CONTRACT_COMPONENT"),

    ;
    /**
     * Set once in the constructor and not changed afterwards.
     */
    private String code;

    GeneralFormV2FieldCustomType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static GeneralFormV2FieldCustomType fromCode(String code) {
        for (GeneralFormV2FieldCustomType type : GeneralFormV2FieldCustomType.values()) {
            // StringUtils.equals is null-safe and case-sensitive, so fromCode("chargeSettled")
            // returns null and only "ChargeSettled" yields CHARGE_SETTLED.
            if (StringUtils.equals(type.getCode(), code)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // toString does not return the constant name; name() still does, and getCode() gives the
        // code.
        return StringHelper.toJsonString(this);
    }
}
