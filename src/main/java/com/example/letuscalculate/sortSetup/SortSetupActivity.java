/*
 * Shows the saved project names as a draggable list and writes the new order back after each drag.
 * Names load from a shared preferences string split on " # " and feed the adapter. A touch-helper
 * callback calls back into this screen to move items in the shared list and to save it. The list
 * must be filled before the adapter and callback are built, because the callback keeps the list
 * size from that moment.
 */
package com.example.letuscalculate.sortSetup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;
import com.example.letuscalculate.tools.ThisPhone;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class SortSetupActivity extends AppCompatActivity implements CallbackItemTouch {

    private ItemProjectAdapter adapter;
    private ImageButton backButton;
    private ImmersionBar myImmersionBar;
    private ArrayList<ItemProject> itemProjectsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_setup);

        myImmersionBar = ImmersionBar.with(SortSetupActivity.this);
        myImmersionBar.statusBarDarkFont(true).init();

        initTopView();


        backButton = findViewById(R.id.sort_setup_button_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initRecyclerView();

    }

    private void initTopView() {
        View view = findViewById(R.id.sort_setup_top_view);
        // Sizes the top spacer view to the status bar height that ThisPhone reports.
        int statusBarHeight = ThisPhone.getStatusBarHeight(SortSetupActivity.this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight;
    }

    private void initRecyclerView() {
        initItemProjects();

        RecyclerView recyclerView = findViewById(R.id.sort_setup_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemProjectAdapter(itemProjectsList);
        recyclerView.setAdapter(adapter);

        // The size is read once here; it marks where the trailing blank row sits for the whole
        // life of the callback.
        ItemTouchHelper.Callback callback = new SortSetupItemTouchHelperCallback(this, itemProjectsList.size());
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void initItemProjects() {
        SharedPreferences pref = getSharedPreferences("project_name_list",MODE_PRIVATE);
        String namesStr = pref.getString("list","");
        // Same " # " separator that refreshProjectsList joins with, so a saved order reads back
        // into the same items.
        String[] namesArray = namesStr.split(" # ");

        for (String str : namesArray) {
            ItemProject itemProject = new ItemProject(str);
            itemProjectsList.add(itemProject);
        }
    }

    // 滑动算法与拖动算法连接函数
    @Override
    public void itemTouchOnMove(int src, int target) {
        // myProjectsList 与 adapterItem 的position差距为1
        // adapter Move 的是 adapterItem
        // project_list 的 Move data 的是 myProjectsList
        ItemProject deleteItem = itemProjectsList.remove(src - 1);
        // A drag from row 1 to row 2 removes index 0 and reinserts it at index 1, then the adapter
        // animates rows 1 and 2.
        itemProjectsList.add(target - 1, deleteItem);
        adapter.notifyItemMoved(src, target);
    }

    // 将最新的列表更新到存储中
    @Override
    public void refreshProjectsList() {
        ItemProject[] myProjectArray = itemProjectsList.toArray(new ItemProject[itemProjectsList.size()]);
        StringBuilder str = new StringBuilder();

        // The first name starts the builder and each later one is preceded by the separator, so
        // [A, B, C] is stored as "A # B # C"; an empty list stores an empty string.
        for (int i = 0; i < myProjectArray.length; i++) {
            String tempText = myProjectArray[i].getTextString();

            if (i == 0) {
                str = new StringBuilder(tempText);
            } else {
                str.append(" # ").append(tempText);
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences("project_name_list",MODE_PRIVATE).edit();
        editor.putString("list", str.toString());
        // apply() queues the write without blocking this thread.
        editor.apply();
    }

}
