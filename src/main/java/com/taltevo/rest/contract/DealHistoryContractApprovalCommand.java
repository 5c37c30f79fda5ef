/*
 * Holds the fields of a contract approval request: a contract given by a single id or by a string
 * of ids, codes for bill item status, contract type, modify flag and status, plus a scheme, a
 * module and a namespace. Only namespaceId carries a validation constraint, and toString renders
 * the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DealHistoryContractApprovalCommand {
    /**
     * Byte wrapper codes like this one stay null when omitted; their meanings are not defined in
     * this class.
     */
    private Byte billItemStatus;
    private Long schemeId;
    private Byte contractType;

    private Byte modifyFlag;
    private Long contractId;
    /**
     * The ids arrive as one String beside the single contractId; this class does not parse it, so
     * its format is settled by the code that reads it.
     */
    private String contractIds;
    private Byte status;
    private Long moduleId;

    @NotNull
    private Integer namespaceId;

    public Byte getBillItemStatus() {
        return billItemStatus;
    }

    public void setBillItemStatus(Byte billItemStatus) {
        this.billItemStatus = billItemStatus;
    }

    public Long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    public Byte getContractType() {
        return contractType;
    }

    public void setContractType(Byte contractType) {
        this.contractType = contractType;
    }

    public Byte getModifyFlag() {
        return modifyFlag;
    }

    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractIds() {
        return contractIds;
    }

    public void setContractIds(String contractIds) {
        this.contractIds = contractIds;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
