/*
 * Wraps one inflated instance of the rc_item_reference_message layout and hands out its child
 * views as typed, final fields, so callers look each view up once. Control always ends in bind.
 * Both inflate overloads build the view tree and pass its root there. bind finds each required
 * child by id inside that tree, then either builds the binding or throws, naming the first id it
 * could not find. The root must be a LinearLayout, since it is cast to one twice: once as the root
 * and once as rcReferenceRootView.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.select.SelectContainer;

/**
 * Instances are immutable holders, and the private constructor means the only way to get one is
 * through inflate or bind.
 */
public final class RcItemReferenceMessageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clReferenceContent;

    @NonNull
    public final FrameLayout flGroupReadReceiptStatus;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivReadReceipt;

    @NonNull
    public final ImageView ivReferenceVoice;

    @NonNull
    public final TextView ivReferenceVoiceDuration;

    @NonNull
    public final LinearLayout llReferenceSenderContent;

    @NonNull
    public final ImageView rcMsgIvReference;

    @NonNull
    public final AppCompatTextView rcMsgTvReferenceContent;

    @NonNull
    public final SelectContainer rcMsgTvReferenceSendContent;

    @NonNull
    public final ProgressBar rcProgress;

    /**
     * Refers to the same LinearLayout object as rootView, because bind assigns it from the root
     * rather than searching for it.
     */
    @NonNull
    public final LinearLayout rcReferenceRootView;

    @NonNull
    public final ImageView rcSightTag;

    @NonNull
    public final ImageView rcWarning;

    @NonNull
    public final TextView tvGroupReadReceiptStatus;

    @NonNull
    public final TextView tvMeasure;

    /**
     * Stores the references exactly as bind found them and does no checks, so every argument must
     * already be non-null.
     */
    private RcItemReferenceMessageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clReferenceContent, @NonNull FrameLayout flGroupReadReceiptStatus, @NonNull Guideline guideline, @NonNull ImageView ivReadReceipt, @NonNull ImageView ivReferenceVoice, @NonNull TextView ivReferenceVoiceDuration, @NonNull LinearLayout llReferenceSenderContent, @NonNull ImageView rcMsgIvReference, @NonNull AppCompatTextView rcMsgTvReferenceContent, @NonNull SelectContainer rcMsgTvReferenceSendContent, @NonNull ProgressBar rcProgress, @NonNull LinearLayout rcReferenceRootView, @NonNull ImageView rcSightTag, @NonNull ImageView rcWarning, @NonNull TextView tvGroupReadReceiptStatus, @NonNull TextView tvMeasure) {
        this.rootView = rootView;
        this.clReferenceContent = clReferenceContent;
        this.flGroupReadReceiptStatus = flGroupReadReceiptStatus;
        this.guideline = guideline;
        this.ivReadReceipt = ivReadReceipt;
        this.ivReferenceVoice = ivReferenceVoice;
        this.ivReferenceVoiceDuration = ivReferenceVoiceDuration;
        this.llReferenceSenderContent = llReferenceSenderContent;
        this.rcMsgIvReference = rcMsgIvReference;
        this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
        this.rcMsgTvReferenceSendContent = rcMsgTvReferenceSendContent;
        this.rcProgress = rcProgress;
        this.rcReferenceRootView = rcReferenceRootView;
        this.rcSightTag = rcSightTag;
        this.rcWarning = rcWarning;
        this.tvGroupReadReceiptStatus = tvGroupReadReceiptStatus;
        this.tvMeasure = tvMeasure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    @NonNull
    public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested, so the parent only supplies layout params
        // here. Attaching is done separately below, which keeps the returned root equal to the
        // inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.rc_item_reference_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree already inflated from this layout, and findViewById searches the
     * given root and its descendants.
     */
    @NonNull
    public static RcItemReferenceMessageBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, and only a
        // complete set of views reaches the return inside it. Lookups run in field order, so if
        // two views are missing, the one checked first is the one reported.
        missingId: {
            id = R.id.cl_reference_content;
            ConstraintLayout clReferenceContent = rootView.findViewById(id);
            if (clReferenceContent == null) {
                break missingId;
            }

            id = R.id.fl_group_read_receipt_status;
            FrameLayout flGroupReadReceiptStatus = rootView.findViewById(id);
            if (flGroupReadReceiptStatus == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_read_receipt;
            ImageView ivReadReceipt = rootView.findViewById(id);
            if (ivReadReceipt == null) {
                break missingId;
            }

            id = R.id.iv_reference_voice;
            ImageView ivReferenceVoice = rootView.findViewById(id);
            if (ivReferenceVoice == null) {
                break missingId;
            }

            id = R.id.iv_reference_voice_duration;
            TextView ivReferenceVoiceDuration = rootView.findViewById(id);
            if (ivReferenceVoiceDuration == null) {
                break missingId;
            }

            id = R.id.ll_reference_sender_content;
            LinearLayout llReferenceSenderContent = rootView.findViewById(id);
            if (llReferenceSenderContent == null) {
                break missingId;
            }

            id = R.id.rc_msg_iv_reference;
            ImageView rcMsgIvReference = rootView.findViewById(id);
            if (rcMsgIvReference == null) {
                break missingId;
            }

            id = R.id.rc_msg_tv_reference_content;
            AppCompatTextView rcMsgTvReferenceContent = rootView.findViewById(id);
            if (rcMsgTvReferenceContent == null) {
                break missingId;
            }

            id = R.id.rc_msg_tv_reference_send_content;
            SelectContainer rcMsgTvReferenceSendContent = rootView.findViewById(id);
            if (rcMsgTvReferenceSendContent == null) {
                break missingId;
            }

            id = R.id.rc_progress;
            ProgressBar rcProgress = rootView.findViewById(id);
            if (rcProgress == null) {
                break missingId;
            }

            // No id is assigned and nothing is searched here, because this field is the root
            // itself. It therefore cannot be missing, but the cast throws ClassCastException if
            // the root is not a LinearLayout.
            LinearLayout rcReferenceRootView = (LinearLayout) rootView;

            id = R.id.rc_sight_tag;
            ImageView rcSightTag = rootView.findViewById(id);
            if (rcSightTag == null) {
                break missingId;
            }

            id = R.id.rc_warning;
            ImageView rcWarning = rootView.findViewById(id);
            if (rcWarning == null) {
                break missingId;
            }

            id = R.id.tv_group_read_receipt_status;
            TextView tvGroupReadReceiptStatus = rootView.findViewById(id);
            if (tvGroupReadReceiptStatus == null) {
                break missingId;
            }

            id = R.id.tvMeasure;
            TextView tvMeasure = rootView.findViewById(id);
            if (tvMeasure == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded, and the root is passed twice, once
            // as rootView and once as rcReferenceRootView.
            return new RcItemReferenceMessageBinding((LinearLayout) rootView, clReferenceContent,
                    flGroupReadReceiptStatus, guideline, ivReadReceipt, ivReferenceVoice,
                    ivReferenceVoiceDuration, llReferenceSenderContent, rcMsgIvReference,
                    rcMsgTvReferenceContent, rcMsgTvReferenceSendContent, rcProgress,
                    rcReferenceRootView, rcSightTag, rcWarning, tvGroupReadReceiptStatus, tvMeasure);
        }
        // Turns the numeric id into its full resource name, so if the tvMeasure lookup failed, the
        // message ends in id/tvMeasure.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an empty
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
