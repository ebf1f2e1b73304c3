/*
 * Screen that reads a message from its launch extras, asks EaseDingMessageHelper for the users who
 * acknowledged it, and shows them in a plain one-line list.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseDingMessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the users who acknowledged the ding message passed under the "msg" extra.
 */
public class EaseDingAckUserListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已确认的成员");
        Bundle extras = getIntent().getExtras();
        // No extras gives null here instead of a crash.
        Object msg = extras == null ? null : extras.get("msg");
        // A missing extra, or one that is not an EMMessage, gives an empty list, so the screen
        // still opens.
        List<String> users = msg instanceof EMMessage
                ? EaseDingMessageHelper.get().getAckUsers((EMMessage) msg) : new ArrayList<String>();
        // The list is built in code, with no layout file.
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, users));
        setContentView(listView);
    }
}
