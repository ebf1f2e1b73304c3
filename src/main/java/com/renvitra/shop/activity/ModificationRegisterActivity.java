/*
 * Screen for changing the login password, with fields for the old password, a new one and its
 * repetition. Tapping the confirm button runs the checks in onClick, and each failed check shows a
 * short toast and stops at that point; the back icon closes the screen.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;

public class ModificationRegisterActivity extends SuperBaseActivity {

	private ClearEditText oldcipher, newcipher, cipherTo;
	private Button mButton;
	private ImageView ivBack;
	private TextView tvTitle;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_modification_register;
	}

	@Override
	public void initializeComponent(Bundle savedInstanceState) {
		oldcipher = (ClearEditText) findView(R.id.cet_modifcation_jiu);
		newcipher = (ClearEditText) findView(R.id.cet_modifcation_new);
		cipherTo = (ClearEditText) findView(R.id.cet_modifcation_look);
		mButton = (Button) findView(R.id.login_btn_ok);
		ivBack = (ImageView) findView(R.id.iv_back);
		tvTitle = (TextView) findView(R.id.tv_title);
	}

	@Override
	public void initializeOperation() {
		tvTitle.setText("修改登录密码");
	}

	@Override
	public void setComponentListener() {
		ivBack.setOnClickListener(this);
		mButton.setOnClickListener(this);
	}

	@Override
	protected void setCurrentStatusBarColor() {
		mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.login_btn_ok:
				// Inputs are trimmed first, so input of only spaces counts as empty, and leading
				// or trailing spaces don't count toward the length.
				String oldcipherText = oldcipher.getText().toString().trim();
				String NewPher = newcipher.getText().toString().trim();
				String Tocipher = cipherTo.getText().toString().trim();
				// Checks run in this order: old, new, repeat, then match. Each field must be
				// non-empty and at least 6 characters long, so "abc12" (5) is rejected while
				// "abc123" passes.
				if (StringUtil.isEmpty(oldcipherText)) {
					ToastUtils.showShort("旧密码不能为空！");
					return;
				}
				if (oldcipherText.length() < 6) {
					ToastUtils.showShort("旧密码小于六位数，请检查！");
					return;
				}
				if (StringUtil.isEmpty(NewPher)) {
					ToastUtils.showShort("密码不能为空！");
					return;
				}
				if (NewPher.length() < 6) {
					ToastUtils.showShort("密码小于六位数，请检查！");
					return;
				}
				if (StringUtil.isEmpty(Tocipher)) {
					ToastUtils.showShort("密码不能为空！");
					return;
				}
				if (Tocipher.length() < 6) {
					ToastUtils.showShort("密码小于六位数，请检查！");
					return;
				}
				// Equality is tested only after both new fields pass the length rule, and the
				// comparison is case-sensitive.
				if (!Tocipher.equals(NewPher)) {
					ToastUtils.showShort("两次密码不一致，请检查！");
					return;
				}
				break;

			default:
				break;
		}
	}
}
