/*
 * Empty view model that adds nothing to CommViewModel.
 */
package com.zalvavo.module_chat.viewmodel;

import com.zalvavo.module_comm.base.CommViewModel;

public class ChatRemarkViewModel extends CommViewModel {
}
