/*
 * Starts a Spring context holding the aspect and an annotated service, then calls the service
 * through its proxy. It checks that invalid arguments get the parameter-error message and that the
 * real method body runs only for valid ones.
 */
package com.selnedex.common.annotation.verify;

import com.selnedex.common.util.Message;
import com.selnedex.common.util.Result;
import com.selnedex.common.util.ReturnBody;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

import static org.junit.Assert.assertEquals;

/**
 * @Description: @Verify 校验测试，经 Spring 代理调用
 **/
public class VerifyAspectTest {

    @EnableAspectJAutoProxy
    public static class LoginService {
        /**
         * Counts real executions of login, and an early return from the aspect leaves it
         * unchanged.
         */
        static int calls;

        @Verify(notNull = {"phone", "code"}, isPhone = "phone")
        public String login(String phone, String code) {
            calls++;
            return "ok " + phone;
        }

        @Verify(isPhone = "phone")
        public String sendCode(String phone) {
            return "sent " + phone;
        }
    }

    @Test
    public void checksNamedArgumentsBeforeTheMethodRuns() {
        try (AnnotationConfigApplicationContext spring =
                     new AnnotationConfigApplicationContext(LoginService.class, VerifyAspect.class)) {
            LoginService service = spring.getBean(LoginService.class);
            // Built the same way as in the aspect, so the test does not depend on the message's
            // content.
            String parameterError = ReturnBody.returnMes(Message.error, Result.PARAMETER_ERROR);

            assertEquals("ok 13800138000", service.login("13800138000", "1234"));
            assertEquals(parameterError, service.login("13800138000", ""));
            assertEquals(parameterError, service.login("1380013800", "1234"));
            // Of the three login calls, only the first passed both checks.
            assertEquals(1, LoginService.calls);
            // notNull 的默认值 "" 不指向任何参数
            assertEquals("sent 13800138000", service.sendCode("13800138000"));
        }
    }
}
