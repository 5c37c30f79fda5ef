/*
 * Holds a community's id, name and type as nullable boxed values. CommunityHelper stores it in
 * preferences as Gson JSON, so these field names are the keys of the stored data.
 */
package com.taltevo.android.modual.address.standard;

public class CommunityModel {
    private Long id;
    private String name;
    private Byte type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
