/*
 * Wraps the rc_fr_image layout, a FrameLayout root holding a SubsamplingScaleImageView for the
 * picture plus download and failure images, a progress bar, a countdown text and another text
 * view. inflate builds the tree, optionally attaches it and calls bind. bind finds each of the six
 * children by id and only then builds the holder; the first missing id is named in a
 * NullPointerException.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.picture.widget.longimage.SubsamplingScaleImageView;

public final class RcFrImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final TextView rcCountDown;

    @NonNull
    public final ImageView rcFailImage;

    /**
     * Typed as the SubsamplingScaleImageView widget. The view with rc_photoView must be that class
     * or a subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final SubsamplingScaleImageView rcPhotoView;

    @NonNull
    public final ProgressBar rcProgress;

    @NonNull
    public final TextView rcTxt;

    private RcFrImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDownload,
            @NonNull TextView rcCountDown, @NonNull ImageView rcFailImage,
            @NonNull SubsamplingScaleImageView rcPhotoView, @NonNull ProgressBar rcProgress,
            @NonNull TextView rcTxt) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.rcCountDown = rcCountDown;
        this.rcFailImage = rcFailImage;
        this.rcPhotoView = rcPhotoView;
        this.rcProgress = rcProgress;
        this.rcTxt = rcTxt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcFrImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root comes back detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcFrImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the FrameLayout root rather than the parent. addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_fr_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcFrImageBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up so a missing view can be reported by name.
        int id;
        // Lookup order is download, countdown, fail image, photo view, progress, then text. A
        // break leaves id on the first absent one, so a layout without both rc_progress and rc_txt
        // reports R.id.rc_progress.
        missingId: {
            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.rc_count_down;
            TextView rcCountDown = rootView.findViewById(id);
            if (rcCountDown == null) {
                break missingId;
            }

            id = R.id.rc_fail_image;
            ImageView rcFailImage = rootView.findViewById(id);
            if (rcFailImage == null) {
                break missingId;
            }

            id = R.id.rc_photoView;
            SubsamplingScaleImageView rcPhotoView = rootView.findViewById(id);
            if (rcPhotoView == null) {
                break missingId;
            }

            id = R.id.rc_progress;
            ProgressBar rcProgress = rootView.findViewById(id);
            if (rcProgress == null) {
                break missingId;
            }

            id = R.id.rc_txt;
            TextView rcTxt = rootView.findViewById(id);
            if (rcTxt == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for anything but a FrameLayout.
            return new RcFrImageBinding((FrameLayout) rootView, ivDownload, rcCountDown, rcFailImage,
                    rcPhotoView, rcProgress, rcTxt);
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
