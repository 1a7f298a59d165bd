/*
 * Marks a method with the names of fields to check for non-null values and for phone-number
 * format.
 */
package com.selnedex.common.annotation.verify;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps both name arrays readable through reflection, and only methods may carry
 * this annotation.
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
//在方法上加上该注解，声明需要校验的字段
public @interface Verify {
    //获取需要验证的字段名称参数列表
    public String[] notNull() default "";
    //需要校验手机号格式的字段名称列表
    public String[] isPhone() default "";
}
