package network.com.networkasync.item;

/**
 * One entry of the ad server's "data" list (ApiResponseHelper.parseBottomResults): its idx, image
 * and link url.
 */
public class BottomResultItem {
    private String idx;
    private String image;
    private String url;

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
