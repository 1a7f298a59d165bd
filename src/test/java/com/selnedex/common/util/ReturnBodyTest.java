/*
 * Checks that returnMes produces JSON whose message field holds the message's name and whose
 * result field holds the given map.
 */
package com.selnedex.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * @Description: 返回消息体测试
 **/
public class ReturnBodyTest {

    @Test
    public void returnsMessageAndResultAsJson() {
        Map<String, Object> result = new HashMap<>();
        result.put("list", Arrays.asList("文章一", "文章二"));
        result.put("total", 2);

        JSONObject body = JSON.parseObject(ReturnBody.returnMes(Message.succ, result));

        assertEquals("succ", body.getString("message"));
        // Compared by Map equality, so the parsed object must hold the same keys and values.
        assertEquals(result, body.get("result"));
    }
}
