/*
 * Maps each export kind to a fixed string code, and fromCode maps a code back to its constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum ExportParamKeyEnum {
	ACLINK_LOG_EXPORT("aclinkLogExport"),
	TEMP_AUTH_LOG_EXPORT("tempAuthLogExport"),
	ACLINK_USERS_EXPORT("aclinkUsersExport"),
	ACLINK_VIP_EXPORT("aclinkVipExport"),
	FORMAL_AUTH_LOG_EXPORT("formalAuthLogExport"),
	VISITOR_AUTH_EXPORT("visitorAuthsExport"),
	PASS_USERS_EXPORT("passUsersExport");
	
	private String code;

	private ExportParamKeyEnum(String code) {
		this.code = code;
	}
	
	/**
	 * Scans the constants in declaration order using String.equals, so an unknown or null code
	 * returns null rather than throwing.
	 */
	public static ExportParamKeyEnum fromCode(String type){
		
		for(ExportParamKeyEnum epke: ExportParamKeyEnum.values()){
			if(epke.getCode().equals(type)){
				return epke;
			}
		}
		return null;
	}
	
	

	public String getCode() {
		return code;
	}
	
	/**
	 * Returns one fixed type name that all the constants share; it is not the code of any single
	 * constant.
	 */
	public static String getExportParamKeyType(){
		return "aclinkExportParamKeyType";
	}

}
