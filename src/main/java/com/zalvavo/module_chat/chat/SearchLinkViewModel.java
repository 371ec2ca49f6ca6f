package com.zalvavo.module_chat.chat;

import com.zalvavo.module_comm.base.CommViewModel;

/**
 * 消息搜索
 */
public class SearchLinkViewModel extends CommViewModel {


}
