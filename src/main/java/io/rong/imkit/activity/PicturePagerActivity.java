/*
 * Pages through the image messages of the tapped message's conversation, starting at the tapped
 * one. The pager first holds only the tapped message, so one page shows at once. Then up to
 * MAX_IMAGES image messages are requested from the client. If the tapped message is among them,
 * the list is replaced and the pager jumps to its position. The adapter reads mImages directly, so
 * the list must be changed before notifyDataSetChanged.
 */
package io.rong.imkit.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;

import io.rong.imkit.R;
import io.rong.imkit.databinding.RcFrImageBinding;
import io.rong.imkit.databinding.RcFrPhotoBinding;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片消息的大图浏览：左右滑动查看这个会话中的所有图片，从点开的那张开始；单击关闭
 */
public class PicturePagerActivity extends CommVmActivity<RcFrPhotoBinding, BaseViewModel> {

    /**
     * Cap on the history request; if the tapped image is not within the returned batch, the pager
     * keeps only that one page.
     */
    private static final int MAX_IMAGES = 200;
    private final List<Message> mImages = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(RcFrImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RcFrImageBinding page = RcFrImageBinding.bind(holder.itemView);
            ImageMessage image = (ImageMessage) mImages.get(position).getContent();
            // Prefers the local Uri, then the remote one, then the thumbnail; the failure image
            // shows only when all three are null.
            Uri uri = image.getLocalUri() != null ? image.getLocalUri()
                    : image.getRemoteUri() != null ? image.getRemoteUri() : image.getThumUri();
            page.rcFailImage.setVisibility(uri == null ? View.VISIBLE : View.GONE);
            // Glide's error drawable covers a non-null Uri that fails to load.
            Glide.with(page.rcPhotoView).load(uri).error(R.drawable.rc_received_thumb_image_broken).into(page.rcPhotoView);
            page.rcPhotoView.setOnClickListener(v -> finish());
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    };

    @Override
    protected RcFrPhotoBinding initViewBinging() {
        return RcFrPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        final Message current = getIntent().getParcelableExtra("message");
        // The adapter casts each message's content to ImageMessage, so anything else is rejected
        // here.
        if (current == null || !(current.getContent() instanceof ImageMessage)) {
            finish();
            return;
        }
        // Added before the adapter is set, so the pager has a page even if the history call fails.
        mImages.add(current);
        mViewBinding.viewpager.setAdapter(mAdapter);
        RongIMClient.getInstance().getHistoryMessages(current.getConversationType(), current.getTargetId(), "RC:ImgMsg", -1, MAX_IMAGES,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages == null || messages.isEmpty()) {
                            return;
                        }
                        List<Message> ordered = new ArrayList<>(messages);
                        // The pager shows the returned messages in the reverse of the client's
                        // order.
                        Collections.reverse(ordered);
                        // The loop keeps the last index whose message id matches the tapped
                        // message; -1 means it is not in the batch.
                        int index = -1;
                        for (int i = 0; i < ordered.size(); i++) {
                            if (ordered.get(i).getMessageId() == current.getMessageId()) {
                                index = i;
                            }
                        }
                        // When the tapped message is not in the batch, the single-page list is
                        // kept rather than opening on a different image.
                        if (index < 0) {
                            return;
                        }
                        mImages.clear();
                        mImages.addAll(ordered);
                        mAdapter.notifyDataSetChanged();
                        // smoothScroll is false, so the pager jumps straight to the tapped image
                        // without animating through the earlier pages.
                        mViewBinding.viewpager.setCurrentItem(index, false);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }
}
