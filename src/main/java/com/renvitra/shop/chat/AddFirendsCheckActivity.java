/*
 * Screen for sending a friend request to the user named by the "userName" intent extra, showing
 * that user's avatar ("url") and nickname ("nickName"). The activity registers itself as click
 * listener for back, delete and send, and processClick handles all three. A text watcher shows the
 * delete icon only while the message field has text. Sending builds an InvateBean from the typed
 * message, or a default from resources, plus the sender's own nickname and avatar read from
 * SharedPreferenceUtil. It serializes the bean with Gson and passes it to the chat SDK's
 * addContact on a worker thread. It then reports success or failure on the UI thread behind a
 * progress dialog.
 */
package com.renvitra.shop.chat;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.InvateBean;
import com.renvitra.utils.SharedPreferenceUtil;

public class AddFirendsCheckActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private EditText mEdtCheckMessage;
    private ImageView mIvDelete;
    private ImageView mTvHeadImage;
    private TextView mTvName;
    private EditText mEdtMarkName;
    /**
     * Created anew on each send, and both worker-thread callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    private String nickName;
    /**
     * The url and nickName fields describe the person being added. The send path uses local
     * variables of the same names for the current user's own profile.
     */
    private String url;
    private String userName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_check_firends;
    }
    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
        nickName = getIntent().getStringExtra("nickName");
        userName=getIntent().getStringExtra("userName");
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight= (TextView) findViewById(R.id.tv_right);
        mTvHeadImage = (ImageView) findViewById(R.id.tv_head_image);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mEdtCheckMessage = (EditText) findViewById(R.id.edt_check_message);
        mEdtMarkName = (EditText) findViewById(R.id.edt_mark_name);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText("添加好友");
        mTvRight.setText("发送");
        mTvRight.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        // With no url nothing is loaded, so the image the layout defines stays in place.
        if(!TextUtils.isEmpty(url)){
            if(url.contains("http")){
                Glide.with(this).load(url).placeholder(R.mipmap.icon_user_defaut).diskCacheStrategy(DiskCacheStrategy.ALL).into(mTvHeadImage);
            }else {
                // relative image paths are resolved against the image server
                Glide.with(this).load("http://images.example/" + url).placeholder(R.mipmap.icon_user_defaut).diskCacheStrategy(DiskCacheStrategy.ALL).into(mTvHeadImage);
            }
        }
        if(!TextUtils.isEmpty(nickName)){
            // Concatenating with "" turns the value into a String for setText.
            mTvName.setText(""+nickName);
        }

    }

    @Override
    public void initListener() {
        mEdtCheckMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, with the same effect: empty text hides the icon,
                // and any character shows it.
                if(!TextUtils.isEmpty(mEdtCheckMessage.getText().toString())){
                    mIvDelete.setVisibility(View.VISIBLE);
                }else {
                    mIvDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged, which then hides this delete icon.
                mEdtCheckMessage.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Without a target userName the tap does nothing: no dialog, no request.
                if(!TextUtils.isEmpty(userName)){
                    progressDialog = new ProgressDialog(this);
                    String stri = "正在发送好友申请";
                    progressDialog.setMessage(stri);
                    // The dialog stays up until a worker callback dismisses it.
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    // addContact is a blocking SDK call that can throw, so it runs off the UI
                    // thread. Dialog and toast updates are posted back with runOnUiThread.
                    new Thread(new Runnable() {
                        public void run() {

                            try {
                                String s = getResources().getString(R.string.Add_a_friend);
                                String mStrInvateMessage = mEdtCheckMessage.getText().toString();
                                InvateBean invateBean = new InvateBean();
                                // An empty message falls back to the R.string.Add_a_friend text,
                                // so the invitation never carries an empty message.
                                if(TextUtils.isEmpty(mStrInvateMessage)){
                                    invateBean.setInvateMessage(s);
                                }else {
                                    invateBean.setInvateMessage(mStrInvateMessage);
                                }
                                // Missing preference entries give "", so the bean then carries an
                                // empty nickname or avatar rather than null.
                                String nickName = SharedPreferenceUtil.getInstance(AddFirendsCheckActivity.this).getString("login_usersname", "");
                                String url = SharedPreferenceUtil.getInstance(AddFirendsCheckActivity.this).getString("login_user_imager", "");
                                invateBean.setNickName(nickName);
                                invateBean.setUrl(url);
                                Gson gson = new Gson();
                                // The whole bean travels as the invitation's reason text, in JSON
                                // form.
                                String gsonBean = gson.toJson(invateBean);
                                EMClient.getInstance().contactManager().addContact(userName, gsonBean);
                                // Runs only if addContact returned without throwing. The activity
                                // closes after the toast.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        progressDialog.dismiss();
                                        String s1 = getResources().getString(R.string.send_successful);
                                        Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                });
                            } catch (final Exception e) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        progressDialog.dismiss();
                                        String s2 = getResources().getString(R.string.Request_add_buddy_failure);
                                        Toast.makeText(getApplicationContext(), s2 + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }).start();
                }
                break;
            default:
                break;
        }
    }
}
