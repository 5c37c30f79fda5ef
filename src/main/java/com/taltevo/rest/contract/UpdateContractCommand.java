/*
 * Carries the input for updating an existing contract: a required id plus the same status,
 * payable-or-receivable type, numbering rule and date fields that CreateContractCommand holds, on
 * top of BaseContractCommand. Wrapper types leave each optional field null when the request omits
 * it, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class UpdateContractCommand extends BaseContractCommand {
    @NotNull
    private Long id;
    private Byte status;
    private Byte payorreceiveContractType;
    private String generateContractNumberRule;
    /**
     * Like the other dates below, this is a bare Long whose unit this class does not fix, so
     * sender and reader must agree on it, as with CreateContractCommand.
     */
    private Long contractChangeEffectDate;

    private Long subleaseDate;
    private Long rentExpansionDate;
    private Long valuationChangeDate;

    /**
     * These end dates pair by name with rentExpansionDate and valuationChangeDate; no ordering
     * between start and end is enforced in this class.
     */
    private Long rentExpansionEndDate;
    private Long valuationChangeEndDate;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
