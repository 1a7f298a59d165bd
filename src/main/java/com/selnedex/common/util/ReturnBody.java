/*
 * Builds a JSON string with keys message and result from a Message level and any result object.
 */
package com.selnedex.common.util;

import com.alibaba.fastjson.JSONObject;

/**
 * @description: 返回消息体处理类
 **/
public class ReturnBody {

    /**
     * 返回消息统一方法
     */
    public static String returnMes(Message mes,Object result){
        JSONObject jsonObject = new JSONObject(){{
            put("message",mes);
            put("result",result);
        }};
        return jsonObject.toString();
    }
}
