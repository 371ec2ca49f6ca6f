/*
 * Wraps the rc_extension_input_panel layout, a ConstraintLayout root with nine required children,
 * including a RongEditText text field and a nested ConstraintLayout for the add-or-send area.
 * inflate builds the tree, optionally adds it to a parent and calls bind, which looks up every
 * child by id in a fixed order. The holder is only built when all nine are found, so each public
 * field is non-null afterward. Otherwise the first missing id is named in a NullPointerException.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.RongEditText;

public final class RcExtensionInputPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout clReferenceContainer;

    /**
     * Typed as the RongEditText widget. The view under edit_btn must be that class or a subclass,
     * or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RongEditText editBtn;

    @NonNull
    public final ImageView inputPanelAddBtn;

    @NonNull
    public final ConstraintLayout inputPanelAddOrSend;

    @NonNull
    public final ImageView inputPanelEmojiBtn;

    @NonNull
    public final TextView inputPanelSendBtn;

    @NonNull
    public final ImageView inputPanelVoiceToggle;

    @NonNull
    public final ImageView ivTextInputSpread;

    @NonNull
    public final TextView pressToSpeechBtn;

    /**
     * Assigns views by position. Four parameters are ImageView and two are TextView, so argument
     * order alone decides which field gets which of those views; a swap would still compile.
     */
    private RcExtensionInputPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout clReferenceContainer, @NonNull RongEditText editBtn,
            @NonNull ImageView inputPanelAddBtn, @NonNull ConstraintLayout inputPanelAddOrSend,
            @NonNull ImageView inputPanelEmojiBtn, @NonNull TextView inputPanelSendBtn,
            @NonNull ImageView inputPanelVoiceToggle, @NonNull ImageView ivTextInputSpread,
            @NonNull TextView pressToSpeechBtn) {
        this.rootView = rootView;
        this.clReferenceContainer = clReferenceContainer;
        this.editBtn = editBtn;
        this.inputPanelAddBtn = inputPanelAddBtn;
        this.inputPanelAddOrSend = inputPanelAddOrSend;
        this.inputPanelEmojiBtn = inputPanelEmojiBtn;
        this.inputPanelSendBtn = inputPanelSendBtn;
        this.inputPanelVoiceToggle = inputPanelVoiceToggle;
        this.ivTextInputSpread = ivTextInputSpread;
        this.pressToSpeechBtn = pressToSpeechBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the result is detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the root. With attachToParent true, a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.rc_extension_input_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcExtensionInputPanelBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Nine lookups run in field order, and each break leaves id on the view that failed. For
        // example, a layout lacking only press_to_speech_btn passes eight lookups and reports
        // R.id.press_to_speech_btn, while one lacking several reports the earliest of them.
        missingId: {
            id = R.id.cl_reference_container;
            RelativeLayout clReferenceContainer = rootView.findViewById(id);
            if (clReferenceContainer == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            RongEditText editBtn = rootView.findViewById(id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_add_btn;
            ImageView inputPanelAddBtn = rootView.findViewById(id);
            if (inputPanelAddBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_add_or_send;
            ConstraintLayout inputPanelAddOrSend = rootView.findViewById(id);
            if (inputPanelAddOrSend == null) {
                break missingId;
            }

            id = R.id.input_panel_emoji_btn;
            ImageView inputPanelEmojiBtn = rootView.findViewById(id);
            if (inputPanelEmojiBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_send_btn;
            TextView inputPanelSendBtn = rootView.findViewById(id);
            if (inputPanelSendBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_voice_toggle;
            ImageView inputPanelVoiceToggle = rootView.findViewById(id);
            if (inputPanelVoiceToggle == null) {
                break missingId;
            }

            id = R.id.iv_text_input_spread;
            ImageView ivTextInputSpread = rootView.findViewById(id);
            if (ivTextInputSpread == null) {
                break missingId;
            }

            id = R.id.press_to_speech_btn;
            TextView pressToSpeechBtn = rootView.findViewById(id);
            if (pressToSpeechBtn == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
            return new RcExtensionInputPanelBinding((ConstraintLayout) rootView,
                    clReferenceContainer, editBtn, inputPanelAddBtn, inputPanelAddOrSend,
                    inputPanelEmojiBtn, inputPanelSendBtn, inputPanelVoiceToggle, ivTextInputSpread,
                    pressToSpeechBtn);
        }
        // Turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
