// Stands in for the chat SDK: contacts, blacklist and friend requests, kept in this process.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMContactManager {

    private final Set<String> contacts = new CopyOnWriteArraySet<>();
    private final Set<String> blackList = new CopyOnWriteArraySet<>();
    private volatile EMContactListener contactListener;

    // No one is asked: the request counts as accepted at once.
    public void addContact(String username, String reason) throws HyphenateException {
        checkLoggedIn();
        contacts.add(username);
    }

    public void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    // Stand-in only: another user's friend request reaches this account through the server; this raises it here.
    public void receiveInvitation(String username, String reason) {
        if (contactListener != null) {
            contactListener.onContactInvited(username, reason);
        }
    }

    public void acceptInvitation(String username) throws HyphenateException {
        checkLoggedIn();
        contacts.add(username);
    }

    public void declineInvitation(String username) throws HyphenateException {
        checkLoggedIn();
    }

    public void deleteContact(String username) throws HyphenateException {
        checkLoggedIn();
        contacts.remove(username);
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        checkLoggedIn();
        return new ArrayList<>(contacts);
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        checkLoggedIn();
        blackList.add(username);
    }

    public List<String> getBlackListUsernames() {
        return new ArrayList<>(blackList);
    }

    private void checkLoggedIn() throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
    }
}
