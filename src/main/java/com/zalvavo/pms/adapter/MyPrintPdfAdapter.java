/*
 * Hands a file already on disk to the Android print framework. onLayout reports one document of
 * unknown content type and says the layout changed, so the framework then calls onWrite. onWrite
 * copies the file's bytes unchanged into the descriptor the framework supplies. The path is fixed
 * at construction and is reopened on every write, and the requested page ranges are not used, so
 * the whole file is always sent.
 */
package com.zalvavo.pms.adapter;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * pdf打印适配器
 */

public class MyPrintPdfAdapter extends PrintDocumentAdapter {
    private String mFilePath;

    public MyPrintPdfAdapter(String filePath) {
        mFilePath = filePath;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled layout has to be answered with onLayoutCancelled alone. Returning here keeps
        // onLayoutFinished from also being sent.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("name") // 这里可以配置下载文件的名字与类型
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_UNKNOWN).build(); // 如果是固定格式的，比如PDF，可以类型写死
        // Passing true marks the layout as changed, which prompts the framework to request the
        // content through onWrite.
        layoutResultCallback.onLayoutFinished(pdi, true);
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(mFilePath);
            out = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            byte[] buf = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks until read returns -1 at end of file. For example, a
            // 2500-byte file goes out as writes of 1024, 1024 and 452 bytes.
            while ((bytesRead = in.read(buf)) > 0) {
                out.write(buf, 0, bytesRead);
            }
            // Reports ALL_PAGES whatever ranges were asked for, because the file is passed through
            // whole rather than split into pages.
            writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file and any other failure are both reported with the exception message,
            // so the print job ends as failed instead of waiting for a result.
            writeResultCallback.onWriteFailed(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            // Each stream is closed in its own try block, so an error while closing the output
            // still lets the input be closed.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
