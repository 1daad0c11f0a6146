/*
 * Binds a list of media entries into grid cells. Each Photo cell shows a thumbnail, a badge (GIF
 * label or video duration) and a selector circle whose number is that photo's selection order,
 * read from Result. Tapping the image reports the position to the listener. Tapping the selector
 * adds or removes the photo in Result, refreshes cells and notifies the listener. Thumbnails load
 * through Setting.imageEngine, or the shared GlideEngine instance when none is set.
 */
package com.valbetor.shanxian.album.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valbetor.shanxian.album.R;
import com.valbetor.shanxian.album.engine.GlideEngine;
import com.valbetor.shanxian.album.models.album.entity.Photo;
import com.valbetor.shanxian.album.result.Result;
import com.valbetor.shanxian.album.setting.Setting;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 相册网格: 每格一张照片/视频, 右上角勾选 (显示选中次序), 点图片预览; 选中结果记在 Result
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder> {
    /**
     * Fill color of a selector circle that carries a selection number.
     */
    private static final int SELECTED_COLOR = 0xFF4D7CFE;

    /**
     * Kept by reference, not copied: the caller changes this list and then calls change() to
     * redraw.
     */
    private final ArrayList<Object> dataList;
    private final LayoutInflater mInflater;
    private final OnClickListener listener;
    private final Context context;

    public interface OnClickListener {
        void onCameraClick();

        /**
         * @param position     在列表中的位置
         * @param realPosition 在照片中的位置
         */
        void onPhotoClick(int position, int realPosition);

        /** 勾选变化后 */
        void onSelectorChanged();

        /** 已选满 Setting.count, 没能选中; result 为 Result.addPhoto 的结果 */
        void onSelectorOutOfMax(@Nullable Integer result);
    }

    public PhotosAdapter(Context cxt, ArrayList<Object> dataList, OnClickListener listener) {
        this.context = cxt;
        this.dataList = dataList;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(cxt);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(mInflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        Object item = dataList.get(position);
        // Only Photo entries are bound; any other entry returns before the holder's views are
        // touched.
        if (!(item instanceof Photo)) {
            return;
        }
        final Photo photo = (Photo) item;
        // updateSelector treats any number above 0 as a selection order and anything else as
        // unselected.
        updateSelector(holder.tvSelector, Result.getSelectorNumber(photo));

        GlideEngine engine = Setting.imageEngine != null ? Setting.imageEngine : GlideEngine.getInstance();
        if (photo.isGif()) {
            engine.loadGifAsBitmap(holder.ivPhoto.getContext(), photo.uri, holder.ivPhoto);
            holder.tvType.setText(R.string.gif_easy_photos);
            holder.tvType.setVisibility(View.VISIBLE);
        } else if (photo.isVideo()) {
            engine.loadPhoto(holder.ivPhoto.getContext(), photo.uri, holder.ivPhoto);
            holder.tvType.setText(formatDuration(photo.duration));
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            engine.loadPhoto(holder.ivPhoto.getContext(), photo.uri, holder.ivPhoto);
            holder.tvType.setVisibility(View.GONE);
        }

        holder.ivPhoto.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because items
            // can move after binding. NO_POSITION means the holder is no longer bound, so the
            // click is dropped.
            int p = holder.getBindingAdapterPosition();
            if (p != RecyclerView.NO_POSITION) listener.onPhotoClick(p, p);
        });
        holder.vSelector.setOnClickListener(v -> {
            int p = holder.getBindingAdapterPosition();
            if (p == RecyclerView.NO_POSITION) return;
            // The lambda uses the photo captured at this bind. Each rebind installs a new
            // listener, so the captured photo always belongs to this cell.
            if (Result.isSelected(photo)) {
                Result.removePhoto(photo);
                // 其后选中项的次序都变了
                notifyDataSetChanged();
            } else {
                // Any result other than Result.SUCCESS is treated as the limit being reached. A
                // toast quoting Setting.count is shown, the result goes to onSelectorOutOfMax, and
                // onSelectorChanged is skipped.
                int result = Result.addPhoto(photo);
                if (result != Result.SUCCESS) {
                    Toast.makeText(context, context.getString(R.string.selector_reach_max_hint_easy_photos,
                            Setting.count), Toast.LENGTH_SHORT).show();
                    listener.onSelectorOutOfMax(result);
                    return;
                }
                // After an add, only this cell is redrawn.
                notifyItemChanged(p);
            }
            listener.onSelectorChanged();
        });
    }

    /**
     * A fresh oval background is built on every bind, so the two states never share drawable
     * state.
     */
    private void updateSelector(TextView tvSelector, int number) {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        float density = tvSelector.getResources().getDisplayMetrics().density;
        if (number > 0) {
            bg.setColor(SELECTED_COLOR);
            tvSelector.setText(String.valueOf(number));
        } else {
            bg.setColor(0x33000000);
            // Unselected state: a translucent black fill with a white ring 1.5 dp wide, for
            // example 3 px at density 2.
            bg.setStroke((int) (1.5f * density), Color.WHITE);
            tvSelector.setText(null);
        }
        tvSelector.setBackground(bg);
    }

    /**
     * Negative durations count as 0, and milliseconds are truncated. For example, 3725000 ms gives
     * 3725 s, so h=1, m=2, s=5 and the text is "1:02:05". 65000 ms gives "1:05".
     */
    private static String formatDuration(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%d:%02d", m, s);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** 数据或选中状态变了, 整体刷新 */
    public void change() {
        // Redraws every cell, so selection numbers and list changes both show.
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once per inflated cell, so binds don't search the layout
     * again.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final TextView tvSelector;
        final View vSelector;
        final TextView tvType;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvSelector = itemView.findViewById(R.id.tv_selector);
            vSelector = itemView.findViewById(R.id.v_selector);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
