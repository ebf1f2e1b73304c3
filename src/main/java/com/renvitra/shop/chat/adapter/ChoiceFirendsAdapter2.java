/*
 * Binds rows for a friend-picking screen through a quick-adapter base class, each showing a
 * checkbox and a name. Tapping a row flips the bean's selected flag and mirrors it into the
 * hosting activity's map keyed by username, so the activity holds the current selection. The whole
 * list is then rebound to redraw every checkbox.
 */
package com.renvitra.shop.chat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.ChoiceFirendsListActivity;
import com.renvitra.shop.chat.bean.AdressListBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChoiceFirendsAdapter2 extends BaseQuickAdapter<AdressListBean, BaseViewHolder> {
    public interface OnItemClickListener{
        void OnCLickItem(int position);
    }
    protected ChoiceFirendsListActivity mContext;

    /**
     * The context must be a ChoiceFirendsListActivity, or the cast throws ClassCastException;
     * selections are written into that activity's map.
     */
    public ChoiceFirendsAdapter2(int layoutResId, @Nullable List<AdressListBean> data, Context context) {
        super(layoutResId, data);
        mContext = (ChoiceFirendsListActivity) context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AdressListBean item) {
        // The bean is read by adapter position minus one, so adapter position 3 reads data index
        // 2, which assumes one row sits ahead of the data.
        int position = helper.getAdapterPosition()-1;
        final AdressListBean adressListBean = getData().get(position);

        helper.setChecked(R.id.cbx_select,adressListBean.isSeleced());
        helper.setText(R.id.tv_name,adressListBean.getName()+"");
        helper.getView(R.id.rlt_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adressListBean.setSeleced(!adressListBean.isSeleced());
                if (adressListBean.isSeleced()){
                    addSelectedBean(adressListBean);
                }else {
                    delectedBean(adressListBean);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void addSelectedBean(AdressListBean bean){
        String username = bean.getUsername();
        // Keyed by username, so selecting a second bean with the same username replaces the first.
        mContext.map.put(bean.getUsername(), bean);

    }
    public void delectedBean(AdressListBean bean){
        Set<Map.Entry<String, AdressListBean>> entries = mContext.map.entrySet();
        Iterator<Map.Entry<String, AdressListBean>> iterator = entries.iterator();
        // Matches on the values' usernames and removes through the iterator, which avoids
        // ConcurrentModificationException and drops every entry with that username.
        while (iterator.hasNext()){
            Map.Entry<String, AdressListBean> next = iterator.next();
            if (next.getValue().getUsername().equals(bean.getUsername())){
                iterator.remove();
            }
        }
    }
}
