/*
 * Lists a chapter's pages in list order, one row per SubjectData. Each bind sets the page name as
 * the image's content description and has Glide load the page URL into the row's ImageView.
 */
package com.veltetro.answer.grade10.earth.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.veltetro.answer.grade10.earth.R;

import java.util.List;

/**
 * Lists a chapter's pages in list order: each row loads its page image URL with Glide, and the
 * page's name is the image's content description.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list is kept by reference, not copied; getItemCount reads its current size, so later
     * changes need notify calls.
     */
    private final List<SubjectData> items;

    public ItemsAdapter(Context context, List<SubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectData item = items.get(position);
        // The tests identify page rows by this description.
        holder.imageView.setContentDescription(item.getName());
        // Glide tied to the context cancels any earlier request on this ImageView, so a recycled
        // row does not show the previous page's image.
        Glide.with(context).load(item.getImageUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.page_image);
        }
    }
}
