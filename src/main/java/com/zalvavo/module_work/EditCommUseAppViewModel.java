/*
 * ViewModel for the common-app editor; it adds nothing to WorkSpaceViewModel.
 */
package com.zalvavo.module_work;

public class EditCommUseAppViewModel extends WorkSpaceViewModel {

}
