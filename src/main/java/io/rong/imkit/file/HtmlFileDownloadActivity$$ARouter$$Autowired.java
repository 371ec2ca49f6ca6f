/*
 * Copies intent extras into a HtmlFileDownloadActivity when ARouter injects it: the download URL,
 * the Content-Disposition string and the file size, each keeping the field's current value when
 * its extra is absent.
 */
package io.rong.imkit.file;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HtmlFileDownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HtmlFileDownloadActivity substitute = (HtmlFileDownloadActivity)target;
    // With no extras bundle both string fields stay as they are; getLongExtra covers that case by
    // itself.
    substitute.downloadUrl = substitute.getIntent().getExtras() == null ? substitute.downloadUrl : substitute.getIntent().getExtras().getString("download_url", substitute.downloadUrl);
    substitute.contentDisposition = substitute.getIntent().getExtras() == null ? substitute.contentDisposition : substitute.getIntent().getExtras().getString("contentDisposition", substitute.contentDisposition);
    substitute.fileSize = substitute.getIntent().getLongExtra("download_file_size", substitute.fileSize);
  }
}
