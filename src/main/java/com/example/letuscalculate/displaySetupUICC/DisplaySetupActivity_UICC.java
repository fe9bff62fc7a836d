/*
 * Shows and edits the size settings of one project, whose id arrives in the "now_or_need" extra
 * and ends every key this screen reads or writes in the "now_project_data" preferences. On each
 * onStart it reloads the stored values and compares them with what the rows showed before.
 * refreshData then fills in the dependent values and refreshDisplay redraws. Tapping a row opens
 * DisplaySetupActivity_TY for that setting, and returning here runs the cycle again. While the
 * keyboard is open, edits to the size and resolution fields come in through editting, which
 * recomputes the pixel density and saves each change at once.
 */
package com.example.letuscalculate.displaySetupUICC;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.letuscalculate.R;
import com.example.letuscalculate.displaySetupTY.DisplaySetupActivity_TY;
import com.example.letuscalculate.tools.ThisPhone;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Both widget classes cast their Context to these callbacks, so they must be inflated inside this
 * activity.
 */
public class DisplaySetupActivity_UICC extends AppCompatActivity implements UICCSetupChoiceButton.Callback, UICCSetupEditText.Callback {

    private ImmersionBar myImmersionBar;
    private ImageButton button_back;
    private LinearLayout scrollBottomView;
    private UICCSetupChoiceButton choiceButton_1,choiceButton_2 ,choiceButton_3, choiceButton_4;
    private LinearLayout secondView;
    private UICCSetupEditText editTextView_1, editTextView_2, editTextView_3, editTextView_4;
    /**
     * Also used as the text after "-" in every preference key, e.g. "尺寸单位-" + now_or_need.
     */
    private String now_or_need;//指定了用户正在设计哪个项目
    /**
     * Working copies of the stored strings; a missing key gives the text "null", so the equals
     * calls made on these fields cannot throw.
     */
    private String sizeType, sizeUnit, designTimes, phone, screenWidth, screenHeight, inch, screenTimes, ppi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_setup__uicc);
        myImmersionBar = ImmersionBar.with(this);
        myImmersionBar.statusBarDarkFont(true).init();

        initTopView();//这个函数是设置了方块高度为状态栏高度。
        initLayout();//找到各个控件
        initData();
        refreshDisplay();
        getScrollBottomViewHeight();//这个函数设置了scrollView的最小高度是20dp

    }

    @Override
    protected void onStart() {
        super.onStart();
        initLayout();
        initData();
        refreshData();
        refreshDisplay();
        getScrollBottomViewHeight();
    }

    private void initLayout(){
        button_back = findViewById(R.id.uicc_button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplaySetupActivity_UICC.this.finish();
            }
        });

        choiceButton_1 = findViewById(R.id.uicc_choice_button_1);
        choiceButton_2 = findViewById(R.id.uicc_choice_button_2);
        choiceButton_3 = findViewById(R.id.uicc_choice_button_3);
        secondView = findViewById(R.id.uicc_setup_second_view);
        choiceButton_4 = findViewById(R.id.uicc_choice_button_4);
        editTextView_1 = findViewById(R.id.uicc_edit_text_1);
        editTextView_2 = findViewById(R.id.uicc_edit_text_2);
        editTextView_3 = findViewById(R.id.uicc_edit_text_3);
        editTextView_4 = findViewById(R.id.uicc_edit_text_4);

        scrollBottomView = findViewById(R.id.uicc_scroll_bottom);

    }

    private void initData(){//初始化各项设置
        now_or_need = getIntent().getStringExtra("now_or_need");
        SharedPreferences data = getBaseContext().getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        sizeType = data.getString("尺寸类型-" + now_or_need, "null");//"-"前面的是类别标签。
        sizeUnit = data.getString("尺寸单位-" + now_or_need, "null");
        designTimes = data.getString("设计倍数-" + now_or_need, "null");
        phone = data.getString("屏幕设备-" + now_or_need, "null");
        screenWidth = data.getString("屏幕分辨率宽-" + now_or_need, "null");
        screenHeight = data.getString("屏幕分辨率高-" + now_or_need, "null");
        inch = data.getString("屏幕尺寸-" + now_or_need, "null");
        screenTimes = data.getString("屏幕倍数-" + now_or_need, "null");
        ppi = data.getString("屏幕像素密度-" + now_or_need, "null");

    }

    private void initTopView(){
        //获取到顶部透明栏布局对象
        View top_view = findViewById(R.id.uicc_display_setup_top_view);
        //获取状态栏高度
        int statusBarHeight = ThisPhone.getStatusBarHeight(this);
        //动态修改布局
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top_view.getLayoutParams();
        layoutParams.height = statusBarHeight;//设置该控件高度为手机状态栏高度的值。
    }

    /**
     * Finds which setting the option screen changed by comparing each reloaded value with the text
     * its row showed before, and derives the fields that depend on it; the size type itself is
     * never written here, only the eight dependent keys.
     */
    private void refreshData(){//根据用户动作更新数据库数据
        SharedPreferences data = getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editData = data.edit();

        boolean isDataChanged = true;

        if(sizeType.equals(choiceButton_1.getRightText())){//设置类型未改变
            if(sizeType.equals("设计开发尺寸")){//且为设计开发尺寸，判断单位是否更改
                if(!sizeUnit.equals(choiceButton_2.getRightText())){
                    // Example: switching from "像素 / PX" to "英寸 / in" empties designTimes, and
                    // refreshDisplay then shows "-" in a disabled row.
                    if(sizeUnit.equals("像素 / PX")){
                        designTimes = "1 倍 ( @1x / mhdpi )";
                    }else {//只能是"英寸 / in"
                        designTimes = "";
                    }
                    
                }else {
                    isDataChanged = false;
                }

            }else if(!phone.equals(choiceButton_3.getRightText())){//设备发生变化
                SharedPreferences preferences = getBaseContext().getSharedPreferences("uicc_data", Context.MODE_PRIVATE);
                String data_str = preferences.getString(phone, "");
                String[] data_List = data_str.split(" # ");
                screenWidth = data_List[0];
                screenHeight = data_List[1];
                inch = data_List[2];
                screenTimes = data_List[3];
                ppi = data_List[4];


            }else {//未发生变化。
                isDataChanged = false;
            }

        }else{//设置类型发生变化，所有数据都要重新赋值 ，初始化
            // A new size type resets every dependent field: design mode empties the screen fields,
            // while the screen modes start from a custom 2880 × 1800, 21.5-inch screen whose
            // density 158 equals what editting computes for those numbers.
            if(sizeType.equals("设计开发尺寸")){

                sizeUnit = "像素 / PX";
                designTimes = "1 倍 ( @1x / mhdpi )";
                phone = "";
                screenWidth = "";
                screenHeight = "";
                inch = "";
                screenTimes = "";
                ppi = "";

            }else{//屏幕相关尺寸 - 单位，设备，分辨率（，倍数，像素密度）
                if(sizeType.equals("屏幕物理尺寸")){
                    sizeUnit = "英寸 / in";
                }else {
                    sizeUnit = "像素 / PX";
                }
                designTimes = "";
                phone = "自定义屏幕参数";
                screenWidth = "2880";
                screenHeight = "1800";
                inch = "21.5";
                screenTimes = "2 倍 ( @2x / xhdpi )";
                ppi = "158";

            }

        }

        if(isDataChanged){
            editData.putString("尺寸单位-" + now_or_need, sizeUnit);
            editData.putString("设计倍数-" + now_or_need, designTimes);
            editData.putString("屏幕设备-" + now_or_need, phone);
            editData.putString("屏幕分辨率宽-" + now_or_need, screenWidth);
            editData.putString("屏幕分辨率高-" + now_or_need, screenHeight);
            editData.putString("屏幕尺寸-" + now_or_need, inch);
            editData.putString("屏幕倍数-" + now_or_need, screenTimes);
            editData.putString("屏幕像素密度-" + now_or_need, ppi);
            editData.apply();
        }

    }

    /**
     * Draws only from the fields and reads no preferences; the texts set here become the baseline
     * that refreshData compares against on the next onStart.
     */
    private void refreshDisplay(){//根据数据更新显示界面。

            choiceButton_1.setLeftText("尺寸类型");//设置类型
            choiceButton_1.setRightText(sizeType);

            choiceButton_2.setLeftText("尺寸单位");//尺寸单位
            choiceButton_2.setRightText(sizeUnit);
            if (sizeType.equals("设计开发尺寸")) {
                choiceButton_2.setButtonClickable(true);
            } else {
                choiceButton_2.setButtonClickable(false);//无法更改尺寸单位。
            }

            if (sizeType.equals("设计开发尺寸")) {//"设计开发尺寸"中，第二行是“设计倍数”，------------------------正常只有设计倍数
                choiceButton_3.setLeftText("设计倍数");//设计倍数
                if (sizeUnit.equals("像素 / PX")) {
                    choiceButton_3.setRightText(designTimes);
                    choiceButton_3.setButtonClickable(true);
                }else {
                    choiceButton_3.setRightText("-");
                    choiceButton_3.setButtonClickable(false);//非"像素 / PX"时无法更改设计倍数。
                }

            } else {//屏幕物理尺寸，第二行是“屏幕设备类型”----------------------------------正常只有屏幕设备
                choiceButton_3.setLeftText("屏幕设备");
                choiceButton_3.setRightText(phone);
                choiceButton_3.setButtonClickable(true);
            }



            if (sizeType.equals("设计开发尺寸")) {//"设计开发尺寸"第三行以下都隐藏 -------------------------------- 可见的只有前3行
                secondView.setVisibility(View.GONE);

            } else {
                secondView.setVisibility(View.VISIBLE);
                choiceButton_4.setLeftText("屏幕倍数");
                choiceButton_4.setRightText(screenTimes);

                editTextView_1.setLeftText("屏幕尺寸");
                editTextView_1.setEditText(inch);
                editTextView_1.setUnitText("寸");

                editTextView_2.setLeftText("屏幕分辨率宽");
                editTextView_2.setEditText(screenWidth);
                editTextView_2.setUnitText("PX");

                editTextView_3.setLeftText("屏幕分辨率高");
                editTextView_3.setEditText(screenHeight);
                editTextView_3.setUnitText("PX");


                // Only the custom device allows editing the multiple, size and resolution; a
                // preset device shows its values read-only.
                if (phone.equals("自定义屏幕参数")) {//将前四个按钮设置为可编辑的
                    choiceButton_4.setButtonClickable(true);
                    editTextView_1.setEditTextFocusable(true);
                    editTextView_2.setEditTextFocusable(true);
                    editTextView_3.setEditTextFocusable(true);
                } else {//将前四个按钮设置为不可编辑的
                    choiceButton_4.setButtonClickable(false);
                    editTextView_1.setEditTextFocusable(false);
                    editTextView_2.setEditTextFocusable(false);
                    editTextView_3.setEditTextFocusable(false);
                }


                editTextView_4.setLeftText("屏幕像素密度");
                editTextView_4.setEditText(ppi);
                editTextView_4.setUnitText("PPI");
                editTextView_4.setEditTextFocusable(false);//永远不可编辑
            }



    }

    /**
     * Gives the bottom spacer the height left after 281dp of fixed content and the status bar,
     * minus another 321dp while secondView is shown, but never less than 20dp. Example with
     * density 3, height 2340 and a 90 status bar: 2340 − 843 − 90 = 1407, and 1407 − 963 = 444
     * when visible.
     */
    private void getScrollBottomViewHeight(){//设置scrollView的最小高度为20dp
        //获取最大高度 显示屏高度
        float max_height = ThisPhone.getScreenHeight(this);
        float density = ThisPhone.getDensity(this);//获取手机默认像素密度

        float float_height = max_height - density * 281 - ThisPhone.getStatusBarHeight(this);//"-281" 中 281是距离顶部+内容最小高度（"-"后面的部分）
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollBottomView.getLayoutParams();

        if (secondView.getVisibility() == View.VISIBLE) {//第二部分可见时，再减去其高度321dp
            float_height = float_height - density * 321;
        }
        if (float_height < 20 * density) {//高度小于20dp时，保留20dp的高度
            float_height = 20 * density;
        }
        layoutParams.height = (int) float_height;

    }

    @Override
    public void onTouch_ACTION_UP(String project_nameStr, String next) {//项目名称传递过来，根据不同的项目显示不同的设置界面。"next"是单位
        Intent intent = new Intent();
        intent.putExtra("project_nameStr", project_nameStr);
        intent.putExtra("now_or_need",project_nameStr + "-" + now_or_need);//传递正在设置的项目是什么，以便文件操作定位是哪个项目。
        intent.putExtra("单位", next);
        intent.setClass(DisplaySetupActivity_UICC.this, DisplaySetupActivity_TY.class);
        startActivity(intent);
    }

    @Override
    public void scroll(String leftStr, int scrollHeight) {
    }

    @Override
    public void editting(boolean isKeyboardWoring, String leftStr, String editStr) {
        /**首先计算PPI即ppi，然后再显示到下方的"屏幕像素密度"中，并存入数据库。*/
        String ppi;
        if(!isKeyboardWoring){//键盘未工作时，不进行PPI计算。
            return;
        }else {
            // A field counts as 0 when it is empty or a bare ".".
            double diagonal_line = editTextView_1.getEditTextStr().equals("") || editTextView_1.getEditTextStr().equals(".") ? 0.0 : Double.valueOf(editTextView_1.getEditTextStr());
            double width = editTextView_2.getEditTextStr().equals("") || editTextView_2.getEditTextStr().equals(".") ? 0.0 : Double.valueOf(editTextView_2.getEditTextStr());
            double height = editTextView_3.getEditTextStr().equals("") || editTextView_3.getEditTextStr().equals(".") ? 0.0 : Double.valueOf(editTextView_3.getEditTextStr());
            /**在这里的意义是检测，宽、高和尺寸都必须要输入。如果没有输入，是会显示0PPI的*/
            double ppx_d;//px PPI_d 为double型
            // Pixel diagonal over the diagonal in inches, e.g. √(2880² + 1800²) ≈ 3396.2, and
            // 3396.2 / 21.5 ≈ 157.96.
            ppx_d = Math.sqrt(width * width + height * height) / diagonal_line;

            int temp_width = (int) (width * 100);
            int temp_height = (int) (height * 100);


            // Set to 0 when either side is below 0.01 (its hundredfold truncates to 0) or the size
            // is 0, which also throws away the Infinity or NaN from dividing by zero.
            ppx_d = (temp_width == 0 || temp_height == 0 || diagonal_line == 0) ? 0.0 : ppx_d;
            // Adding 0.5 before the int cast rounds a positive value to the nearest integer:
            // 157.96 + 0.5 = 158.46 becomes 158.
            ppx_d = ppx_d + 0.5;
            int ppx_i = (int) ppx_d;

            ppi = ppx_i + "";//取得四舍五入后整数PPI值的字符串


            /**目前产生了"ppi"新字符串，准备显示，并存储与尺寸相关的数据*/
            editTextView_4.setEditText(ppi);
            SharedPreferences data = getSharedPreferences("now_project_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = data.edit();

            // leftStr is a row label set in refreshDisplay, matching the key prefixes initData
            // reads; empty or "." input arrives here as "0".
            edit.putString(leftStr + "-" + now_or_need, editStr);//用户未退出时，也存入数据库
            edit.putString("屏幕像素密度-" + now_or_need, ppi);//用户未退出时，也存入数据库
            System.out.println(leftStr + "-" + now_or_need);
            edit.apply();

            this.ppi = ppi;

            // Keeps the in-memory copies equal to what was just saved while the screen stays open;
            // other labels leave the fields unchanged.
            switch (leftStr) {
                case "屏幕尺寸":
                    this.inch = editStr;
                    System.out.println("屏幕尺寸, editString : " + editStr);
                    break;
                case "屏幕分辨率宽":
                    this.screenWidth = editStr;
                    System.out.println("屏幕分辨率宽, editString : " + editStr);
                    break;
                case "屏幕分辨率高":
                    this.screenHeight = editStr;
                    System.out.println("屏幕分辨率高, editString : " + editStr);
                    break;
            }
        }
    }

}
