// Stand-in for the share SDK's sign-in callback, as LoginFragment implements it for WeChat sign-in.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /** data: the signed-in user (LoginFragment/LoginBindFragment read openid, unionid, name, profile_image_url). */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
