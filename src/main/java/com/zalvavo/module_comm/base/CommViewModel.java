/*
 * Base ViewModel that lazily builds one network and one local repository per instance and releases
 * whichever were built when the ViewModel is cleared. The network repository is handed this
 * ViewModel's _stateValue, so both write to the same state holder.
 */
package com.zalvavo.module_comm.base;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.repository.ILocalRepository;
import com.zalvavo.module_comm.repository.INetRepository;
import com.zalvavo.module_comm.repository.LocalRepositoryImpl;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;

public class CommViewModel extends BaseViewModel {

    private INetRepository mNetRepository;

    private ILocalRepository mLocalRepository;

    /**
     * Built on first call and reused afterwards; passing _stateValue ties the repository's state
     * updates to this ViewModel.
     */
    protected  INetRepository NET(){
        if (mNetRepository == null) {
            mNetRepository = new NetRepositoryImpl(_stateValue);
        }
        return mNetRepository;
    }

    protected ILocalRepository LOCAL(){
        if (mLocalRepository == null) {
            mLocalRepository = new LocalRepositoryImpl();
        }
        return mLocalRepository;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null checks skip repositories that were never requested, since both are created only on
        // demand.
        if (mNetRepository != null){
            mNetRepository.release();
        }
        if (mLocalRepository != null){
            mLocalRepository.release();
        }
    }
    /**
     * 开始进度条
     */
    protected void showProgressDia() {
        _stateValue.setValue(-1);
    }
}
