/*
 * Holds one QR code record for a door: door and record ids, community, room and door codes, a
 * validity window, a use count, a state byte, a door type and an open time. Field and accessor
 * names keep their snake_case form, so renaming a field changes the accessor names that callers
 * and any bean-based mapping rely on. toString renders the record as JSON through JsonHelper.
 */
package com.taltevo.aclink.rest.aclink.anjubao;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class AnjubaoQrCode {
    private String door_id;
    private String id;
    private String community_code;
    private String room_code;
    
    private String door_code;
    
    /**
     * start_date, end_date and open_time are kept as raw strings; nothing here parses or compares
     * them, so their format is whatever the producer supplies.
     */
    private String start_date;
    private String end_date;
    /**
     * code_count and door_type are boxed Integers and stay null until set, so unboxing them
     * without a check throws NullPointerException.
     */
    private Integer code_count;
    /**
     * The state byte can be turned into a QrCodeState with QrCodeState.fromCode; values outside 1
     * to 3, or null, map to null there.
     */
    private Byte state;
    private Integer door_type;
    private String open_time;
    
    
	public String getDoor_id() {
		return door_id;
	}
	public void setDoor_id(String door_id) {
		this.door_id = door_id;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCommunity_code() {
		return community_code;
	}
	public void setCommunity_code(String community_code) {
		this.community_code = community_code;
	}
	public String getRoom_code() {
		return room_code;
	}
	public void setRoom_code(String room_code) {
		this.room_code = room_code;
	}
	public String getDoor_code() {
		return door_code;
	}
	public void setDoor_code(String door_code) {
		this.door_code = door_code;
	}
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public Integer getCode_count() {
		return code_count;
	}
	public void setCode_count(Integer code_count) {
		this.code_count = code_count;
	}
	public Byte getState() {
		return state;
	}
	public void setState(Byte state) {
		this.state = state;
	}
	public Integer getDoor_type() {
		return door_type;
	}
	public void setDoor_type(Integer door_type) {
		this.door_type = door_type;
	}
	public String getOpen_time() {
		return open_time;
	}
	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}
	/**
	 * Delegates to JsonHelper.toJson, which reads the current field values.
	 */
	@Override
	public String toString() {
		return JsonHelper.toJson(this);
	}
}
