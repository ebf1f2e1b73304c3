// Stands in for the chat SDK: contacts and blacklist, kept in this process.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMContactManager {

    private final Set<String> contacts = new CopyOnWriteArraySet<>();
    private final Set<String> blackList = new CopyOnWriteArraySet<>();

    // No one is asked: the request counts as accepted at once.
    public void addContact(String username, String reason) throws HyphenateException {
        checkLoggedIn();
        contacts.add(username);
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
