/*
 * Renders one date group's picture and video messages as thumbnails for the grid built by
 * ChatSearchPicVideoAdapter. A message whose content is a SightMessage shows the video overlay and
 * its formatted duration. Any other content is treated as an ImageMessage and shows only its
 * thumbnail. A tap on a thumbnail passes the message and the tapped view to the listener set by
 * the parent adapter, which decides what to open.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.model.UiMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.List;

public class ChatSearchPicVideoChildAdapter extends RecyclerView.Adapter<ChatSearchPicVideoChildAdapter.ViewHolder> {
    private List<UiMessage> datas;
    private onChildItemClickListener onChildItemClickListener;
    private Context context;

    public ChatSearchPicVideoChildAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_search_pic_video_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UiMessage uiMessage = datas.get(position);
        // The list must hold only sight and image messages. Anything that is not a SightMessage is
        // cast to ImageMessage, and any other content type would fail that cast.
        if (uiMessage.getContent() instanceof SightMessage) {
            SightMessage message = (SightMessage) uiMessage.getContent();
            holder.fl_video.setVisibility(View.VISIBLE);
            // CommUtils.getSightDuration turns the message's duration value into the label text.
            holder.tv_video_time.setText(CommUtils.getSightDuration(message.getDuration()));
            // The two Rong message classes name their thumbnail getters differently (getThumbUri
            // here, getThumUri for images). Each URI is turned into a string for the image engine.
            ImageEngine.getInstance().loadImage(context, message.getThumbUri().toString(), holder.iv_content);
        } else {
            ImageMessage message = (ImageMessage) uiMessage.getContent();
            // Holders are recycled, so the overlay is hidden and the time is cleared here. Without
            // this, a holder that last showed a video would keep its overlay and duration on an
            // image.
            holder.fl_video.setVisibility(View.GONE);
            holder.tv_video_time.setText("");
            ImageEngine.getInstance().loadImage(context, message.getThumUri().toString(), holder.iv_content);
        }
        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still gets the click. Each lambda captures the message bound to this holder.
        holder.iv_content.setOnClickListener(view -> {
            if (onChildItemClickListener != null)
                onChildItemClickListener.onChildItemClick(uiMessage, view);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_content;
        FrameLayout fl_video;
        ImageView iv_video_start;
        TextView tv_video_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_content = itemView.findViewById(R.id.iv_content);
            fl_video = itemView.findViewById(R.id.fl_video);
            iv_video_start = itemView.findViewById(R.id.iv_video_start);
            tv_video_time = itemView.findViewById(R.id.tv_video_time);
        }
    }

    public void setDatas(List<UiMessage> datas) {
        this.datas = datas;
    }

    public static class Data {
        String fileName;
        String url;
        String videoTime;
        String fileType;
    }

    /**
     * Implemented by ChatSearchPicVideoAdapter. The view is the tapped thumbnail, which the parent
     * uses as the start of the picture pager's transition.
     */
    public interface onChildItemClickListener {
        void onChildItemClick(UiMessage message, View view);
    }

    public void setOnChildItemClickListener(onChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }
}
