/*
 * Carries two LiveData channels that BaseVmActivity and BaseVmFragment observe: a loading-state
 * code and a toast text to show.
 */
package com.zalvavo.module_base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel基类：_stateValue 通知页面加载状态（-1 显示加载框，-2 隐藏加载框，-3 显示透明加载框），
 * _toastTip 通知页面提示文本
 */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<Integer> _stateValue = new MutableLiveData<>();

    public final MutableLiveData<String> _toastTip = new MutableLiveData<>();
}
