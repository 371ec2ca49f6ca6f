/*
 * Builds a centered confirmation dialog that previews what is about to be sent to a chosen user.
 * The content is an optional picture from a content Uri, plus a file card or a link card taken
 * from a Message. Callers set the avatar URL, user name, Uri and Message before showing it,
 * because onStart reads those fields each time the dialog starts and decides which sections are
 * visible. The constructor only inflates the views and wires the clicks. Confirm and user-row taps
 * go back through OnSendClickListener. The picture, file and link sections open a preview dialog,
 * a file preview or an HTML page.
 */
package io.rong.imkit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.utils.FileUtils;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.task.LinkMessage;
import io.rong.imkit.utils.FileTypeUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.ArrayList;

public class SendExternalPicDialog extends Dialog {

    private CircleImageView head;
    private ImageView iv_pic;
    private TextView name;
    private Uri imageUri;
    /**
     * Filled in onStart only when the message content is a FileMessage; the file card's click
     * handler routes with it.
     */
    private FileMessage fileMessage;
    private ImageView iv_file_type_image;
    private LinearLayout ll_user;
    private TextView tv_file_name, tv_file_size, tv_link_content;
    private ConstraintLayout csl_file, csl_link;

    public void setHeadImageUrl(String headImageUrl) {
        mHeadImageUrl = headImageUrl;
    }

    private String mHeadImageUrl;

    public void setUserName(String userName) {
        mUserName = userName;
    }

    private String mUserName;
    private OnSendClickListener onSendClickListener;
    private Message message;
    /**
     * Filled in onStart only when the message content is a LinkMessage and otherwise stays null,
     * which the link click handler checks.
     */
    private LinkMessage linkMessage;


    public SendExternalPicDialog(Context context) {
        super(context);
        // The layout must be set before initView so that its findViewById calls find the inflated
        // views.
        setContentView(R.layout.layout_send_external_pic_dialog);
        initView(context);
    }

    public void setUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.CENTER;
            // Leaves a 10dp gap on each side of the screen. For example, a 1080px-wide screen
            // where dip2px(10) yields 30 gives 1080 - 30 * 2 = 1020px.
            lp.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(10) * 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            // Color 0 is fully transparent, so only what the layout itself draws is visible around
            // the content.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Back presses and outside taps no longer close the dialog; only the click handlers that
        // call dismiss do.
        setCancelable(false);

        ImageEngine.getInstance().loadAvatar(getContext(), mHeadImageUrl, head);
        name.setText(mUserName);

        // Without a Uri the picture view is hidden, which also makes its preview click
        // unreachable.
        if (imageUri != null) {
            iv_pic.setVisibility(View.VISIBLE);
            ImageEngine.getInstance().loadImageUri(getContext(), imageUri, iv_pic);
        } else {
            iv_pic.setVisibility(View.GONE);
        }

        // A file message shows the file card with its name, formatted size and an icon chosen from
        // the file name; any other content hides the card.
        if (message != null && message.getContent() instanceof FileMessage) {
            fileMessage = (FileMessage) message.getContent();
            csl_file.setVisibility(View.VISIBLE);
            tv_file_name.setText(fileMessage.getName());
            long size = fileMessage.getSize();
            tv_file_size.setText(FileTypeUtils.formatFileSize(size));
            iv_file_type_image.setImageResource(FileTypeUtils.fileTypeImageId(getContext(), fileMessage.getName()));
        } else {
            csl_file.setVisibility(View.GONE);
        }

        if (message != null && message.getContent() instanceof LinkMessage) {
            csl_link.setVisibility(View.VISIBLE);
            linkMessage = (LinkMessage) message.getContent();
            StringBuilder content = new StringBuilder("[链接]");
            // A link with a null or empty title falls back to its description. For example, title
            // "" and description "News" produce the bracketed link prefix followed by "News".
            if (linkMessage.getTitle() == null || "".equals(linkMessage.getTitle())) {
                content.append(linkMessage.getDes());

            } else {
                content.append(linkMessage.getTitle());
            }
            tv_link_content.setText(content.toString());
        } else {
            csl_link.setVisibility(View.GONE);
        }
    }

    private void initView(Context context) {

        ImageView iv_close = findViewById(R.id.iv_close);
        head = findViewById(R.id.iv_head);
        name = findViewById(R.id.tv_user_name);
        iv_pic = findViewById(R.id.iv_pic);
        ll_user = findViewById(R.id.ll_user);
        csl_file = findViewById(R.id.csl_file);
        csl_link = findViewById(R.id.csl_link);
        iv_file_type_image = findViewById(R.id.iv_file_type_image);
        tv_file_name = findViewById(R.id.tv_file_name);
        tv_file_size = findViewById(R.id.tv_file_size);
        tv_link_content = findViewById(R.id.tv_content);

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);

        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                ArrayList<String> list = new ArrayList<>();
                // Previews the single picture at index 0. The context given to the constructor
                // must be a FragmentActivity, or this cast fails with a ClassCastException.
                list.add(FileUtils.getRealPathFromUri(context, imageUri));
                bundle.putInt("currPosition", 0);
                bundle.putStringArrayList("urls", list);
                previewDialog.setArguments(bundle);
                previewDialog.show(((FragmentActivity) context).getSupportFragmentManager());
            }
        });

        csl_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fileMessage captured in onStart; the card is only visible when that
                // field was set.
                RouteUtils.routeToFilePreviewActivity(getContext(), message, fileMessage, 0);
            }
        });

        csl_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkMessage != null) {
                    RouteUtils.routeToHtmlActivity(linkMessage.getUrl(), "linkMessage");
                }
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the confirm button does nothing and the dialog stays open.
                if (onSendClickListener != null) {
                    onSendClickListener.onSendClick();
                    dismiss();
                }
            }
        });

        // The user row only reports the tap; it does not dismiss the dialog.
        ll_user.setOnClickListener(v -> {
            if (onSendClickListener != null) {
                onSendClickListener.onClickToUser();
            }
        });

    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    /**
     * Read in onStart, so it must be set before the dialog is shown to affect the file and link
     * sections.
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    public interface OnSendClickListener {
        void onSendClick();

        void onClickToUser();
    }
}
