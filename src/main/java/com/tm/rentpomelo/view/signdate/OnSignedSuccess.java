package com.tm.rentpomelo.view.signdate;

/**
 * 描述    ：签到成功的回调接口
 */
public interface OnSignedSuccess {

    /**
     * 签到成功时回调此方法
     */
    void OnSignedSuccess();
}
