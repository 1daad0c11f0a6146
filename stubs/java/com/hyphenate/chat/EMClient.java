// Stand-in for the IM SDK's entry point (IMManage, the conversation pages; init/login/logout are
// for the app's IMHelper). It is an in-process IM: users, conversations, messages, groups, contacts
// and the blacklist live in memory (EMStore); nothing leaves the process.
//   EMClient.getInstance().init(context);
//   EMClient.getInstance().login(userId, password, callback);  // first login of a user id sets its password
//   EMClient.getInstance().logout(callback);
//   EMClient.getInstance().isLoggedIn(); getCurrentUser();     // "" when nobody is logged in
//   chatManager(), groupManager(), contactManager(), userInfoManager() act for the logged-in user.
// Callbacks (EMCallBack, EMValueCallBack) run on the IM's worker thread; message listeners run on
// the main thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private volatile Context context;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Must come before login. */
    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * Logs a user in. The first login of a user id registers it with that password; later logins
     * must give the same password. Logging in while another user is logged in fails (log out first);
     * logging in again as the same user succeeds.
     */
    public void login(String userName, String password, EMCallBack callback) {
        EMStore.async(() -> {
            int code = 0;
            String error = null;
            synchronized (EMStore.LOCK) {
                if (context == null) {
                    code = EMStore.GENERAL_ERROR;
                    error = "EMClient.init was not called";
                } else if (userName == null || userName.trim().isEmpty()) {
                    code = EMStore.INVALID_USER_NAME;
                    error = "invalid user name";
                } else if (password == null || password.isEmpty()) {
                    code = EMStore.INVALID_PASSWORD;
                    error = "invalid password";
                } else if (currentUser != null && !currentUser.equals(userName)) {
                    code = EMStore.USER_ALREADY_LOGIN;
                    error = "another user is already logged in: " + currentUser;
                } else {
                    EMStore.Account account = EMStore.account(userName);
                    // Unlike the SDK, where logging in as an unknown user fails, an unknown id is
                    // registered here with the password it first logs in with.
                    if (account.password == null) {
                        account.password = password;
                    }
                    if (account.password.equals(password)) {
                        currentUser = userName;
                    } else {
                        code = EMStore.USER_AUTHENTICATION_FAILED;
                        error = "wrong password";
                    }
                }
            }
            if (callback == null) {
                return;
            }
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, error);
            }
        });
    }

    /** Logs the current user out; succeeds also when nobody is logged in. */
    public void logout(EMCallBack callback) {
        EMStore.async(() -> {
            synchronized (EMStore.LOCK) {
                currentUser = null;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /** The logged-in user id, or "" when nobody is logged in. */
    public String getCurrentUser() {
        String user = currentUser;
        return user == null ? "" : user;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /** The logged-in user id, or null. */
    String user() {
        return currentUser;
    }

    /** The logged-in user's account; a throwaway empty one when nobody is logged in. */
    EMStore.Account account() {
        String user = currentUser;
        return user == null ? new EMStore.Account("") : EMStore.account(user);
    }

    /** The logged-in user's account, or an error for calls that need the "server". */
    EMStore.Account requireAccount() throws HyphenateException {
        String user = currentUser;
        if (user == null) {
            throw EMStore.error(EMStore.USER_NOT_LOGIN, "not logged in");
        }
        return EMStore.account(user);
    }
}
