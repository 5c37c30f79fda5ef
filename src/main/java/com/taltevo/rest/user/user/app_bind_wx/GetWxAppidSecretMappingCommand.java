/*
 * Request with a mobile id and a namespace id, both marked @NotNull so Bean Validation rejects the
 * command when either is missing.
 */
package com.taltevo.rest.user.user.app_bind_wx;

import javax.validation.constraints.NotNull;

public class GetWxAppidSecretMappingCommand {
	@NotNull
	private Long mobileId;
	
	@NotNull
	private Integer namespaceId;

	public Long getMobileId() {
		return mobileId;
	}

	public void setMobileId(Long mobileId) {
		this.mobileId = mobileId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
}
