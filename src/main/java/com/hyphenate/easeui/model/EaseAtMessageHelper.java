package com.hyphenate.easeui.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the @mentions in a text: "@name" at the start or after a blank, "@all" for everyone.
 */
public class EaseAtMessageHelper {

    private static final String AT_ALL = "all";

    private static final EaseAtMessageHelper instance = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return instance;
    }

    public boolean containsAtUsername(String content) {
        return !mentions(content).isEmpty();
    }

    public boolean containsAtAll(String content) {
        for (String name : mentions(content)) {
            if (AT_ALL.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mentioned user names, without "all".
     */
    public List<String> getAtMessageUsernames(String content) {
        List<String> names = new ArrayList<>();
        for (String name : mentions(content)) {
            if (!AT_ALL.equalsIgnoreCase(name) && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        return new JSONArray(atList);
    }

    // An @ inside a word, as in an e-mail address, is no mention.
    private List<String> mentions(String content) {
        List<String> names = new ArrayList<>();
        if (content == null) {
            return names;
        }
        for (String word : content.split("\\s+")) {
            if (word.length() > 1 && word.charAt(0) == '@') {
                names.add(word.substring(1));
            }
        }
        return names;
    }
}
