// Part of the stand-in for the IM SDK (see EMClient): the in-process "IM server". It keeps, in
// memory, one account per user id (password, conversations, contacts, blacklist) and the groups.
// Every read and write of this data is made under LOCK, since the app calls the IM from the UI
// thread, from coroutines on Dispatchers.IO and from the IM's own callbacks.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

final class EMStore {
    // error codes handed to onError / HyphenateException
    static final int GENERAL_ERROR = 1;
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int USER_NOT_FOUND = 204;
    static final int GROUP_INVALID_ID = 600;
    static final int GROUP_NOT_JOINED = 602;
    static final int GROUP_PERMISSION_DENIED = 603;
    static final int GROUP_MEMBERS_FULL = 604;

    static final Object LOCK = new Object();

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis() * 1000L);
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    static final Map<String, EMGroup> GROUPS = new LinkedHashMap<>();

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-worker");
        t.setDaemon(true);
        return t;
    });

    private EMStore() {
    }

    /** One user's data, as the IM server keeps it. */
    static final class Account {
        final String userId;
        String password; // set by the first login of this user id
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        /** conversations deleted with deleteMessages=false: they come back with their messages */
        final Map<String, EMConversation> hidden = new HashMap<>();
        final Set<String> contacts = new LinkedHashSet<>();
        /** blacklisted user -> "both ways" (my messages are not delivered to them either) */
        final Map<String, Boolean> blacklist = new LinkedHashMap<>();

        Account(String userId) {
            this.userId = userId;
        }

        /** A user's conversation; created when missing if create is set. Call under LOCK. */
        EMConversation conversation(String id, EMConversation.EMConversationType type, boolean create) {
            EMConversation c = conversations.get(id);
            if (c == null) {
                c = hidden.remove(id);
                if (c == null && create) {
                    c = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                }
                if (c != null) {
                    conversations.put(id, c);
                }
            }
            return c;
        }
    }

    /** The account of a user id, created on first mention (a message or a group may name a user who never logged in). */
    static Account account(String userId) {
        synchronized (LOCK) {
            Account a = ACCOUNTS.get(userId);
            if (a == null) {
                a = new Account(userId);
                ACCOUNTS.put(userId, a);
            }
            return a;
        }
    }

    static String nextId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    /** Runs a task on the IM's worker thread (asynchronous calls and their callbacks). */
    static void async(Runnable task) {
        WORKER.execute(task);
    }

    /** Runs a task on the main thread (message listeners). */
    static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static HyphenateException error(int code, String message) {
        return new HyphenateException(code, message);
    }
}
