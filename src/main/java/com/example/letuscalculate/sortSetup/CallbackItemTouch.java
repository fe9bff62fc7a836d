/*
 * Lets a drag helper move list items, then save the new order.
 */
package com.example.letuscalculate.sortSetup;

public interface CallbackItemTouch {

    void itemTouchOnMove(int src, int target);   //与滑动拖动动画同步，交换项目
    void refreshProjectsList(); //将最新的列表更新到存储中
}
