/*
 * Renders one directory level as a mixed list of department rows, person rows and a full-height
 * empty, error or loading placeholder, all taken from ContactDirectoryRow. replaceRows swaps the
 * whole list; each row's viewType picks the holder and its stableItemId becomes the adapter id.
 * Taps on departments, people, phone numbers and the retry button go to a single Listener, which
 * is read at click time. Placeholder holders are stretched after layout so they cover the
 * RecyclerView's content area.
 */
package com.zalvavo.module_chat.fg.directory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.widget.StateContainer;

import io.rong.imkit.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactDirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for every tap the list produces. All of them are skipped while no listener is set.
     */
    public interface Listener {
        void onOrgClick(ContactOrgNode org);

        void onPersonClick(ContactPersonRow person);

        void onPersonPhoneClick(ContactPersonRow person);

        /** 当前目录层列表加载失败，点击重试 */
        void onRetryDirectoryClick();
    }

    /**
     * Owned by the adapter and refilled by replaceRows. Click handlers look rows up here by
     * adapter position instead of keeping the bound row.
     */
    private final List<ContactDirectoryRow> rows = new ArrayList<>();
    private Listener listener;

    public ContactDirectoryAdapter() {
        // Must be enabled before any rows are attached. getItemId supplies ids from
        // ContactDirectoryRow.stableItemId, so department and person rows keep their identity
        // across replaceRows.
        setHasStableIds(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A null list clears the adapter to zero items, with no placeholder. Callers that want an
     * empty-state row must pass one explicitly.
     */
    public void replaceRows(List<ContactDirectoryRow> newRows) {
        rows.clear();
        if (newRows != null) rows.addAll(newRows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public long getItemId(int position) {
        return rows.get(position).stableItemId();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any viewType other than the four placeholder and department types falls through to the
        // person layout at the end.
        if (viewType == ContactDirectoryRow.TYPE_ORG) {
            View v = inflater.inflate(R.layout.item_contact_directory_org, parent, false);
            return new OrgVh(v);
        }
        if (viewType == ContactDirectoryRow.TYPE_EMPTY_PLACEHOLDER) {
            View v = inflater.inflate(R.layout.item_contact_directory_placeholder_empty, parent, false);
            return new EmptyPlaceholderVh(v);
        }
        if (viewType == ContactDirectoryRow.TYPE_ERROR_PLACEHOLDER) {
            View v = inflater.inflate(R.layout.item_contact_directory_placeholder_error, parent, false);
            return new ErrorPlaceholderVh(v);
        }
        if (viewType == ContactDirectoryRow.TYPE_LOADING_PLACEHOLDER) {
            // The loading row has no XML layout: a StateContainer built in code is the root, with
            // MATCH_PARENT params that ensurePlaceholderFillsRecyclerView later turns into an
            // exact height.
            StateContainer root = new StateContainer(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new LoadingPlaceholderVh(root);
        }
        View v = inflater.inflate(R.layout.item_contact_directory_person, parent, false);
        return new PersonVh(v);
    }

    /**
     * 占位行：根视图高度设为 RecyclerView 内容区高度（减 padding），使整块区域可居中。
     */
    private static void ensurePlaceholderFillsRecyclerView(@NonNull final RecyclerView.ViewHolder holder) {
        final View itemView = holder.itemView;
        final ViewParent parent = itemView.getParent();
        // If the view is not yet attached to a RecyclerView at bind time, nothing happens and the
        // placeholder keeps its layout height.
        if (!(parent instanceof RecyclerView)) {
            return;
        }
        final RecyclerView rv = (RecyclerView) parent;
        // Posted so the RecyclerView's height is read after the current pass. The check inside
        // drops the resize if the view was detached or moved to another parent in the meantime.
        rv.post(() -> {
            if (itemView.getParent() != rv) {
                return;
            }
            // For example, a 1000px-high RecyclerView with 20px top and 30px bottom padding gives
            // contentH 950. A zero or negative result, as before the first layout, leaves the
            // params untouched.
            int contentH = rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom();
            if (contentH <= 0) {
                return;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, contentH);
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = contentH;
            }
            itemView.setLayoutParams(lp);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by row.viewType. Only the three placeholder
        // holders get the full-height adjustment.
        ContactDirectoryRow row = rows.get(position);
        if (holder instanceof OrgVh) {
            ((OrgVh) holder).bind(row.orgNode);
        } else if (holder instanceof PersonVh) {
            ((PersonVh) holder).bind(row.person);
        } else if (holder instanceof EmptyPlaceholderVh) {
            ((EmptyPlaceholderVh) holder).bind();
            ensurePlaceholderFillsRecyclerView(holder);
        } else if (holder instanceof ErrorPlaceholderVh) {
            ((ErrorPlaceholderVh) holder).bind();
            ensurePlaceholderFillsRecyclerView(holder);
        } else if (holder instanceof LoadingPlaceholderVh) {
            ((LoadingPlaceholderVh) holder).bind();
            ensurePlaceholderFillsRecyclerView(holder);
        }
    }

    private static class LoadingPlaceholderVh extends RecyclerView.ViewHolder {
        private final StateContainer stateContainer;

        LoadingPlaceholderVh(View itemView) {
            super(itemView);
            // Falls back to null when the root is not a StateContainer, in which case bind shows
            // nothing.
            stateContainer = itemView instanceof StateContainer ? (StateContainer) itemView : null;
        }

        void bind() {
            if (stateContainer != null) {
                stateContainer.showLoadView();
            }
        }
    }

    private class ErrorPlaceholderVh extends RecyclerView.ViewHolder {
        private final ImageView ivPlaceholder;
        private final TextView tvMessage;
        private final View btnRetry;

        ErrorPlaceholderVh(View itemView) {
            super(itemView);
            ivPlaceholder = itemView.findViewById(R.id.iv_placeholder);
            tvMessage = itemView.findViewById(R.id.tv_placeholder_message);
            btnRetry = itemView.findViewById(R.id.btn_retry);
            // Set once per holder. Because this is an inner class, the adapter's current listener
            // is read at each click.
            btnRetry.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRetryDirectoryClick();
                }
            });
        }

        void bind() {
            // Text and image are reset on every bind, so a recycled holder shows the same error
            // state each time.
            ivPlaceholder.setImageResource(R.drawable.chat_record_search_empty);
            tvMessage.setText("服务开小差了，点击重试");
        }
    }

    private class EmptyPlaceholderVh extends RecyclerView.ViewHolder {
        private final ImageView ivPlaceholder;
        private final TextView tvMessage;

        EmptyPlaceholderVh(View itemView) {
            super(itemView);
            ivPlaceholder = itemView.findViewById(R.id.iv_placeholder);
            tvMessage = itemView.findViewById(R.id.tv_placeholder_message);
        }

        void bind() {
            ivPlaceholder.setImageResource(R.drawable.empty_no_data);
            tvMessage.setText("暂无联系人");
        }
    }

    private class OrgVh extends RecyclerView.ViewHolder {
        private final TextView nameTextView;
        private final TextView descTextView;

        OrgVh(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            itemView.setOnClickListener(v -> {
                // The row is fetched at click time from the current position. A click during a
                // change that has no position yet is ignored, as is a row without an orgNode.
                int p = getAdapterPosition();
                if (p == RecyclerView.NO_POSITION || listener == null) return;
                ContactDirectoryRow r = rows.get(p);
                if (r.orgNode != null) listener.onOrgClick(r.orgNode);
            });
        }

        void bind(ContactOrgNode node) {
            nameTextView.setText(node.name);
            // The description line is always hidden for department rows.
            descTextView.setVisibility(View.GONE);
        }
    }

    private class PersonVh extends RecyclerView.ViewHolder {
        private final ImageView portraitImageView;

        private final TextView nameTextView;
        private final TextView tvContent;
        private final ImageView ivPost;
        private final TextView phoneNoTextView;
        private final ImageView ivPhoneIcon;
        private final ImageView ivCardIcon;

        PersonVh(View itemView) {
            super(itemView);
            portraitImageView = itemView.findViewById(R.id.portraitImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivPost = itemView.findViewById(R.id.iv_post_icon);
            phoneNoTextView = itemView.findViewById(R.id.phoneNoTextView);
            ivPhoneIcon = itemView.findViewById(R.id.iv_phone_icon);
            ivCardIcon = itemView.findViewById(R.id.iv_card_icon);
            itemView.setOnClickListener(v -> {
                int p = getAdapterPosition();
                // Same lookup as for departments: a stale or missing position, no listener, or a
                // row without a person ends the click silently.
                if (p == RecyclerView.NO_POSITION || listener == null) return;
                ContactDirectoryRow r = rows.get(p);
                if (r.person != null) listener.onPersonClick(r.person);
            });
        }

        void bind(ContactPersonRow person) {
            nameTextView.setText(person.displayName);
            // The avatar URL is trimmed, so a whitespace-only value counts as missing.
            final String url = person.avatar != null ? person.avatar.trim() : "";
            if (TextUtils.isEmpty(url)) {
                // Clearing the Glide target cancels any load started for a previous person on this
                // recycled view, so it cannot overwrite the default avatar.
                Glide.with(portraitImageView).clear(portraitImageView);
                portraitImageView.setImageResource(R.drawable.lib_avatar_default);
            } else {
                ImageEngine.getInstance().loadAvatar(itemView.getContext(), url, portraitImageView);
            }
            // The second line shows when either the post or the department name is present. nz
            // turns the missing one into an empty string before it is passed to formatText.
            boolean hasPost = !TextUtils.isEmpty(person.postName) || !TextUtils.isEmpty(person.deptName);
            if (hasPost) {
                CharSequence content = TextViewUtils.formatText(itemView.getContext(), R.drawable.contract_is_main,
                        nz(person.postName), nz(person.deptName), -1);
                tvContent.setText(content);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            }
            // postFlag "0" shows the main-post icon, "1" the concurrent-post icon, and any other
            // value, including null, hides the icon.
            if (TextUtils.equals(person.postFlag, "0")) {
                ivPost.setVisibility(View.VISIBLE);
                ivPost.setImageResource(R.drawable.icon_post_main);
            } else if (TextUtils.equals(person.postFlag, "1")) {
                ivPost.setVisibility(View.VISIBLE);
                ivPost.setImageResource(R.drawable.icon_post_concurrently);
            } else {
                ivPost.setVisibility(View.GONE);
            }
            final boolean hasMobile = !TextUtils.isEmpty(person.mobile);
            phoneNoTextView.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
            phoneNoTextView.setText(hasMobile ? person.mobile : "");
            // 电话与名片图标不展示
            ivPhoneIcon.setVisibility(View.GONE);
            ivCardIcon.setVisibility(View.GONE);
            // Both icons are hidden and their listeners cleared on every bind, so a recycled
            // holder never keeps handlers from an earlier binding.
            ivPhoneIcon.setOnClickListener(null);
            ivCardIcon.setOnClickListener(null);
            // The listener is replaced on every bind and captures this bind's person, so a
            // recycled row never dials the previous person. Without a mobile number the text is
            // emptied and made unclickable.
            phoneNoTextView.setOnClickListener(hasMobile ? v -> {
                if (listener != null) listener.onPersonPhoneClick(person);
            } : null);
        }
    }

    /**
     * Maps null to an empty string and leaves every other value unchanged.
     */
    private String nz(String s) {
        return s == null ? "" : s;
    }
}
