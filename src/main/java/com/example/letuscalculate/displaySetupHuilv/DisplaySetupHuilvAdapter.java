/*
 * Shows DisplaySetupHuilvItem rows in four looks: "header"/"bottom" spacer rows, section titles
 * (right string "小标题"), the highlighted selected row, and normal rows. It keeps the caller's full
 * list and a separate search list, and refreshList points mDisplaySetupHuilvList at one or the
 * other. Clicking a normal row highlights it, restores the colours of the previously highlighted
 * row, and reports the row's left string through Callback, which the context passed in must
 * implement.
 */
package com.example.letuscalculate.displaySetupHuilv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;

import java.util.ArrayList;

public class DisplaySetupHuilvAdapter extends RecyclerView.Adapter<DisplaySetupHuilvAdapter.ViewHolder>{

    /**
     * Views of the row currently drawn as selected, kept so the next click can restore them to
     * normal colours.
     */
    private View view_old;
    private TextView left_text_old, right_text_old;

    private ArrayList<DisplaySetupHuilvItem> mDisplaySetupHuilvList;
    private ArrayList<DisplaySetupHuilvItem> allList;
    private ArrayList<DisplaySetupHuilvItem> searchList;

    private Context context;
    private Callback callback;
    /**
     * Left string of the highlighted item: it starts as the constructor's selected_key, changes on
     * click, and onBindViewHolder compares each row against it.
     */
    private String selection_text = "-1";

    public static interface Callback{
        void setSelected(String s);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        View setup_item_View;
        TextView little_title, right_text, left_text;
        ImageView imageView;

        public ViewHolder(View view){
            super(view);
            setup_item_View = view;
            left_text = view.findViewById(R.id.huilv_setup_left_text_string);
            right_text = view.findViewById(R.id.huilv_setup_right_text_string);
            imageView = view.findViewById(R.id.huilv_setup_image_setup_flag);
            little_title = view.findViewById(R.id.huilv_setup_little_title);
        }
    }

    public DisplaySetupHuilvAdapter(Context context, ArrayList<DisplaySetupHuilvItem> mDisplaySetupHuilvList, String selected_key){
        // allList is the caller's list object itself, and it is the list shown until refreshList
        // switches to searchList.
        allList = mDisplaySetupHuilvList;
        searchList = new ArrayList<>();
        this.mDisplaySetupHuilvList = allList;
        // The cast means the context must implement Callback; otherwise construction fails with
        // ClassCastException.
        this.callback = (Callback) context;
        this.selection_text = selected_key;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.display_setup_huilv_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.setup_item_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks use the displayed text. onBindViewHolder also disables header,
                // bottom, title and the already-selected rows, and disabled views do not fire
                // clicks from touch.
                boolean flag = !(holder.left_text.getText().toString().equals("header") || holder.left_text.getText().toString().equals("bottom"));
                flag = flag && !holder.right_text.getText().toString().equals("小标题");
                if (flag){//排除点击头部、底部和小标题项目。
                    selection_text = holder.left_text.getText().toString();
                    // color_5 background with color_0 text is the same highlighted look that
                    // onBindViewHolder gives the selected row.
                    holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.color_5));
                    holder.left_text.setTextColor(context.getResources().getColor(R.color.color_0));
                    holder.right_text.setTextColor(context.getResources().getColor(R.color.color_0));
                    //把原选中项恢复为未选中的颜色。
                    if (view_old != null) {
                        view_old.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));
                        left_text_old.setTextColor(context.getResources().getColor(R.color.color_1));
                        right_text_old.setTextColor(context.getResources().getColor(R.color.color_7));
                    }
                    view_old = holder.setup_item_View;
                    left_text_old = holder.left_text;
                    right_text_old = holder.right_text;

                    // The activity saves this value and finishes, so the list is not redrawn after
                    // the click.
                    callback.setSelected(holder.left_text.getText().toString());//回调Activity的setSelected方法。
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DisplaySetupHuilvAdapter.ViewHolder holder, int position) {
        //在每一次holder更新元素内容时执行一次。
        DisplaySetupHuilvItem item = mDisplaySetupHuilvList.get(position);
        holder.left_text.setText(item.getLeft_string());
        // Header and bottom rows must be tested before the right-string check, because refreshList
        // creates them with a null right string and equals on it would throw.
        if (item.getLeft_string().equals("header")){
            holder.left_text.setText("");
            holder.right_text.setText("");
            holder.little_title.setText("");
            holder.left_text.setVisibility(View.GONE);
            holder.right_text.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.little_title.setVisibility(View.GONE);
            //为了顶上的viewHolder里的container也有背景颜色
            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));
            holder.setup_item_View.setEnabled(false);
        } else if (item.getLeft_string().equals("bottom")){
            holder.left_text.setText("");
            holder.right_text.setText("");
            holder.little_title.setText("");
            holder.left_text.setVisibility(View.GONE);
            holder.right_text.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.little_title.setVisibility(View.GONE);
            //为了底部的viewHolder里的container也有背景颜色
            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));
            holder.setup_item_View.setEnabled(false);
        }else if (item.getRight_string().equals("小标题") ){
            holder.left_text.setText("");
            holder.right_text.setText("");
            holder.little_title.setText(item.getLeft_string());
            holder.left_text.setVisibility(View.GONE);
            holder.right_text.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.little_title.setVisibility(View.VISIBLE);
            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.color_6));
            holder.setup_item_View.setEnabled(false);
        } else if (item.getLeft_string().equals(selection_text)){
            holder.left_text.setText(item.getLeft_string());
            holder.right_text.setText(item.getRight_string());
            holder.little_title.setText("");
            holder.imageView.setImageResource(item.get_imageResId());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.little_title.setVisibility(View.GONE);
            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.color_5));
            holder.left_text.setTextColor(context.getResources().getColor(R.color.color_0));
            holder.right_text.setTextColor(context.getResources().getColor(R.color.color_0));
            holder.setup_item_View.setEnabled(false);

            view_old = holder.setup_item_View;
            left_text_old = holder.left_text;
            right_text_old = holder.right_text;
        } else {
            // Holders are recycled, so this branch resets every visibility, colour and enabled
            // flag a previous row may have left behind.
            holder.left_text.setText(item.getLeft_string());
            holder.right_text.setText(item.getRight_string());
            holder.little_title.setText("");
            holder.imageView.setImageResource(item.get_imageResId());
            holder.imageView.setVisibility(View.VISIBLE);
            holder.left_text.setVisibility(View.VISIBLE);
            holder.right_text.setVisibility(View.VISIBLE);
            holder.little_title.setVisibility(View.GONE);
            holder.setup_item_View.setEnabled(true);
            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));
            holder.left_text.setTextColor(context.getResources().getColor(R.color.color_1));
            holder.right_text.setTextColor(context.getResources().getColor(R.color.color_7));
        }
    }

    @Override
    public int getItemCount() {
        return mDisplaySetupHuilvList.size();
    }

    /**
     * The search list always starts with a header row. The restore marker switches back to the
     * full list. The clear marker or empty text leaves only that header. Any other text keeps rows
     * whose left string contains it or whose right string contains its upper-case form, so "us"
     * matches "USD", and then appends a bottom row.
     */
    public void refreshList(String str_searchBox){
        //搜索框文本变化时，先修改List内容，再通知recyclerView刷新。
        searchList.removeAll(searchList);
        DisplaySetupHuilvItem item_header = new DisplaySetupHuilvItem("header", null, 0);
        searchList.add(item_header);
        if (str_searchBox.equals("#恢复默认列表#")){
            mDisplaySetupHuilvList = allList;
        }
        else if (str_searchBox.equals("#开始编辑清空列表#")){
            mDisplaySetupHuilvList = searchList;
        }
        else if (str_searchBox.equals("")){
            mDisplaySetupHuilvList = searchList;
        } else {
            for (int i = 0; i < allList.size(); i++){
                boolean flag;//添加标志
                DisplaySetupHuilvItem item = allList.get(i);
                flag = item.getLeft_string().contains(str_searchBox);
                String tmp = str_searchBox.toUpperCase();
                flag = flag || item.getRight_string().contains(tmp);
                if (flag) {
                    searchList.add(item);
                }
            }
            DisplaySetupHuilvItem item_bottom = new DisplaySetupHuilvItem("bottom", null, 0);
            searchList.add(item_bottom);
            mDisplaySetupHuilvList = searchList;
        }
        // A full refresh is needed because the shown list may have been swapped for another
        // object, not just edited.
        notifyDataSetChanged();
    }
}
