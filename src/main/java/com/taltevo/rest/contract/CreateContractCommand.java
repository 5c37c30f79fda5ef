/*
 * Carries the input for creating a contract, adding to whatever BaseContractCommand holds a
 * contract id, a status, a payable-or-receivable type code, a numbering rule and several dates.
 * All fields are wrapper types, so each stays null when the request leaves it out, and toString
 * renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

public class CreateContractCommand extends BaseContractCommand {
    private Long contractId;
    private Byte status;
    private Byte payorreceiveContractType;
    private String generateContractNumberRule;
    /**
     * The date fields are bare Long values whose unit and time zone this class does not fix, so
     * the sender and the reader must agree on them.
     */
    private Long contractChangeEffectDate;

    private Long subleaseDate;
    private Long rentExpansionDate;
    private Long valuationChangeDate;

    /**
     * Each end date pairs by name with a start date above (rentExpansionDate,
     * valuationChangeDate); no ordering between start and end is enforced in this class.
     */
    private Long rentExpansionEndDate;
    private Long valuationChangeEndDate;


    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getPayorreceiveContractType() {
        return payorreceiveContractType;
    }

    public void setPayorreceiveContractType(Byte payorreceiveContractType) {
        this.payorreceiveContractType = payorreceiveContractType;
    }

    public String getGenerateContractNumberRule() {
        return generateContractNumberRule;
    }

    public void setGenerateContractNumberRule(String generateContractNumberRule) {
        this.generateContractNumberRule = generateContractNumberRule;
    }

    public Long getContractChangeEffectDate() {
        return contractChangeEffectDate;
    }

    public void setContractChangeEffectDate(Long contractChangeEffectDate) {
        this.contractChangeEffectDate = contractChangeEffectDate;
    }

    public Long getSubleaseDate() {
        return subleaseDate;
    }

    public void setSubleaseDate(Long subleaseDate) {
        this.subleaseDate = subleaseDate;
    }

    public Long getRentExpansionDate() {
        return rentExpansionDate;
    }

    public void setRentExpansionDate(Long rentExpansionDate) {
        this.rentExpansionDate = rentExpansionDate;
    }

    public Long getValuationChangeDate() {
        return valuationChangeDate;
    }

    public void setValuationChangeDate(Long valuationChangeDate) {
        this.valuationChangeDate = valuationChangeDate;
    }

    public Long getRentExpansionEndDate() {
        return rentExpansionEndDate;
    }

    public void setRentExpansionEndDate(Long rentExpansionEndDate) {
        this.rentExpansionEndDate = rentExpansionEndDate;
    }

    public Long getValuationChangeEndDate() {
        return valuationChangeEndDate;
    }

    public void setValuationChangeEndDate(Long valuationChangeEndDate) {
        this.valuationChangeEndDate = valuationChangeEndDate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
