/*
 * The videos as one list of AclinkCameraVideoDTO, with no anchor field, unlike the paged answers
 * in this package.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class ListCurrentVideoResponse {
    private List<AclinkCameraVideoDTO> videos;

    public List<AclinkCameraVideoDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<AclinkCameraVideoDTO> videos) {
        this.videos = videos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
