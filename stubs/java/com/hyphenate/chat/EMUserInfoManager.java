// Stand-in for the IM SDK's user-profile manager (IMManage.getUsersInfo/fetchUserInfo, the
// conversation pages): a fresh EMUserInfo per requested id, in request order (callers change them).
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMUserInfoManager {
    EMUserInfoManager() {
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callback) {
        EMStore.async(() -> {
            if (!EMClient.getInstance().isLoggedIn()) {
                if (callback != null) {
                    callback.onError(EMStore.USER_NOT_LOGIN, "not logged in");
                }
                return;
            }
            // Each profile carries only its user id; the SDK fills nickname, avatar and the other
            // fields from the server.
            Map<String, EMUserInfo> result = new LinkedHashMap<>();
            if (userIds != null) {
                for (String id : userIds) {
                    if (id != null && !result.containsKey(id)) {
                        EMUserInfo info = new EMUserInfo();
                        info.setUserId(id);
                        result.put(id, info);
                    }
                }
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }
}
