/*
 * Limits the sort list's touch handling to vertical drags of real rows, so the blank first and
 * last rows stay fixed. Each accepted step is passed to the screen to reorder its list. When the
 * gesture ends, the row is unhighlighted and the full order is saved once.
 */
package com.example.letuscalculate.sortSetup;

import android.view.HapticFeedbackConstants;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;

public class SortSetupItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private CallbackItemTouch callbackItemTouch;
    /**
     * Project count; the trailing blank row sits at adapter position listSize + 1.
     */
    private int listSize;


    // 构造函数：获取主页面回调接口对象   获取项目数量
    SortSetupItemTouchHelperCallback(CallbackItemTouch callbackItemTouch, int listSize) {
        this.callbackItemTouch = callbackItemTouch;
        this.listSize = listSize;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 禁用侧滑手势
        return false;
    }

    //设置操作类型
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // Blank rows report no flags, so they can never be picked up.
        if (viewHolder.getAdapterPosition() == 0 || viewHolder.getAdapterPosition() == listSize + 1) {
            return makeMovementFlags(0, 0);
        }

        // Vibration and highlight happen inside this flags query, for every real row it is asked
        // about; clearView resets the background.
        viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        viewHolder.itemView.setBackgroundResource(R.color.color_5);

        /**
         * 第一个参数dragFlags代表拖拽动作的标识；
         * 第二个参数swipeFlags代表滑动动作的标识
         */
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        //不需要实现侧滑功能，因此可以不写内容
    }

    /**
     * 当你拖动的item改变位置的时候调用的方法
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // 以下为回调接口

        if (target.getAdapterPosition() == 0 || target.getAdapterPosition() == listSize + 1) {
            // Refusing a blank target keeps each real row between the two blanks.
            return false;
        }

        callbackItemTouch.itemTouchOnMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());

        return true;

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 取消本次项目的高亮显示，并保存最新的列表
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundResource(R.color.colorWindowBackground);

        // Saving here rather than in onMove writes once per drag, not once per step.
        callbackItemTouch.refreshProjectsList();


    }

}
