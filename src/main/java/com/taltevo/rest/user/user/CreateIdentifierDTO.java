/*
 * Carries an identifier token together with its kind as a raw, nullable byte code, and prints
 * itself as JSON.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CreateIdentifierDTO {
	
    private String identifierToken;
    
    private Byte identifierType;

	public String getIdentifierToken() {
		return identifierToken;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public Byte getIdentifierType() {
		return identifierType;
	}
	public void setIdentifierType(Byte identifierType) {
		this.identifierType = identifierType;
	}
    
	@Override
	public String toString() {
		// Rendering goes through StringHelper.toJsonString rather than a hand-built string.
		return StringHelper.toJsonString(this);
	}
}
