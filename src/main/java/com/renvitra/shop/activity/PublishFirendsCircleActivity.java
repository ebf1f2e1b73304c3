/*
 * Lets the user write a text post with up to nine pictures, shows the chosen pictures in a
 * four-column grid, and publishes the post. Tapping the right title action uploads the pictures
 * one at a time through uploadImages. Each success starts the next upload and stores the returned
 * image address in urlImage. Once the counter index reaches the list size, pushImageCircle sends
 * the text and a JSON array of those addresses. A "type" extra of 1 hides the grid so only text is
 * posted. Pictures come from the camera or gallery through the popup and arrive in takeSuccess,
 * which appends them to the list backing the adapter.
 */
package com.renvitra.shop.activity;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.AddImageAdapter2;
import com.renvitra.shop.bean.BaseBean;
import com.renvitra.shop.bean.UploadResultBean;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.shop.okgo.PromptDialog;
import com.renvitra.utils.Md5Helper;
import com.renvitra.utils.ScreenUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.BaseImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishFirendsCircleActivity extends BaseImageActivity {

    private TextView mTvRight;
    private RecyclerView mRecycleView;
    private LinearLayout mlltMain;
    private TextView mTvTitle;
    /**
     * Maximum pictures handed to the adapter; the remaining-slot count in addPicture uses the
     * literal 9, not this field, so changing one does not change the other.
     */
    public int limitSize = 9;
    /**
     * Bottom gap between grid rows in dp, converted to pixels in initViews.
     */
    public int heightOffset = 10;
    /**
     * Picked images, passed to the adapter at construction; takeSuccess appends to it before
     * notifying the adapter. Stays null when type is 1.
     */
    private List<TImage> mImagsList;
    private AddImageAdapter2 mAddAdapter;
    private EditText mEdtSayMessage;
    private UploadImagePopup2 uploadImagePopup;
    private int[] failed;
    private boolean flag;
    private String mobile;
    /**
     * Read from the "type" extra; 1 means text only, and then mImagsList and mAddAdapter are never
     * created.
     */
    private int type;
    private PromptDialog mPromptDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_firends_circle;
    }

    @Override
    public void initViews() {
        mPromptDialog = new PromptDialog(this);
        // Phone number of the logged-in user, read once here; publishing is skipped when it is
        // empty, and it is sent as the member id in the upload signature and the post request.
        mobile = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext())
                .getString("login_user_phone", "");
        mRecycleView = (RecyclerView) findViewById(R.id.recycleview);
        mlltMain = (LinearLayout) findViewById(R.id.llt_main);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mRecycleView.setVisibility(View.GONE);
        } else {
            // Pictures chosen before this screen opened, if any, are preloaded into the grid.
            ArrayList<TImage> intentData = (ArrayList<TImage>) getIntent().getSerializableExtra("data");
            mImagsList = new ArrayList<>();
            if (intentData != null) {
                mImagsList.addAll(intentData);
            }
            GridLayoutManager gridManager = new GridLayoutManager(this, 4);
            mRecycleView.setLayoutManager(gridManager);
            mAddAdapter = new AddImageAdapter2(this, limitSize, mImagsList);
            int distance = ScreenUtil.dp2px(heightOffset, this);
            // Adds only a bottom offset to every cell, giving vertical spacing between rows of the
            // four-column grid while leaving horizontal spacing unchanged.
            RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent,
                                           RecyclerView.State state) {
                    outRect.bottom = distance;
                }
            };
            mRecycleView.addItemDecoration(itemDecoration);
            mRecycleView.setAdapter(mAddAdapter);
            mAddAdapter.setOnMyItemClickListener(new AddImageAdapter2.OnMyItemClickListener() {
                @Override
                public void delete(int position) {

                }

                @Override
                public void addPicture() {
                    // Passes the remaining capacity; for example, with 3 pictures already chosen
                    // the gallery allows up to 6 more.
                    uploadShowPopWindow(9 - mImagsList.size());
                }
            });
        }

        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mEdtSayMessage = (EditText) findViewById(R.id.et_content);

        mTvTitle.setText("朋友圈");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("发布");
        mTvRight.setOnClickListener(this);
    }

    /**
     * Shows the picker popup centred over the main layout. Index 1 from the popup captures a photo
     * into a new timestamped file under temp on external storage, and index 2 opens multi-select
     * limited to limitSizes. Compression and crop options are set before either pick, and results
     * arrive later in takeSuccess.
     */
    public void uploadShowPopWindow(final int limitSizes) {
        uploadImagePopup = new UploadImagePopup2(this);
        uploadImagePopup.showAtLocation(mlltMain, Gravity.CENTER, 0, 0);

        uploadImagePopup.setOnUpHeadListener(new UploadImagePopup2.OnUpHeadListener() {
            @Override
            public void onUpHead(int index) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // The capture directory may not exist on first use, so it is created before the
                // URI is handed to the camera.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                configCompress(takePhoto, true, true, 1024000, 1080, 1928, false, true);
                configTakePhotoOption(takePhoto, true, false);
                getCropOptions(false, 1024, 500, true, false);
                if (index == 1) {
                    takePhoto.onPickFromCapture(imageUri);
                } else if (index == 2) {
                    takePhoto.onPickMultiple(limitSizes);
                }
            }
        });
    }

    @Override
    public void initListener() {
        setOnClick(findView(R.id.iv_back));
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
            case R.id.tv_right:
                SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext())
                        .getString("login_user_phone", "");
                // Proceeds only when a logged-in phone number was found in initViews; otherwise
                // the tap does nothing.
                if (!TextUtils.isEmpty(mobile)) {
                    // Resets the collected addresses and the upload cursor so a repeated tap
                    // starts a fresh upload pass instead of appending to an earlier one.
                    urlImage = new ArrayList<>();
                    index = 0;
                    mPromptDialog.showLoading(R.mipmap.icon_load, "正在登录");
                    // With no pictures, including the text-only type where the list is null, the
                    // post is sent straight away; otherwise the pictures are uploaded first and
                    // the post follows.
                    if (mImagsList == null || mImagsList.size() <= 0) {
                        pushImageCircle();
                    } else {
                        uploadImages();
                    }
                }
                break;
        }
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // New picks go after existing ones, so the grid order matches the upload order and the
        // order of addresses in the post.
        ArrayList<TImage> images = result.getImages();
        mImagsList.addAll(images);
        mAddAdapter.notifyDataSetChanged();
    }

    /**
     * Server addresses of uploaded pictures, filled in upload order; a response without data adds
     * nothing, so this list can be shorter than mImagsList.
     */
    private List<String> urlImage;
    /**
     * Position of the next picture to upload; advanced only on a successful response.
     */
    private int index = 0;

    /**
     * Uploads the picture at index as multipart, signed with the current time in seconds and an
     * MD5 of member id and timestamp. Each success advances index and either uploads the next
     * picture or, after the last one, calls pushImageCircle, so uploads run strictly one after
     * another. On error the chain stops, the loading dialog is dismissed and no post is made.
     */
    public void uploadImages() {
        //当前登录用户的手机号
        String mobile = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext())
                .getString("login_user_phone", "");
        if (index > mImagsList.size() - 1) {
            pushImageCircle();
        }

        // Uses the compressed copy produced by the compression settings applied in the popup
        // handler.
        String compressPath = mImagsList.get(index).getCompressPath();

        // Seconds since the epoch; the same value is sent as the timestamp parameter and signed in
        // getMd5Str, so both must come from this variable.
        long timestamp = System.currentTimeMillis() / 1000;
        String md5Str = getMd5Str(timestamp);

        PostRequest<UploadResultBean> uploadPic =
                OkGo.<UploadResultBean>post("http://img.shop.example/upimgs/dynamic-up")
                        .tag(this)
                        .isMultipart(true)
                        .params("dynamic_imgs", new File(compressPath))
                        .params("member_id", mobile)
                        .params("types", 2)
                        .params("timestamp", timestamp + "")
                        .params("key", md5Str);
        uploadPic.execute(new DialogCallback<UploadResultBean>(this, UploadResultBean.class) {
            @Override
            public void onSuccess(Response<UploadResultBean> response) {
                index++;
                UploadResultBean body = response.body();
                if (body != null && body.getData() != null) {
                    UploadResultBean.DataBean data = body.getData();
                    urlImage.add(data.getDynamic_imgs());
                }

                // With three pictures, the third success makes index 3 and triggers the post,
                // while the first two each start the next upload.
                if (index == mImagsList.size()) {
                    pushImageCircle();
                } else {
                    uploadImages();
                }
            }

            @Override
            public void onCacheSuccess(Response<UploadResultBean> response) {
                super.onCacheSuccess(response);
                if (mPromptDialog != null) {
                    mPromptDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<UploadResultBean> response) {
                super.onError(response);
                if (mPromptDialog!=null) {
                    mPromptDialog.dismiss();
                }
                ToastUtils.showShort("图片上传失败");
            }

        });

    }

    /**
     * Builds "member_id=<phone>&timestamp=<seconds>" from the field mobile and returns
     * Md5Helper.md5Capital of it, which is sent as the key parameter.
     */
    public String getMd5Str(long timestamp) {
        String source = ("member_id=" + mobile + "&timestamp=" + timestamp);
        String md5 = Md5Helper.md5Capital(source);
        return md5;
    }

    /**
     * Sends the post when there is at least one uploaded address or non-empty text. Images go as a
     * JSON string array, so two addresses become ["a","b"], and as an empty string when there are
     * none. On success a toast is shown, RESULT_OK is returned to the caller and the screen
     * closes.
     */
    public void pushImageCircle() {
        //当前登录用户的手机号
        SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext())
                .getString("login_user_phone", "");
        String sayMesage = mEdtSayMessage.getText().toString();
        // Either pictures or text alone is enough to publish.
        if ((urlImage != null && urlImage.size() != 0) || !TextUtils.isEmpty(sayMesage)) {
            String arrImagwS = "";
            if (urlImage != null && urlImage.size() > 0) {

                //先转换成数组
                String urlStr[] = (String[]) urlImage.toArray(new String[urlImage.size()]);
                //利用gson转换成json
                Gson gson = new Gson();
                arrImagwS = gson.toJson(urlStr);
            }

            PostRequest<BaseBean> postString = OkGo.<BaseBean>post("http://pd.shop.example/?r=huanxin/add-dynamic")
                    .params("member_mobile", mobile)
                    .params("types", 2)
                    .params("info", mEdtSayMessage.getText().toString() + "")
                    .params("imgs", arrImagwS + "");
            postString.execute(new DialogCallback<BaseBean>(this, BaseBean.class) {

                @Override
                public void onSuccess(Response<BaseBean> response) {
                    if (mPromptDialog != null) {
                        mPromptDialog.dismiss();
                    }
                    ToastUtils.showShort("发布成功");
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onCacheSuccess(Response<BaseBean> response) {
                    super.onCacheSuccess(response);
                    if (mPromptDialog != null) {
                        mPromptDialog.dismiss();
                    }
                }

                @Override
                public void onError(Response<BaseBean> response) {
                    super.onError(response);
                    if (mPromptDialog != null) {
                        mPromptDialog.dismiss();
                    }
                    ToastUtils.showShort("发布失败,请检查网络");
                }
            });

        } else {
            // There is nothing to post, so the loading dialog opened in processClick is closed
            // here.
            mPromptDialog.dismiss();
            ToastUtils.showShort("请输入发布内容");
        }
    }
}
