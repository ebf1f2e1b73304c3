/*
 * Searches the text messages of one conversation, named by the "groupId" extra, and lists those
 * containing the typed text. initData fetches the conversation once. Every edit of the search box
 * reruns search, which refills mDatas in place, the same list the adapter was built on, and then
 * refreshes the adapter. Each row shows the sender's "nickName" attribute, or the sender id when
 * that is empty, plus the text and the send time.
 */
package com.renvitra.shop.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renvitra.shop.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 查找聊天记录：在"groupId"（群id或好友用户名）的会话里找含关键字的文字消息
 */
public class GroupSearchMessageActivity extends BaseActivity {

    private EditText mEdtSearch;
    /**
     * Shared with mAdapter by reference. search must change this list in place, not replace it, or
     * the adapter would keep showing the old list.
     */
    private List<EMMessage> mDatas = new ArrayList<>();
    private BaseQuickAdapter<EMMessage, BaseViewHolder> mAdapter;
    private EMConversation conversation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_message;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("查找聊天记录");
        mEdtSearch = (EditText) findViewById(R.id.edt_search);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One formatter is made per screen and reused for every row. Times show as year-month-day
        // hour:minute in 24-hour form.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mAdapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.item_search_message, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                String nickName = item.getStringAttribute("nickName", "");
                helper.setText(R.id.tv_name, TextUtils.isEmpty(nickName) ? item.getFrom() : nickName);
                // search adds only TXT messages, so this cast holds for every row.
                helper.setText(R.id.tv_content, ((EMTextMessageBody) item.getBody()).getMessage());
                helper.setText(R.id.tv_time, format.format(new Date(item.getMsgTime())));
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        setOnClick(findViewById(R.id.iv_back));
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every keystroke. Because of the trim, text made only of spaces counts as
                // empty and clears the results.
                search(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        // If no conversation exists for the id this stays null, and search then always shows an
        // empty list.
        conversation = EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("groupId"), null);
    }

    /**
     * Empty text, or no conversation yet, shows nothing.
     */
    private void search(String key) {
        // Old results are cleared first, so an empty key or a missing conversation leaves the list
        // empty.
        mDatas.clear();
        if (conversation != null && !TextUtils.isEmpty(key)) {
            for (EMMessage message : conversation.getAllMessages()) {
                // The type check comes before the cast, so image and other messages are skipped
                // without being cast. Matching is a case-sensitive substring test: the key "ab"
                // matches "cabin" but not "AB".
                if (message.getType() == EMMessage.Type.TXT
                        && ((EMTextMessageBody) message.getBody()).getMessage().contains(key)) {
                    mDatas.add(message);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
