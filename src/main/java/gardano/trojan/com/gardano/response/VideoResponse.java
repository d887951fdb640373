/*
 * Parses a video-detail reply into flat fields by reading STS, MSG and DAT.video and copying each
 * optional key into its own field. The two keys ending in _yn become booleans, and the rest stay
 * strings. Parsing happens once in the constructor. Callers then check isSuccess before using the
 * getters, which return null for any key the reply lacked or that was not reached before an error.
 */
package gardano.trojan.com.gardano.response;

import org.json.JSONObject;

public class VideoResponse {
    private boolean success = false;
    private String message = null;
    private int status = 0;

    /**
     * Both flags default to false, so an absent bookmark_yn or rating_yn reads the same as a value
     * other than Y.
     */
    private boolean bookmarked = false;
    private String code = null;
    private String idx = null;
    private String length = null;
    private String modDate = null;
    private String orientation = null;
    private String providerIdx = null;
    private String regDate = null;
    private String thumb = null;
    private String title = null;
    private String view = null;
    private boolean ratingEnabled = false;
    private String mobileWebUrl = null;
    /**
     * Filled from the key named video inside the video object, not from a key containing url.
     */
    private String videoUrl = null;

    public VideoResponse(String responseJSON) {
        if (responseJSON != null) {
            try {
                JSONObject jsonRoot = new JSONObject(responseJSON);
                if (jsonRoot != null) {
                    // Only STS equal to 999 counts as success; any other status skips DAT, leaving
                    // every video field at its default.
                    success = jsonRoot.getInt("STS") == 999;
                    status = jsonRoot.getInt("STS");
                    message = jsonRoot.getString("MSG");
                    if (success) {
                        JSONObject jsonData = jsonRoot.getJSONObject("DAT");
                        if (jsonData != null) {
                            JSONObject jsonVideo = jsonData.getJSONObject("video");
                            if (jsonVideo != null) {
                                if (jsonVideo.has("bookmark_yn")) {
                                    // The comparison is exact and case-sensitive: Y gives true,
                                    // while y or N give false.
                                    bookmarked = jsonVideo.getString("bookmark_yn").equals("Y");
                                }
                                // Keys are read in this order, and a failing read sends control to
                                // the catch, so fields above it are set and fields below stay null
                                // or false.
                                if (jsonVideo.has("code")) {
                                    code = jsonVideo.getString("code");
                                }
                                if (jsonVideo.has("idx")) {
                                    idx = jsonVideo.getString("idx");
                                }
                                if (jsonVideo.has("length")) {
                                    length = jsonVideo.getString("length");
                                }
                                if (jsonVideo.has("moddt")) {
                                    modDate = jsonVideo.getString("moddt");
                                }
                                if (jsonVideo.has("orientation")) {
                                    orientation = jsonVideo.getString("orientation");
                                }
                                if (jsonVideo.has("provider_idx")) {
                                    providerIdx = jsonVideo.getString("provider_idx");
                                }
                                if (jsonVideo.has("regdt")) {
                                    regDate = jsonVideo.getString("regdt");
                                }
                                if (jsonVideo.has("thumb")) {
                                    thumb = jsonVideo.getString("thumb");
                                }
                                if (jsonVideo.has("title")) {
                                    title = jsonVideo.getString("title");
                                }
                                if (jsonVideo.has("view")) {
                                    view = jsonVideo.getString("view");
                                }
                                if (jsonVideo.has("rating_yn")) {
                                    ratingEnabled = jsonVideo.getString("rating_yn").equals("Y");
                                }
                                if (jsonVideo.has("mobile_web_url")) {
                                    mobileWebUrl = jsonVideo.getString("mobile_web_url");
                                }
                                if (jsonVideo.has("video")) {
                                    videoUrl = jsonVideo.getString("video");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A parse error is printed and swallowed. success may already be true at this
                // point, so a true isSuccess does not guarantee the video fields were read.
                e.printStackTrace();
            }
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getIdx() {
        return idx;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
