/*
 * Binds each option item to a row and keeps exactly one row highlighted. selection_text starts
 * from the unit the activity passes in. onBindViewHolder highlights the row whose text matches it
 * and hides the text and icon of "header" and "bottom" rows, treating them as blank spacers. A tap
 * on any other, not yet selected row moves the highlight, using view_old and image_old to restore
 * the previously highlighted row. It then reports the text through Callback to the hosting
 * context.
 */
package com.example.letuscalculate.displaySetupTY;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;

import java.util.ArrayList;

//设置选项列表适配器
public class DisplaySetupTYAdpter extends RecyclerView.Adapter<DisplaySetupTYAdpter.ViewHolder> {
    private Context context;

    private ArrayList<DisplaySetupTYItem> mDisplaySetupTYList;

    public interface Callback {
        void setSelected(String text);
    }

    /**
     * The constructor always replaces this with the current choice. It is compared with row text
     * both on bind and on click.
     */
    private String selection_text="-1";
    private Callback callback;

    public DisplaySetupTYAdpter(Context context, ArrayList<DisplaySetupTYItem> displaySetupTYList, String ty_text) {
        mDisplaySetupTYList = displaySetupTYList;
        // The context must implement Callback, or this cast throws ClassCastException when the
        // adapter is built.
        callback = (Callback)context;
        this.selection_text =ty_text;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.display_setup_ty_item,parent,false);
        final ViewHolder holder=new ViewHolder(view);

        //子项目具体点击操作
        holder.setup_item_View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止反复选择同一个或点击header、bottom空白项
                boolean flag=true;

                // Text is read from the holder at click time, so it reflects whichever item the
                // recycled holder is bound to now. Tapping the already selected option or the
                // header does nothing.
                if(selection_text.equals(holder.textView.getText().toString()) || holder.textView.getText().toString().equals("header"))
                    flag=false;

                // The bottom spacer is excluded here rather than in the flag above, and together
                // the two checks let only real, unselected options through.
                if(flag&&!holder.textView.getText().toString().equals("bottom")){
                    selection_text =holder.textView.getText().toString();

                    //1,更换背景色
                    holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.color_5));
                    //2,打勾图标显示
                    holder.icon_display_setup_selected.setVisibility(View.VISIBLE);
                    //3,把之前的图标与颜色设置为原样
                    if(view_old!=null){
                        view_old.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));
                        image_old.setVisibility(View.GONE);
                    }
                    // Remembering this row lets the next tap reset its colour and icon.
                    view_old=view;
                    image_old=holder.icon_display_setup_selected;
                    callback.setSelected(holder.textView.getText().toString());
                }
            }
        });

        return holder;
    }

    //选择效果保持
    private View view_old;
    /**
     * This field and view_old are set both when the selected row is bound and when a row is
     * tapped. They stay null until either happens.
     */
    private ImageView image_old;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DisplaySetupTYItem tyItem = mDisplaySetupTYList.get(position);
        holder.textView.setText(tyItem.getTextString());

        // Every branch sets visibility and background explicitly, because reused holders would
        // otherwise keep the look of a previous item.
        if(tyItem.getTextString().equals("header")){
            holder.textView.setVisibility(View.GONE);

            holder.icon_display_setup_selected.setVisibility(View.GONE);

            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));

        }else if(tyItem.getTextString().equals("bottom")){
            holder.textView.setVisibility(View.GONE);

            holder.icon_display_setup_selected.setVisibility(View.GONE);

            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));

        }else if(tyItem.getTextString().equals(selection_text)){
            holder.textView.setVisibility(View.VISIBLE);
            holder.icon_display_setup_selected.setVisibility(View.VISIBLE);
            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.color_5));

            // Records the bound selected row so that a later tap can un-highlight it even though
            // it was never clicked.
            view_old=holder.setup_item_View;
            image_old=holder.icon_display_setup_selected;

        }else{
            holder.textView.setVisibility(View.VISIBLE);

            holder.icon_display_setup_selected.setVisibility(View.GONE);

            holder.setup_item_View.setBackgroundColor(context.getResources().getColor(R.color.colorWindowBackground));

        }
    }

    @Override
    public int getItemCount() {
        return mDisplaySetupTYList.size();
    }

    //内部类，ViewHolder,用于记录缓存的View
    static class ViewHolder extends  RecyclerView.ViewHolder//内部类
    {
        View setup_item_View;
        TextView textView;

        ImageView icon_display_setup_selected;

        public ViewHolder(View view)
        {
            super(view);
            setup_item_View=view;
            textView=view.findViewById(R.id.left_text_string);

            icon_display_setup_selected=view.findViewById(R.id.icon_display_setup_selected);
        }
    }
}
