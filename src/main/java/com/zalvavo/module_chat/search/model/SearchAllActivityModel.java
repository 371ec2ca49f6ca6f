/*
 * Subclass of CommViewModel that declares no members of its own.
 */
package com.zalvavo.module_chat.search.model;

import com.zalvavo.module_comm.base.CommViewModel;

public class SearchAllActivityModel extends CommViewModel {
}
