package com.renvitra.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通过点击或者其它动作操作ui
 */

public interface OnUiOperation extends View.OnClickListener {

	/**
	 * 得到当前界面的布局文件id
	 *
	 * @return
	 */
	int getLayoutResId();

	/**
	 * 组件初始化
	 */
	void initializeComponent(Bundle savedInstanceState);

	/**
	 * 组件初始化
	 */
	void initializeComponent(Bundle savedInstanceState, ViewGroup container);

	/**
	 * 操作初始化
	 */
	void initializeOperation();

	/**
	 * 设置监听事件
	 */
	void setComponentListener();

	/**
	 * 点击
	 *
	 * @param v
	 */
	@Override
	void onClick(View v);

}
