/*
 * Id and name of one project, set through setters or by Gson; toString prints the non-null fields
 * as JSON.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * A project (community) the user is related to.
 */
public class ProjectDTO {

    private Long projectId;

    private String projectName;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * A project with id 5 and no name prints {"projectId":5}.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
