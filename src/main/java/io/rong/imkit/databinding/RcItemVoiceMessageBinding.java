/*
 * Gives typed access to the views of the rc_item_voice_message layout, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind. bind finds rc_duration, rc_voice,
 * rc_voice_bg, rc_voice_send and rc_voice_unread by id and takes rcLayout from the root. It then
 * builds the binding, or throws a NullPointerException naming the first id not found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcItemVoiceMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rcDuration;

    /**
     * The same object as the root, so getRoot and this field return identical references.
     */
    @NonNull
    public final LinearLayout rcLayout;

    @NonNull
    public final ImageView rcVoice;

    @NonNull
    public final LinearLayout rcVoiceBg;

    @NonNull
    public final ImageView rcVoiceSend;

    @NonNull
    public final ImageView rcVoiceUnread;

    private RcItemVoiceMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView rcDuration, @NonNull LinearLayout rcLayout, @NonNull ImageView rcVoice, @NonNull LinearLayout rcVoiceBg, @NonNull ImageView rcVoiceSend, @NonNull ImageView rcVoiceUnread) {
        this.rootView = rootView;
        this.rcDuration = rcDuration;
        this.rcLayout = rcLayout;
        this.rcVoice = rcVoice;
        this.rcVoiceBg = rcVoiceBg;
        this.rcVoiceSend = rcVoiceSend;
        this.rcVoiceUnread = rcVoiceUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater apply its layout params, while the code below
        // decides whether to attach.
        View root = inflater.inflate(R.layout.rc_item_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemVoiceMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each of the five lookups can break out of this block, but the rcLayout step never does
        // because it casts the root instead of searching.
        missingId: {
            id = R.id.rc_duration;
            TextView rcDuration = rootView.findViewById(id);
            if (rcDuration == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, before any
            // missing-id check for the later views.
            LinearLayout rcLayout = (LinearLayout) rootView;

            id = R.id.rc_voice;
            ImageView rcVoice = rootView.findViewById(id);
            if (rcVoice == null) {
                break missingId;
            }

            id = R.id.rc_voice_bg;
            LinearLayout rcVoiceBg = rootView.findViewById(id);
            if (rcVoiceBg == null) {
                break missingId;
            }

            id = R.id.rc_voice_send;
            ImageView rcVoiceSend = rootView.findViewById(id);
            if (rcVoiceSend == null) {
                break missingId;
            }

            id = R.id.rc_voice_unread;
            ImageView rcVoiceUnread = rootView.findViewById(id);
            if (rcVoiceUnread == null) {
                break missingId;
            }

            return new RcItemVoiceMessageBinding((LinearLayout) rootView, rcDuration, rcLayout,
                    rcVoice, rcVoiceBg, rcVoiceSend, rcVoiceUnread);
        }
        // Reached only through a break, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
