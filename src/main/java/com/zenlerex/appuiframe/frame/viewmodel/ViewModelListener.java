package com.zenlerex.appuiframe.frame.viewmodel;

/**
 * Receives an AbsViewModel's results when no OnCallback is set on it.
 */
public interface ViewModelListener {

    /**
     * ui Callback
     *
     * @param what
     */
    void callback(String what);

    /**
     * ui Callback,Object最好是可序列化型的如：基础类型和列表之类的
     *
     * @param what
     * @param obj
     */
    void callback(String what, Class<?> objClass, Object obj);


    void dataCallback(int code, Object retObj);

    void errorCallback(int code, Object errObj);
}
