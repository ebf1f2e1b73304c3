/*
 * A chat settings menu: its two rows open the new-friend requests screen and the moments-message
 * screen, and the back arrow closes it.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvitra.shop.R;

/**
 * 设置聊天：新的朋友（好友申请）、朋友圈消息
 */
public class SettingChatActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_chat;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("聊天设置");
    }

    @Override
    public void initListener() {
        // processClick switches on exactly these three ids. A new row needs both an entry here and
        // a case there.
        setOnClick(findViewById(R.id.iv_back), findViewById(R.id.rlt_new_firends), findViewById(R.id.rlt_circle_message));
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlt_new_firends:
                startActivity(new Intent(this, MyNewFirendsActivity.class));
                break;
            case R.id.rlt_circle_message:
                startActivity(new Intent(this, MyCirclrMessageActivity.class));
                break;
        }
    }
}
