/*
 * Binds the project list to rows, with one blank row before it and one after, so adapter positions
 * run from 0 to size + 1 while list indexes run one lower. The blank rows hide their icon and
 * text, and the drag callback treats the same two positions as fixed.
 */
package com.example.letuscalculate.sortSetup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.letuscalculate.R;

import java.util.ArrayList;

public class ItemProjectAdapter extends RecyclerView.Adapter<ItemProjectAdapter.ViewHolder> {

    private ArrayList<ItemProject> myProjectsList;

    static class ViewHolder extends RecyclerView.ViewHolder {
        View homePageView;
        TextView textView;
        ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            this.homePageView = view;

            this.textView = view.findViewById(R.id.sort_setup_item_text);
            this.imageView = view.findViewById(R.id.sort_setup_item_icon);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_setup, parent, false);
        return new ViewHolder(item);
    }

    public ItemProjectAdapter(ArrayList<ItemProject> myProjectsList) {
        this.myProjectsList = myProjectsList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 首尾两项为空白占位项
        if (position == 0 || position == myProjectsList.size() + 1) {
            holder.imageView.setVisibility(View.GONE);
            holder.textView.setVisibility(View.GONE);
            holder.textView.setText("");
        } else {
            // Rows are recycled, so a holder that last showed a blank row must be made visible
            // again here.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.VISIBLE);
            // Shift by one past the leading blank row: with three projects, position 1 reads index
            // 0 and position 4 is the trailing blank.
            ItemProject itemProject = myProjectsList.get(position - 1);
            holder.textView.setText(itemProject.getTextString());
        }

    }
    @Override
    public int getItemCount() {
        return myProjectsList.size() + 2;
    }

}
