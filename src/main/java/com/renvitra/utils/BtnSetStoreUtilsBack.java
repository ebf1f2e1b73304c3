/*
 * Enables one or more buttons only while every registered EditText holds text. getInstance returns
 * a new builder; setBtn adds buttons, and addEditView adds fields. build then checks the current
 * state once and attaches a TextWatcher to each field. The button list, field list and tag flag
 * are shared by all watchers and are checked again on every edit. Enabled buttons get the
 * setbutt_pass_back_two background and disabled ones get setbutt_pass_back_one, each loaded
 * through BaseApplication's context.
 */
package com.renvitra.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用说明
 * 1.设置按钮（根据自己的需求）
 * 2.添加需要监听的EditText
 * 3.添加后执行build（）方法，进行设置
 *
 * 注意：本类只针对单纯EditText的监听，不能包含其他类型（如：TextView，等）
 *
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class BtnSetStoreUtilsBack {
    private List<EditText> editTextList = new ArrayList<EditText>();
    private List<Button> ButtonList = new ArrayList<Button>();
    private Button btn;
    /**
     * Result of the latest scan: true when no empty field was found. With no fields registered,
     * the scan loop never runs and the flag keeps its value, initially false.
     */
    private boolean tag =false;

    /**
     * Each call creates a separate instance, so the lists are never shared between screens.
     */
    public static BtnSetStoreUtilsBack getInstance(){
        return new BtnSetStoreUtilsBack();
    }

    /**
     * Every call disables all buttons added so far, so the buttons stay disabled until build
     * checks the fields.
     */
    public BtnSetStoreUtilsBack setBtn(Button btn) {
        this.btn = btn;
        ButtonList.add(btn);
        for(int i=0;i<ButtonList.size();i++){
            ButtonList.get(i).setEnabled(false);
        }
        return this;
    }
    //set方法：我们需要在这里把EditText添加到集合中
    public BtnSetStoreUtilsBack addEditView(EditText editText) {
        //把EditText添加到集合中
        editTextList.add(editText);
        return this;
    }

    /**
     * Call this after every field has been added. A field added later gets no watcher of its own,
     * though scans started by other fields still include it. Calling build twice attaches a second
     * watcher to each field.
     */
    public void build(){
        //一开始获取到所有的EditText进行遍历，判断是否存在空的EditText，
        for(int i=0;i<editTextList.size();i++){
            // The scan stops at the first empty field. With fields "a", "" and "b", tag becomes
            // true after the first field, false at the second, and the loop breaks, so the buttons
            // are disabled.
            if (editTextList.get(i).getText().length() == 0) {
                //存在空的EdiTextView
                tag =false;
                break;
            }else{
                tag =true;
            }
        }
        //如果tag 为true 证明 没有空的EdiTextView
        if(tag){
            setBtnAvailable();
        }else{
            //如果tag 为false 证明 有空的EdiTextView
            setBtnUnavailable();
        }
        //设置监听
        setWatcher();
    }
    //设置监听
    private void setWatcher() {
        //遍历所有的EditText，设置监听
        for(int i=0;i<editTextList.size();i++){
            editTextList.get(i).addTextChangedListener(new TextWatcher() {
                //编辑框内容改变前调用
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                //编辑框内容改变时调用
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                //编辑框内容改变后调用
                @Override
                public void afterTextChanged(Editable s) {
                    // When the edited field is now empty, the full scan is skipped and the buttons
                    // are disabled directly.
                    if (s.length() != 0) {
                        //遍历所有的EditText是否有空值
                        for(int i=0;i<editTextList.size();i++){
                            if(editTextList.get(i).getText().length()==0){
                                tag= false;
                                break;
                            }else{
                                tag = true;
                            }
                        }
                        //如果tag 为true 证明 没有空的EdiTextView
                        if(tag){
                            setBtnAvailable();
                        }else{
                            //如果tag 为false 证明 有空的EdiTextView
                            setBtnUnavailable();
                        }
                    } else {
                        setBtnUnavailable();
                    }
                }
            });
        }

    }
    //设置按钮可以点击
    private void setBtnAvailable() {
        for(int i=0;i<ButtonList.size();i++) {
            // The drawable is loaded again for each button on each state change.
            ButtonList.get(i).setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.setbutt_pass_back_two));
            ButtonList.get(i).setEnabled(true);
        }
    }
    //设置按钮不可以点击
    private void setBtnUnavailable() {
        for(int i=0;i<ButtonList.size();i++) {
            ButtonList.get(i).setBackground(ContextCompat.getDrawable(BaseApplication.getContext(), R.drawable.setbutt_pass_back_one));
            ButtonList.get(i).setEnabled(false);
        }
    }
}
