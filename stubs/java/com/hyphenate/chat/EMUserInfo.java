// Stand-in for the IM SDK's user profile (conversation and member lists use it as their item type,
// filling nickName/avatarUrl/ext themselves). The in-process IM stores no profiles, so fetched
// ones carry just the user id (unset texts are "", as the SDK gives them).
package com.hyphenate.chat;

public class EMUserInfo {
    private String userId;
    private String nickName = "";
    private String avatarUrl = "";
    private String ext = "";
    private int gender;

    public EMUserInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getGender() {
        return gender;
    }
}
