/*
 * Builds a centered form for sending a task to a user. It shows the avatar and name, an optional
 * @-mentioned person, a swipeable row of images with dot indicators, a task-type radio group, and
 * location and description fields. Callers set the avatar, names, image URLs and listener, then
 * show it. Each time onStart runs, it reads those fields, rebuilds the indicator dots, caps the
 * field lengths and feeds the URLs to the pager adapter. The radio group's choice is reported as
 * status 4 or 2 through OnSendTaskListener, both when a listener is attached and whenever the
 * choice changes. The confirm, user-row and mention clicks hand the typed text or the tap back to
 * that listener, and tapping an image opens ImagePreviewDialog at that image.
 */
package io.rong.imkit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.adapter.ImagePagerAdapter;
import com.zalvavo.module_comm.dialog.BracketTextWatcher;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.utils.TaskUtils;

import java.util.ArrayList;

public class SendTaskDialog extends Dialog {

    private CircleImageView head;
    private TextView name;
    /**
     * Index of the page the pager last reported. It is kept across onStart calls so the rebuilt
     * dots highlight the same image.
     */
    private int currentImagePosition = 0;
    private EditText location, description;
    private NestedScrollView nsv_content;
    private ConstraintLayout csl_content;

    private static final String HEAD_TEXT = "head";
    private static final String NAME_TEXT = "name";
    private static final String IMAGE_PATH = "image_path";


    public void setHeadImageUrl(String headImageUrl) {
        mHeadImageUrl = headImageUrl;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    private String mHeadImageUrl;
    private String mUserName, mAtPersonName;
    /**
     * The same list object goes to the adapter in onStart and into the preview dialog's arguments
     * when an image is tapped.
     */
    private ArrayList<String> imageUrls;
    private OnSendTaskListener onSendTaskListener;
    private LinearLayout llIndicator;
    private ImagePagerAdapter adapter;
    private TextView atPerson;
    private TextView tv_mention;
    /**
     * On focus, an empty field is prefilled with this pair and the cursor is placed between the
     * two brackets.
     */
    public static final String LEFT_BRACKET = "【";
    public static final String RIGHT_BRACKET = "】";

    public SendTaskDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_send_task_dialog);
        initView(context);
    }

    public void setAtPersonName(String atPersonName) {
        mAtPersonName = atPersonName;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setOnSendTaskListener(OnSendTaskListener onSendTaskListener) {
        this.onSendTaskListener = onSendTaskListener;
        // Reports the current type right away, so the caller learns the initial choice without
        // waiting for a change. It sends 4 when rb_safety_hazard is checked and 2 for any other
        // checked id, including -1 when nothing is checked.
        if (onSendTaskListener != null) {
            RadioGroup rg_type = findViewById(R.id.rg_type);
            onSendTaskListener.onTaskStatus(R.id.rb_safety_hazard == rg_type.getCheckedRadioButtonId() ? 4 : 2);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.CENTER;
            // Same sizing as a 10dp margin on each side: screen width minus twice dip2px(10).
            lp.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(10) * 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Back presses and outside taps no longer close the dialog; here only the close and cancel
        // buttons call dismiss.
        setCancelable(false);

        ImageEngine.getInstance().loadAvatar(getContext(), mHeadImageUrl, head);

        name.setText(mUserName);

        // A non-empty name is shown after a filled " @". Otherwise both views are cleared and show
        // hints instead, inviting the user to pick a person.
        if (mAtPersonName != null && !"".equals(mAtPersonName)) {
            atPerson.setText(mAtPersonName);
            tv_mention.setText(" @");
        } else {
            tv_mention.setText("");
            tv_mention.setHint(" @");
            atPerson.setText("");
            atPerson.setHint("选择");
        }

        if (imageUrls != null && !imageUrls.isEmpty()) {
            llIndicator.setVisibility(View.VISIBLE);
            // Removing the old dots first keeps exactly one dot per URL when onStart runs again on
            // a later show.
            llIndicator.removeAllViews();
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView img = new ImageView(getContext());
                // For example, with 3 URLs and currentImagePosition 2, dots 0 and 1 get the
                // unselected drawable and dot 2 the selected one.
                if (i == currentImagePosition) {
                    img.setImageResource(R.drawable.chat_ic_dot_select);
                } else {
                    img.setImageResource(R.drawable.chat_ic_dot_unselect);
                }
                llIndicator.addView(img);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                //设置子view左右的margin
                layoutParams.setMargins((int) getContext().getResources().getDimension(R.dimen.dp_3), 0, (int) getContext().getResources().getDimension(R.dimen.dp_10), 0);
                img.setLayoutParams(layoutParams);
            }
        } else {
            llIndicator.setVisibility(View.GONE);
        }
        // setFilters replaces any filters already on the fields, so each keeps exactly one length
        // cap: 100 characters for location and 300 for description.
        location.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        description.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        adapter.setImageUrls(imageUrls);
        // This overrides the visibility set above: dots show only for two or more images, so a
        // single image builds one dot that stays hidden.
        if (imageUrls != null && imageUrls.size() > 1) {
            llIndicator.setVisibility(View.VISIBLE);
        } else {
            llIndicator.setVisibility(View.GONE);
        }
        // Posted so it runs after layout, when csl_content has a measured height; the scroll view
        // is then given that same height.
        csl_content.post(() -> {
            ViewGroup.LayoutParams layoutParams = nsv_content.getLayoutParams();
            layoutParams.height = csl_content.getHeight();
            nsv_content.setLayoutParams(layoutParams);
        });
    }

    private void initView(Context context) {

        ImageView iv_close = findViewById(R.id.iv_close);
        nsv_content = findViewById(R.id.nsv_content);
        csl_content = findViewById(R.id.csl_content);
        head = findViewById(R.id.iv_head);
        name = findViewById(R.id.tv_user_name);
        ViewPager2 vp_pic_view = findViewById(R.id.vp_pic_view);
        llIndicator = findViewById(R.id.ll_indicator);
        TextView tv_detail = findViewById(R.id.tv_detail);
        RadioGroup rg_type = findViewById(R.id.rg_type);
        atPerson = findViewById(R.id.tv_select_person);
        tv_mention = findViewById(R.id.tv_mention);
        location = findViewById(R.id.et_location);
        description = findViewById(R.id.et_description);

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_sure);
        View cl_to_user = findViewById(R.id.cl_to_user);
        TextView tv_tips = findViewById(R.id.tv_tips);
        tv_tips.setText(TaskUtils.getTipsText());

        // Reports the initial type only if a listener exists at this point; setOnSendTaskListener
        // reports it for a listener attached later.
        if (R.id.rb_safety_hazard == rg_type.getCheckedRadioButtonId()) {
            if (onSendTaskListener != null) {
                onSendTaskListener.onTaskStatus(4);
            }
        } else {
            if (onSendTaskListener != null) {
                onSendTaskListener.onTaskStatus(2);
            }
        }

        location.addTextChangedListener(new BracketTextWatcher(location));
        description.addTextChangedListener(new BracketTextWatcher(description));

        location.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus, an empty field becomes the bracket pair, and a field holding
                // only the pair is left as it is. In both cases the cursor goes to index 1,
                // between the brackets. The selection is posted so it is applied on a later pass
                // of the UI thread rather than inside the focus callback.
                if (hasFocus) {
                    if (location.getText().toString().isEmpty()) {
                        location.setText(LEFT_BRACKET + RIGHT_BRACKET);
                        location.post(new Runnable() {
                            @Override
                            public void run() {
                                location.setSelection(1);
                            }
                        });
                    } else if ((LEFT_BRACKET + RIGHT_BRACKET).equals(location.getText().toString())) {
                        location.post(new Runnable() {
                            @Override
                            public void run() {
                                location.setSelection(1);
                            }
                        });
                    }
                }
            }
        });
        description.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Same bracket prefill and cursor placement as the location field.
                    if (description.getText().toString().isEmpty()) {
                        description.setText(LEFT_BRACKET + RIGHT_BRACKET);
                        description.post(new Runnable() {
                            @Override
                            public void run() {
                                description.setSelection(1);
                            }
                        });
                    } else if ((LEFT_BRACKET + RIGHT_BRACKET).equals(description.getText().toString())) {
                        description.post(new Runnable() {
                            @Override
                            public void run() {
                                description.setSelection(1);
                            }
                        });
                    }
                }
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same mapping as setOnSendTaskListener: 4 for rb_safety_hazard and 2 for any
                // other checked button.
                if (checkedId == R.id.rb_safety_hazard) {
                    if (onSendTaskListener != null) {
                        onSendTaskListener.onTaskStatus(4);
                    }
                } else {
                    if (onSendTaskListener != null) {
                        onSendTaskListener.onTaskStatus(2);
                    }
                }
            }
        });
        vp_pic_view.setOffscreenPageLimit(1);
        // ViewPager2's internal RecyclerView is its first child. Turning off clip-to-padding lets
        // neighbouring pages draw into the padding.
        RecyclerView recyclerView = (RecyclerView) vp_pic_view.getChildAt(0);
        recyclerView.setClipToPadding(false);
        vp_pic_view.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer((int) getContext().getResources().getDimension(R.dimen.dp_10)));
        vp_pic_view.setPageTransformer(transformer);

        // Created without URLs; onStart passes the list in with setImageUrls.
        adapter = new ImagePagerAdapter(getContext());
        adapter.setOnItemClickListener(new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                // Opens the preview at the tapped page with the same URL list. The constructor's
                // context must be a FragmentActivity for this cast to succeed.
                bundle.putInt("currPosition", position);
                bundle.putStringArrayList("urls", imageUrls);
                previewDialog.setArguments(bundle);
                previewDialog.show(((FragmentActivity) context).getSupportFragmentManager());
            }
        });
        vp_pic_view.setAdapter(adapter);
        vp_pic_view.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Saving the position lets a later onStart rebuild the dots with the right one
                // selected.
                currentImagePosition = position;
                for (int i = 0; i < llIndicator.getChildCount(); i++) {
                    ImageView img = (ImageView) llIndicator.getChildAt(i);
                    if (i == currentImagePosition) {
                        img.setImageResource(R.drawable.chat_ic_dot_select);
                    } else {
                        img.setImageResource(R.drawable.chat_ic_dot_unselect);
                    }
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
                // The raw field text is passed on, brackets included. The dialog stays open, so
                // closing it after a confirm is left to the listener.
                String locationStr = location.getText().toString();
                String descriptionStr = description.getText().toString();
                if (onSendTaskListener != null) {
                    onSendTaskListener.onSureClicked(locationStr, descriptionStr);
                }
            }
        });
        cl_to_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendTaskListener != null) {
                    onSendTaskListener.onClickToUser();
                }
            }
        });
        // Only reports the tap. The shown name changes only when setAtPersonName is called and
        // onStart runs again.
        atPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendTaskListener != null) {
                    onSendTaskListener.onAtPerson();
                }
            }
        });

    }

    /**
     * Callbacks from the form. onTaskStatus receives 4 or 2 for the task type and onSureClicked
     * receives the location and description text. The other two report taps on the user row and on
     * the mention field.
     */
    public interface OnSendTaskListener {
        void onTaskStatus(int taskStatus);

        void onSureClicked(String location, String description);

        void onClickToUser();

        void onAtPerson();
    }

}
