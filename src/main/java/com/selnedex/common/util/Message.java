package com.selnedex.common.util;

public enum  Message {
	//1、消息，2、成功 ，3、错误 ，4、警告 ，5、有问题
	info,succ,error,warning,bad;
}
