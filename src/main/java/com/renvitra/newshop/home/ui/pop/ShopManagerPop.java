/*
 * Full-width popup offering two shop actions, add shop and shop management. Each tap forwards to
 * the optional SelecteredListener and then closes the popup. The content is inflated and scaled
 * once in the constructor, so a listener set afterwards still receives the clicks.
 */
package com.renvitra.newshop.home.ui.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renvitra.shop.R;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * <pre>
 *     desc   : 选项pop
 * </pre>
 */
public class ShopManagerPop extends PopupWindow implements View.OnClickListener {
    private View view;
    Activity context;
    public ShopManagerPop(Activity context) {
        super(context);
        // The context must be stored before initViewData, because inflation uses it.
        this.context=context;
        initViewData();
    }

    private void initViewData() {
        view=View.inflate(context, R.layout.pop_choice_shop,null);
        AutoUtils.auto(view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the popup take key input and react to taps outside
        // its bounds.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimBelowSkip);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);


        view.findViewById(R.id.rlt_add_shop).setOnClickListener(this);
        view.findViewById(R.id.rlt_group_manaager).setOnClickListener(this);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each option notifies the listener only when one is set, and then dismisses in either
        // case.
        switch (view.getId()){
            case R.id.rlt_group_manaager:
                if (onHeadListener!=null)  onHeadListener.shopManager();
                dismiss();
                break;
            case R.id.rlt_add_shop:
                if (onHeadListener!=null)  onHeadListener.addShop();
                dismiss();
                break;

        }
    }


    /**
     * Null until setSelecteredListener is called; until then, a tap only closes the popup.
     */
    private SelecteredListener onHeadListener;
    public void setSelecteredListener(SelecteredListener listener) {
        this.onHeadListener = listener;
    }
    public  interface SelecteredListener {
        void shopManager();//店铺管理
        void addShop();//新增店铺
    }

}
