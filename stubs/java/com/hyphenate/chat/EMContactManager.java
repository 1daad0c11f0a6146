// Stand-in for the IM SDK's contact manager (IMManage: friends and the blacklist), acting for the
// logged-in user. Friendship is mutual: addContact makes both users contacts (what accepting a
// friend request does; the app has no request flow of its own), deleteContact undoes it for both.
// The blacklist stops the blacklisted user's chat messages reaching this user; with bothWay, this
// user's messages do not reach him either.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    EMContactManager() {
    }

    public void aysncGetAllContactsFromServer(EMValueCallBack<List<String>> callback) {
        EMStore.async(() -> {
            List<String> contacts;
            try {
                contacts = getAllContactsFromServer();
            } catch (HyphenateException e) {
                if (callback != null) {
                    callback.onError(e.getErrorCode(), e.getMessage());
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(contacts);
            }
        });
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        EMStore.Account account = EMClient.getInstance().requireAccount();
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(account.contacts);
        }
    }

    public List<String> getContactsFromLocal() {
        EMStore.Account account = EMClient.getInstance().account();
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(account.contacts);
        }
    }

    /** Makes the logged-in user and username contacts of each other. */
    public void addContact(String username) throws HyphenateException {
        EMStore.Account account = EMClient.getInstance().requireAccount();
        if (username == null || username.isEmpty() || username.equals(account.userId)) {
            throw EMStore.error(EMStore.INVALID_USER_NAME, "invalid contact: " + username);
        }
        synchronized (EMStore.LOCK) {
            account.contacts.add(username);
            EMStore.account(username).contacts.add(account.userId);
        }
    }

    public void deleteContact(String username) throws HyphenateException {
        EMStore.Account account = EMClient.getInstance().requireAccount();
        synchronized (EMStore.LOCK) {
            if (!account.contacts.remove(username)) {
                throw EMStore.error(EMStore.USER_NOT_FOUND, "not a contact: " + username);
            }
            EMStore.account(username).contacts.remove(account.userId);
        }
    }

    public void addUserToBlackList(String username, boolean bothWay) throws HyphenateException {
        EMStore.Account account = EMClient.getInstance().requireAccount();
        if (username == null || username.isEmpty()) {
            throw EMStore.error(EMStore.INVALID_USER_NAME, "invalid user name");
        }
        synchronized (EMStore.LOCK) {
            account.blacklist.put(username, bothWay);
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        EMStore.Account account = EMClient.getInstance().requireAccount();
        synchronized (EMStore.LOCK) {
            account.blacklist.remove(username);
        }
    }

    public List<String> getBlackListUsernames() {
        EMStore.Account account = EMClient.getInstance().account();
        synchronized (EMStore.LOCK) {
            return new ArrayList<>(account.blacklist.keySet());
        }
    }

    /**
     * The IM service's server side (its REST API, which the app's server calls): puts a user on, or
     * takes them off, an account's blacklist (both ways), whoever is logged in here.
     */
    public static void serverBlacklist(String owner, String username, boolean add) {
        synchronized (EMStore.LOCK) {
            if (add) {
                EMStore.account(owner).blacklist.put(username, true);
            } else {
                EMStore.account(owner).blacklist.remove(username);
            }
        }
    }
}
