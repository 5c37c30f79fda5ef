/*
 * Holds the reply to a per-user face photo query: an error type and message, a face-auth flag,
 * upload text, a sync result and two photo lists. Callers fill it through its setters, and
 * toString renders it as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFacialRecognitionPhotoByUserResponse {
	
	private Byte errorType;
	private Byte hasFaceAuth;
	private String errorMsg;
	private String uploadIntro;
	
	// 人脸用户相关信息
	private Byte systemSyncResult;
	/**
	 * Holds FaceRecognitionPhotoDTO elements, a different element type from communityPhotoList
	 * below; the two lists are set independently.
	 */
	private List<FaceRecognitionPhotoDTO> listPhoto;
	
	@ItemType(FacialRecognitionPhotoByUserDTO.class)
	private List<FacialRecognitionPhotoByUserDTO> communityPhotoList;
	
	public Byte getErrorType() {
		return errorType;
	}
	public void setErrorType(Byte errorType) {
		this.errorType = errorType;
	}
	public Byte getHasFaceAuth() {
		return hasFaceAuth;
	}
	public void setHasFaceAuth(Byte hasFaceAuth) {
		this.hasFaceAuth = hasFaceAuth;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getUploadIntro() {
		return uploadIntro;
	}
	public void setUploadIntro(String uploadIntro) {
		this.uploadIntro = uploadIntro;
	}
	public Byte getSystemSyncResult() {
		return systemSyncResult;
	}
	public void setSystemSyncResult(Byte systemSyncResult) {
		this.systemSyncResult = systemSyncResult;
	}
	public List<FaceRecognitionPhotoDTO> getListPhoto() {
		return listPhoto;
	}
	public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
		this.listPhoto = listPhoto;
	}
	public List<FacialRecognitionPhotoByUserDTO> getCommunityPhotoList() {
		return communityPhotoList;
	}
	public void setCommunityPhotoList(List<FacialRecognitionPhotoByUserDTO> communityPhotoList) {
		this.communityPhotoList = communityPhotoList;
	}
	/**
	 * Delegates to StringHelper.toJsonString, so both lists appear as they stand, null if never
	 * set.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
