package com.util.core.constant;

/**
 * 类 名 称:  IBluePayConstant

 * 类 描 述:  BluePay 的常量配置
 */
public interface IBluePayConstant {

    /**
     * 查询交易信息的 URL（正式）
     */
    final static String RESTORE_URL = "http://th.api.bluepay.tech/charge/service/queryTrans";

    /**
     * 查询交易信息的 URL（测试）
     */
    final static String RESTORE_TEST_URL = "http://test.api.bluepay.tech/charge/service/queryTrans";
}
