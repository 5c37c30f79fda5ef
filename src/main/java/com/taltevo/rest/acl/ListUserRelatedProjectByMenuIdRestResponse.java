/*
 * Answer listing projects. Gson reads the declared List<ProjectDTO> type, so each element parses
 * as a ProjectDTO.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ListUserRelatedProjectByMenuIdRestResponse extends RestResponseBase {
    private List<ProjectDTO> response;

    public List<ProjectDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ProjectDTO> response) {
        this.response = response;
    }
}
