/*
 * Guards methods annotated with Verify: before the method runs, the advice looks up each parameter
 * named in the annotation by its declared name and checks it. All notNull names are checked first,
 * then all isPhone names. The first failing check returns the parameter-error message instead of
 * calling the method, and only when every check passes does the call proceed.
 */
package com.selnedex.common.annotation.verify;

import com.selnedex.common.util.Message;
import com.selnedex.common.util.Result;
import com.selnedex.common.util.ReturnBody;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @Description: 校验 @Verify 注解的方法参数，不通过时返回参数错误
 **/
@Aspect
@Component
public class VerifyAspect {

    //手机号：1开头的11位数字
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    @Around("@annotation(verify)")
    public Object verify(ProceedingJoinPoint joinPoint, Verify verify) throws Throwable {
        List<String> names = Arrays.asList(((MethodSignature) joinPoint.getSignature()).getParameterNames());
        Object[] args = joinPoint.getArgs();
        for (String name : verify.notNull()) {
            Object value = argument(names, args, name);
            // Empty names are skipped, which is how the annotation's empty default is ignored,
            // while a name with no matching parameter gives null and so always fails.
            if (!name.isEmpty() && (value == null || "".equals(value))) {
                return ReturnBody.returnMes(Message.error, Result.PARAMETER_ERROR);
            }
        }
        for (String name : verify.isPhone()) {
            Object value = argument(names, args, name);
            // matches() needs the whole string, so 1380013800 (ten digits) fails, and non-String
            // values are checked by their toString form.
            if (!name.isEmpty() && (value == null || !PHONE.matcher(value.toString()).matches())) {
                return ReturnBody.returnMes(Message.error, Result.PARAMETER_ERROR);
            }
        }
        return joinPoint.proceed();
    }

    //按名称取参数值，没有该参数时为 null
    private static Object argument(List<String> names, Object[] args, String name) {
        int index = names.indexOf(name);
        return index < 0 ? null : args[index];
    }
}
