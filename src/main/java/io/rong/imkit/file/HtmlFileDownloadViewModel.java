/*
 * An empty view model; whatever it does comes from BaseViewModel.
 */
package io.rong.imkit.file;

import com.zalvavo.module_base.BaseViewModel;

public class HtmlFileDownloadViewModel extends BaseViewModel {
}
