/*
 * Empty view model for forwarding; it adds nothing to CommViewModel.
 */
package com.zalvavo.module_chat.forword;

import com.zalvavo.module_comm.base.CommViewModel;

public class MessageForwardViewModel extends CommViewModel {

    public MessageForwardViewModel() {
    }

}
