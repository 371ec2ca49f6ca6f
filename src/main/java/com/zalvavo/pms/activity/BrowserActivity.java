package com.zalvavo.pms.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_web.databinding.ActivityBrowserBinding;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 查看本地文件：path 为文件路径，name 为标题。pdf 按页显示，其余文件(网页、文本、图片)用 WebView 打开
 */
public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBrowserBinding binding = ActivityBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headBack.setOnClickListener(v -> finish());
        binding.headTitle.setText(getIntent().getStringExtra("name"));

        String path = getIntent().getStringExtra("path");
        // A missing extra becomes an empty path rather than null, because new File(null) would
        // throw.
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Locale.ROOT keeps the lower-casing independent of the device language, so "A.PDF"
        // matches.
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".pdf")) {
            ScrollView scrollView = new ScrollView(this);
            LinearLayout pages = new LinearLayout(this);
            pages.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(pages);
            binding.rlRoot.addView(scrollView, params);
            showPdf(file, pages);
        } else {
            WebView webView = new WebView(this);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setBuiltInZoomControls(true);
            binding.rlRoot.addView(webView, params);
            webView.loadUrl("file://" + file.getAbsolutePath());
        }
    }

    private void showPdf(File file, LinearLayout pages) {
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so the try block closes each
                // page before the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Each page is scaled to the screen width and keeps its aspect ratio. With a
                    // width of 1080 and a 612 x 792 page, the height is 1080 * 792 / 612 = 1397 px
                    // after integer division.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // Filled white first so any area the page leaves unpainted shows as white, not
                    // transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "文件无法打开", Toast.LENGTH_SHORT).show();
        }
    }
}
