// Stand-in for the share SDK's WeChat mini-program card, as SxShare fills it: fallback web URL,
// page path, mini-program original id, thumbnail, title and description. It keeps what was set.
package com.umeng.socialize.media;

public class UMMin {
    private final String webUrl;
    private String path;
    private String userName;
    private UMImage thumb;
    private String title;
    private String description;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "UMMin(" + title + ", " + path + ")";
    }
}
