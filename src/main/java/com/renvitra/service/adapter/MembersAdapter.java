/*
 * Binds a grouped list in which each row shows a date from getRiqi and hosts a nested
 * MyRecyclerView. That nested list shows the group's entries through a fresh MembersAdapterItem,
 * and both the adapter and the layout manager are rebuilt on every bind.
 */
package com.renvitra.service.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvitra.service.bean.MembersBean;
import com.renvitra.shop.R;
import com.renvitra.view.MyRecyclerView;

public class MembersAdapter extends BaseQuickAdapter<MembersBean.DataBeanX.ListBean, BaseViewHolder> {
    /**
     * This private field hides BaseQuickAdapter's inherited mContext, so the nested layout manager
     * uses the context passed to the constructor.
     */
    private Context mContext;
    /**
     * Holds only the nested list of the row bound most recently, because each convert call
     * overwrites it.
     */
    private MyRecyclerView recycleview;

    public MembersAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MembersBean.DataBeanX.ListBean item) {


        helper.setText(R.id.tv_riqi,item.getRiqi());

         recycleview = helper.getView(R.id.recycleview);


        MembersAdapterItem mai = new MembersAdapterItem(R.layout.members_adapter_item);


        recycleview.setLayoutManager(new LinearLayoutManager(mContext));

        recycleview.setAdapter(mai);

        // setNewData replaces the nested adapter's contents with this group's entries and
        // refreshes it.
        mai.setNewData(item.getData());
    }
}
