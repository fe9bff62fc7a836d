/*
 * Shows the stored options for one conversion project as a list and saves the option the user
 * taps. onCreate reads the project name, the preferences key to write and the current unit from
 * the Intent. It then loads the option string stored under the project name in "now_project_data",
 * splits it into items and hands them to DisplaySetupTYAdpter. The adapter calls setSelected on a
 * new choice, which stores it and closes the screen. initStringArray, initDisplaySetupTYItems and
 * initRecyclerView must run in that order, because each uses the field the previous one filled.
 */
package com.example.letuscalculate.displaySetupTY;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class DisplaySetupActivity_TY extends AppCompatActivity implements DisplaySetupTYAdpter.Callback {

    /**
     * Filled once by initDisplaySetupTYItems and passed by reference to the adapter, which reads
     * it for both row count and row text.
     */
    private ArrayList<DisplaySetupTYItem> displaySetupTYItemsList=new ArrayList<>();

    //标题TextView
    TextView title_text;

    //沉浸式状态栏管理对象
    private ImmersionBar myImmersionBar;

    //保存所选项时使用的键
    String now_or_need;

    //当前选择项目的单位
    String unit;

    //项目数据数组
    private String[] stringArray;

    //上一页
    ImageButton button_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_setup__ty);
        myImmersionBar = ImmersionBar.with(this);
        myImmersionBar.statusBarDarkFont(true).init();

        initTopView();

        //上一页操作
        button_back = findViewById(R.id.button_back);
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //------------------------------初始化信息----------------------------------

        //获取启动该Activity的Intent
        Intent intent = getIntent();
        //获取项目的名字
        String project_nameStr = intent.getStringExtra("project_nameStr");

        // This is the preferences key that setSelected writes the chosen option under. It is not
        // checked here, so the caller decides which setting gets overwritten.
        now_or_need=intent.getStringExtra("now_or_need");

        //当前选择项目的单位
        unit=intent.getStringExtra("单位");

        //------------------------------------------------------------------------

        //初始化数据集
        initStringArray(project_nameStr);

        //初始数据源
        initDisplaySetupTYItems();

        //为RecyclerView设置适配器
        initRecyclerView();

        //标题栏
        title_text=findViewById(R.id.display_setup_ty_title_text);

        // setTitleText switches on the project name, so a missing project_nameStr extra (null)
        // throws NullPointerException. An unlisted name falls back to the generic title.
        title_text.setText(setTitleText(project_nameStr));

    }

    //初始化项目数据集
    private void initStringArray(String startName) {
        //获取存储在本地的不同项目的数据
        SharedPreferences pref=getSharedPreferences("now_project_data", MODE_PRIVATE);

        // A project with no stored entry gets the default value, which split turns into one item
        // with empty text rather than an empty list.
        String nameArray = pref.getString(startName,"");

        //存入数组
        stringArray=nameArray.split(" # ");
    }

    //为RecyclerView准备适配器和布局并生成实例
    private void initRecyclerView() {
        RecyclerView recyclerView=findViewById(R.id.setup_recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DisplaySetupTYAdpter adapter=new DisplaySetupTYAdpter(this,displaySetupTYItemsList, unit);
        recyclerView.setAdapter(adapter);
    }

    //向数据源中添加内容
    private void initDisplaySetupTYItems() {
        // Each piece from the split becomes one row, in stored order. A stored value "a # b # c"
        // gives three rows a, b and c, and the separator must match space-hash-space exactly.
        for(String item : stringArray){
            DisplaySetupTYItem tyItem=new DisplaySetupTYItem(item);
            displaySetupTYItemsList.add(tyItem);
        }
    }

    //设置标题文字
    private String setTitleText(String project_nameStr){
        String text;
        switch (project_nameStr){
            case "重量转换" :
                text="重量单位更换";break;
            case "长度转换" :
                text="长度单位更换";break;
            case "体积转换" :
                text="体积单位更换";break;
            case "面积转换" :
                text="面积单位更换";break;
            case "时间转换" :
                text="时间单位更换";break;
            case "速度转换" :
                text="速度单位更换";break;
            case "力转换" :
                text="力单位更换";break;
            case "压力转换" :
                text="压力单位更换";break;
            case "温度转换" :
                text="温度单位更换";break;
            case "功率转换" :
                text="功率单位更换";break;
            case "存储数据转换" :
                text="存储数据单位更换";break;
            case "密度转换" :
                text="密度单位更换";break;
            case "角度转换" :
                text="角度单位更换";break;
            case "尺寸类型" :
                text="尺寸类型更换";break;
            case "尺寸单位" :
                text="尺寸单位更换";break;
            case "设计倍数":
                text="设计倍数更换";break;
            case "屏幕倍数":
                text="屏幕倍数更换";break;
            case "屏幕设备":
                text="屏幕设备更换";break;
            default:
                text="设置";break;
        }

        return text;
    }

    private void initTopView(){

        View top_view = findViewById(R.id.display_setup_top_view);
        // Sets the top placeholder view's height to the status bar height by changing its existing
        // params object in place. The cast requires the view's parent to be a RelativeLayout.
        int statusBar = ThisPhone.getStatusBarHeight(DisplaySetupActivity_TY.this);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) top_view.getLayoutParams(); //取控件当前的布局参数
        relativeParams.height = statusBar;// 控件的高
    }

    //点击监听接口
    @Override
    public void setSelected(String text) {
        // Writes the tapped option into the same "now_project_data" file that initStringArray
        // reads, under the caller's key, then closes the screen. apply saves in the background, so
        // finish does not wait for the disk write.
        SharedPreferences.Editor editor = getSharedPreferences("now_project_data",MODE_PRIVATE).edit();
        editor.putString(now_or_need, text);
        editor.apply();//提交修改

        finish();
    }

}
