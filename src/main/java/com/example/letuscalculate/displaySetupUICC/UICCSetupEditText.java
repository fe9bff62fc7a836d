/*
 * A settings row with a label, a numeric edit field and a unit, which limits its input and reports
 * every change to the hosting Activity through Callback.editting. A TextWatcher records the text
 * before each change and puts it back when a limit is broken. A focus listener and a global-layout
 * listener together decide whether the soft keyboard is open over this field. That keyboard flag
 * goes out with every change, so the host can ignore text set from code, and Callback.scroll
 * reports the visible height above the keyboard when it opens.
 */
package com.example.letuscalculate.displaySetupUICC;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;

public class UICCSetupEditText extends LinearLayout {

    private Callback callback;
    private TextView leftText, unitText;
    private EditText editText;
    private boolean isClickable = true;
    /**
     * Snapshot taken by beforeTextChanged and put back by afterTextChanged when the new text
     * breaks a limit.
     */
    private String editTextBeforeTextChanged = "";
    private int editTextSelectionBeforeTextChanged;
    /**
     * True from the keyboard opening over this focused field until it closes; sent to editting
     * with each change.
     */
    boolean isKeyboardWoring = false;
    /**
     * Mirrors whether this field has focus; both keyboard checks require it, so only the focused
     * row among several reacts to layout changes.
     */
    boolean isEditTextWorking = false;

    public UICCSetupEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);

        //导入布局
        LayoutInflater.from(context).inflate(R.layout.edit_text_uicc_setup, this);
        // As in the choice row, the host must implement Callback or this cast throws.
        callback = (Callback) context;
        leftText = findViewById(R.id.setup_edit_text_left_text);
        editText = findViewById(R.id.setup_edit_text_right_text);
        unitText = findViewById(R.id.setup_edit_text_unit);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                editTextBeforeTextChanged = s.toString();//注意，这里是beforeTextChanged 只记录改变前的内容，方便用于替换内容的
                editTextSelectionBeforeTextChanged = start;//注意，这里是beforeTextChanged 只记录改变前的内容，方便用于替换内容的
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText_afterTextChanged = s.toString();
                int selectionBeforeTextChanged = editTextSelectionBeforeTextChanged;//setText 重入时会把它改为 0

                // Allows at most 4 integer digits and 2 decimals. "1234.56" is kept, while "12345"
                // and "1234.567" are reverted, once even when both limits are broken. The setText
                // call re-enters this watcher with the earlier text.
                if(!editText_afterTextChanged.contains(".")){

                    if(editText_afterTextChanged.length() > 4){//不合法，强行修复。
                        editText.setText(editTextBeforeTextChanged);
                        editText.setSelection(selectionBeforeTextChanged);
                    }

                }else if (editText_afterTextChanged.contains(".")) {

                    int point_left = editText_afterTextChanged.indexOf(".");
                    int point_right = editText_afterTextChanged.length() - point_left - 1;

                    if(point_left > 4 ){//不合法，强行修复。
                        editText.setText(editTextBeforeTextChanged);
                        editText.setSelection(selectionBeforeTextChanged);
                    }else if (point_right > 2){//不合法，强行修复。
                        editText.setText(editTextBeforeTextChanged);
                        editText.setSelection(selectionBeforeTextChanged);
                    }


                }

                // Also runs after a revert, so the host is told the text now in the field, once
                // from the re-entered watcher and again here; an empty or lone "." is reported as
                // "0".
                if(editText_afterTextChanged.equals("") || editText_afterTextChanged.equals(".")){//分别防止“”和“.”出现异常。
                    callback.editting(isKeyboardWoring, getLeftTextStr(), "0");
                }else {
                    callback.editting(isKeyboardWoring, getLeftTextStr(), getEditTextStr());//数据可以实时传递
                }
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {//记录该文本框是否处于编辑状态，不在编辑状态的文本框不触发计算偏移量。
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    isEditTextWorking = true;
                }else {
                    isEditTextWorking = false;
                }
            }
        });

        getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());

    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        Rect mRect = new Rect();

        @Override
        public void onGlobalLayout() {

            // The gap between the screen height and the bottom of the visible frame is taken as
            // the keyboard. Example: on a 2000-pixel screen the limit is 400, so a frame ending at
            // 1200 leaves 800 and counts as open.
            UICCSetupEditText.this.getWindowVisibleDisplayFrame(mRect);//作用是获取可视区域大小
            int screenHeight = UICCSetupEditText.this.getContext().getResources().getDisplayMetrics().heightPixels;
            int calculation = screenHeight - mRect.bottom;
            int absoluteValue = Math.abs(calculation);

            if (absoluteValue > screenHeight / 5 && isEditTextWorking) {//键盘打开了，且编辑控件正在工作，此时将isKeyboardWoring设为true
                // Visible height below the status bar and a 56dp strip; with density 3 and a
                // 75-pixel status bar, 1200 − 75 − 168 = 957.
                int scrollHeight = (int) (mRect.bottom - ThisPhone.getStatusBarHeight(getContext()) - 56 * ThisPhone.getDensity(getContext()));
                callback.scroll(leftText.getText().toString(), scrollHeight);

                isKeyboardWoring = true;

            }

            // clearFocus fires the focus listener, which clears isEditTextWorking, so this block
            // runs once per closing. isKeyboardWoring is cleared before an empty field is set to
            // "0", so the host ignores that change.
            if(Math.abs(calculation) < screenHeight / 5 && isEditTextWorking){//键盘关闭了，编辑控件失去焦点
                editText.clearFocus();
                isKeyboardWoring = false;

                if(editText.getText().toString().length() == 0){//如果是空的
                    editText.setText("0");
                }

            }


        }
    }

    /*个性化设置公共变量函数*/

    public void setLeftText(String leftTextStr) {
        leftText.setText(leftTextStr);
    }

    public String getLeftTextStr() {
        return leftText.getText().toString();

    }

    public void setEditText(String editTextStr) {
        editText.setText(editTextStr);

    }

    public String getEditTextStr() {
        return editText.getText().toString();
    }

    public void setUnitText(String unitTextStr) {
        unitText.setText(unitTextStr);
    }

    /**
     * Enabling also takes focus for this field; disabling dims it to 0.3 alpha and removes
     * focusability, which also keeps keyboard detection from ever starting for it.
     */
    public void setEditTextFocusable(boolean clickable) {
        if (clickable) {

            this.isClickable = true;
            editText.setAlpha(1.0f);
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();

        }
        if (!clickable) {
            this.isClickable = false;
            editText.setAlpha(0.3f);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);

        }

    }

    public boolean getIsClickable() {//返回isClickable值
        return isClickable;
    }

    public interface Callback {//如果要传递，请先定义模板
        void editting(boolean isKeyboardWoring, String leftStr, String editStr);
        void scroll(String leftStr, int scrollHeight);
    }


}
