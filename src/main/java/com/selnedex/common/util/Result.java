/*
 * Holds Chinese message texts as public string constants, covering parameter, login, verification
 * code, file, password, favorite, like and account errors and successes, plus one value that is
 * not a message.
 */
package com.selnedex.common.util;

/**
 * 返回消息常量
 */
public class Result {



    /**
     * Each value is the literal text shown to a user; for example PARAMETER_ERROR reads parameter
     * error.
     */
    public static final String PARAMETER_ERROR="参数错误";
    public static final String OPERATION_ERROR="您的操作有误";
    public static final String LOGIN_ERROR="用户名或密码错误";
    public static final String LOGIN_SUCC="登录成功";
    public static final String CODE_ERROR="短信验证码错误";
    public static final String VERIFY_CODE_ERROR="验证码错误";
    public static final String OPERA_SUCC="操作成功";
    public static final String OPERA_ERROR="操作失败";
    public static final String IO_UPLOAD_ERROR="文件上传失败";
    public static final String IO_DELETE_SUCC="文件删除成功";
    public static final String IO_DELETE_ERROR="文件删除失败";
    public static final String IO_DOWNLOAD_ERROR="文件下载失败";
    public static final String NO_REPLY_ERROR="请不要自己回复自己哦";
    public static final String OLD_PASSWORD_ERROR="旧密码错误";
    public static final String NEWANDOLD_PASSWORD_ERROR="新密码不能与旧密码相同";
    public static final String REPETITION_COLLECT="重复收藏";
    public static final String REPETITION_LIKE="重复点赞";
    public static final String FROZEN_ACCOUNT="账号被冻结,请联系客服解冻";
    public static final String ACCOUNT_DEACTIVATED="账号被注销,请联系客服";
    public static final String BINDING_HEADIMG_ERROR="绑定晒了吗头像插入失败";
    public static final String REGISTER_HEADIMG_ERROR="登录晒了吗头像插入失败";
    public static final String ONLY_REGISTER_ACCOUNT="该账号是唯一账号,不允许松绑!";

    /**
     * Unlike the other constants, this value is the lowercase word material, not a message text.
     */
    public static final String REDIS_MATERIAL="material";


}
