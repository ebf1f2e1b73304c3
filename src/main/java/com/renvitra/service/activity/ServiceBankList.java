/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list and lets them pick one, delete
 * one or add a new one, then reports back to the screen that opened it. initHttp and the swipe
 * listener both lead to loadDate, which fetches the list with the stored token and hands it to
 * setData. setData rebuilds the id string in bankBean and binds the item click that opens the
 * action popup. In the popup, choosing a card returns it with result code 1, while delete goes
 * through a confirm dialog and then reloads. Back returns the id string with result code 2, and
 * coming back from the add screen under request code 2 also reloads.
 */
package com.renvitra.service.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.adapter.ServiceBeanListAdapters;
import com.renvitra.service.bean.DeleteBankBean;
import com.renvitra.service.bean.ServiceBeanListBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.CommomDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceBankList extends SuperBaseActivity {

    private RelativeLayout rela_back;
    private ImageView toolsBank_add;
    private RecyclerView recycler;
    /**
     * Holds the popup opened by the latest item click; the popup buttons and the delete
     * confirmation dismiss whichever instance is stored here.
     */
    private PopupWindow popupWindow;
    private SwipeRefreshLayout shuaxin;
    private ServiceBeanListAdapters mServiceBeanListAdapters;

    /**
     * Created in initializeComponent and refilled by setData after each load that gets a body, so
     * it stays an empty string until the first list arrives.
     */
    private StringBuffer bankBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tools_bank_card;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        bankBean = new StringBuffer();
        rela_back = (RelativeLayout) findView(R.id.rela_back);
        toolsBank_add = (ImageView) findView(R.id.toolsBank_add);
        recycler = (RecyclerView) findView(R.id.recycler);
        shuaxin = (SwipeRefreshLayout) findView(R.id.shuaxin);

        // Vertical and not reversed, so cards appear top to bottom in server order.
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        recycler.setLayoutManager(manager);
        // The adapter starts empty; rows only appear once setData calls setNewData.
        mServiceBeanListAdapters = new ServiceBeanListAdapters(R.layout.item_tools_bank_card);
        recycler.setAdapter(mServiceBeanListAdapters);
    }

    @Override
    public void setComponentListener() {
        rela_back.setOnClickListener(this);
        toolsBank_add.setOnClickListener(this);
        shuaxin.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe has already shown the spinner, so the offline branch must stop it here,
                // while the online branch leaves stopping it to loadDate's callbacks.
                boolean network = EaseCommonUtils.isNetWorkConnected(ServiceBankList.this);
                if(!network) {
                    shuaxin.setRefreshing(false);
                    Toast.makeText(ServiceBankList.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }else {
                    loadDate();
                }
            }
        });
        // The first load starts only after the listeners are bound, so a reply cannot arrive
        // before the swipe handler exists.
        initHttp();
    }

    /**
     * Unlike a swipe, nothing has shown the spinner yet, so this turns it on before loading; when
     * offline it only shows the toast and leaves the spinner off.
     */
    private void initHttp() {
        boolean network = EaseCommonUtils.isNetWorkConnected(this);
        if(!network){
            Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }else {
            shuaxin.setRefreshing(true);
            loadDate();
        }
    }

    /**
     * Reads the token from shared preferences; an empty token stops the spinner and asks the user
     * to log in, otherwise the list is requested with the token as a query parameter.
     */
    private void loadDate() {
        SharedPreferenceUtil util = SharedPreferenceUtil.getInstance(getApplicationContext());
        String token = util.getString("token","");
        if(TextUtils.isEmpty(token)){
            shuaxin.setRefreshing(false);
            Toast.makeText(getApplicationContext(),"请先登录！",Toast.LENGTH_SHORT).show();
        }else {
            OkGo.<ServiceBeanListBean>get("http://api.shop.example/?r=manage-bank/list")
                    .params("token",token)
                    .execute(new DialogCallback<ServiceBeanListBean>(getApplicationContext(),ServiceBeanListBean.class) {
                        @Override
                        public void onSuccess(Response<ServiceBeanListBean> response) {
                            // Stopping the spinner first means every success branch below ends the
                            // refresh, whatever the body holds.
                            shuaxin.setRefreshing(false);
                            if(response!=null) {
                                ServiceBeanListBean body = response.body();
                                if(body != null){
                                    // A false status, null data and an empty list all fall through
                                    // to setData with an empty list, which clears both the adapter
                                    // and bankBean; only a null response or body keeps the old
                                    // list and shows the failure toast.
                                    if(body.isStatus()){
                                        if(body!=null){
                                            if(body.getData()!=null){
                                                if(body.getData().size()>0){
                                                    setData(body.getData());
                                                }else{
                                                    setData(new ArrayList<ServiceBeanListBean.DataBean>());
                                                }
                                            }else{
                                                setData(new ArrayList<ServiceBeanListBean.DataBean>());
                                            }
                                        }else{
                                            setData(new ArrayList<ServiceBeanListBean.DataBean>());
                                        }
                                    }else{
                                        setData(new ArrayList<ServiceBeanListBean.DataBean>());
                                    }
                                }else {
                                    Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(getBaseContext(),"获取失败",Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<ServiceBeanListBean> response) {
                            super.onError(response);
                            // The base class handles the error first, then the failure toast is
                            // shown and the spinner stopped so the user can swipe again.
                            Toast.makeText(ServiceBankList.this,"获取失败",Toast.LENGTH_SHORT).show();
                            shuaxin.setRefreshing(false);
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rela_back:
                // Back returns the comma-separated id string under "bankdate" with result code 2
                // before finishing; if no list has loaded yet the string is empty.
                if(bankBean!= null){
                    Intent intents = new Intent();
                    intents.putExtra("bankdate",bankBean.toString());
                    setResult(2,intents);
                }
                finish();
                break;
            case R.id.toolsBank_add:
                // The add screen is opened with TAG "2" and request code 2, the code that
                // onActivityResult reloads on.
                Intent intent = new Intent(getApplication(), AddBankActivity.class);
                intent.putExtra("TAG","2");
                startActivityForResult(intent, 2);
                break;
                default:
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("520it", "回来了" + requestCode);
        // Only the request code is checked, so coming back from the add screen reloads the list
        // whatever resultCode or data it returned.
        if (requestCode == 2) {
            Log.i("520it", "回来了" + requestCode);
            initHttp();
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }


    /**
     * data must be non-null, since its size is read directly. The buffer is cleared and each bank
     * id is appended followed by a comma, so ids 7 and 9 give "7,9,".
     */
    public void setData(final List<ServiceBeanListBean.DataBean> data) {
        // comma-separated bank ids, handed back to the caller when leaving
        bankBean.delete(0,bankBean.toString().length());
        for (int i = 0; i < data.size(); i++) {
            bankBean.append(data.get(i).getBank_id()+",");
        }
        mServiceBeanListAdapters.setNewData(data);
        // The listener is replaced on every load and captures this call's data, so a click
        // position always indexes the list currently shown.
        mServiceBeanListAdapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Each click inflates a fresh popup and stores it in the field so the popup
                // buttons and the confirm dialog can dismiss it.
                View mContentView = View.inflate(ServiceBankList.this, R.layout.popbank, null);
                popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                initView(mContentView, data, position);
                popupWindow.setAnimationStyle(R.style.PopupAnimation);
                popupWindow.setFocusable(true);
                // A background drawable is set along with outside-touchable, so a touch outside
                // the popup closes it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                // Full width and wrap-content height, anchored to the bottom of the window.
                popupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
            }
        });

    }

    /**
     * Binds the popup's three buttons to the card at position in data: choose, delete and cancel.
     */
    private void initView(View mContentView, final List<ServiceBeanListBean.DataBean> data, final int position) {
        mContentView.findViewById(R.id.re_en).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Choosing returns the card's id and number with result code 1, which differs from
                // the code 2 sent by back, so the caller can tell the two exits apart.
                Intent intents = new Intent();
                intents.putExtra("bank_id",data.get(position).getBank_id());
                intents.putExtra("bank_no",data.get(position).getBank_no());
                setResult(1,intents);
                popupWindow.dismiss();
                finish();
            }
        });

        mContentView.findViewById(R.id.re_delete).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Delete only opens the confirm dialog; the popup stays open until the user
                // confirms.
                edit(data,position);
            }
        });

        mContentView.findViewById(R.id.re_quxiao).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Dismissing the dialog without confirming does nothing, so the popup stays open. Confirming
     * closes the popup, starts the request and then closes the dialog.
     */
    private void edit(final List<ServiceBeanListBean.DataBean> data, final int position) {
        new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
            public void onClick(final Dialog dialog, boolean confirm) {
                if (confirm) {
                    popupWindow.dismiss();
                    delete(data,position);
                    dialog.dismiss();
                }
            }
        }).setTitle("你确定要删除该银行卡?").show();
    }

    /**
     * When offline, only a toast is shown. With an empty token it returns without a request or any
     * message.
     */
    private void delete(final List<ServiceBeanListBean.DataBean> data, int position) {

        boolean network = EaseCommonUtils.isNetWorkConnected(this);
        if(!network){
            Toast.makeText(this,"网络异常，请稍后重试",Toast.LENGTH_SHORT).show();
        }else {

            SharedPreferenceUtil util = SharedPreferenceUtil.getInstance(getApplicationContext());
            String token = util.getString("token","");
            if(!TextUtils.isEmpty(token)){
                // The spinner shows during the request; on success initHttp keeps it on and
                // fetches a fresh list, so the deleted card disappears only after that reload.
                shuaxin.setRefreshing(true);
                OkGo.<DeleteBankBean>get("http://api.shop.example/?r=manage-bank/del")
                        .params("id",data.get(position).getBank_id())
                        .params("token",token)
                        .execute(new DialogCallback<DeleteBankBean>(getApplicationContext(),DeleteBankBean.class) {
                            @Override
                            public void onSuccess(Response<DeleteBankBean> response) {
                                if(response!=null){
                                    DeleteBankBean deleteBankBean = response.body();
                                    if(deleteBankBean != null){
                                        if(deleteBankBean.isStatus()){
                                            initHttp();
                                        }else {
                                            shuaxin.setRefreshing(false);
                                            Toast.makeText(ServiceBankList.this, deleteBankBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }else{
                                        shuaxin.setRefreshing(false);
                                        Toast.makeText(ServiceBankList.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<DeleteBankBean> response) {
                                super.onError(response);
                                // Stops the spinner after the base class handles the error, so the
                                // list can be refreshed again.
                                shuaxin.setRefreshing(false);
                            }
                        });
            }
        }
    }
}
