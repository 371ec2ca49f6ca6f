package com.garsadex.sdk.base;

/**
 * 错误码
 */
public enum SFErrorCode {
	/**
	 * 系统错误码
	 */
	SF_ERROR_CODE_CONNECT_SERVER(7),
	/**
	 * 网络连接超时
	 */
	SF_ERROR_CODE_CONNECT_TIME_OUT(28),
	/**
	 * SSL连接错误
	 */
	SF_ERROR_CODE_SSL_CONNECT_ERROR(35),
	/**
	 * 平台http错误
	 */
	SF_ERROR_CODE_CONNECT_ERROR(302),
	
    /**
     * 预留错误
     */
	SF_ERROR_CODE_NONE(1000),   ///预留错误
	
    /**
     * 用户登录错误码
     */
	SF_ERROR_SERVER_BUSY(1001),                ///登录 服务器繁忙
	SF_ERROR_TIME_DENY(1002),                  ///登录 时间限制，用户被禁用
	SF_ERROR_AUTH_TYPE_DISABLE(1003),          ///登录 认证方式已禁用
	SF_ERROR_NOT_SAME_USER(1004),              ///登录 用户与证书不符，登录用户不是证书的使用者
	SF_ERROR_AUTH_COMBINATION_INVALID(1005),   ///登录 未启用组合认证
	SF_ERROR_LICENSED_USER_LIMIT(1006),        ///登录 系统已达到用户授权上限
	SF_ERROR_GROUP_USER_LIMIT(1007),           ///登录 用户组已达到授权上限
	SF_ERROR_ACCOUNT_LOCKED(1008),             ///登录 用户帐号已被锁定
	SF_ERROR_IP_LOCKED(1009),                  ///登录 用户IP已被锁定
    SF_ERROR_IP_NEED_WORD_VERIFICATION(1010),  ///登录 用户IP需要字符验证
    
    /**
     * 用户认证错误码
     */
	SF_ERROR_PASSWOR_INVALID(1101),          ///认证 用户密码无效
	SF_ERROR_USER_EXPIRE(1102),              ///认证 用户已过期
	SF_ERROR_USER_DISABLE(1103),             ///认证 用户被禁用
	SF_ERROR_USER_TIMEOUT(1104),             ///认证 用户会话过期
	SF_ERROR_CHARACTERS_INCORRECT(1105),     ///认证 证字符串不正确, 若启用了字符验证
    SF_ERROR_USER_NEED_WORD_VERIFICATION(1106),  ///认证 用户需要字符验证
    
    /**
     * 数字证书错误码
     */
	SF_ERROR_CERTIFICATE_INVALID(1201),         ///数字证书 数字证书无效，数字证书签名验证不通过，验证日期有效性不通过认证失败
	SF_ERROR_CERTIFICATE_AUTH_DISABLE(1202),    ///数字证书 数字证书认证方式没启用，本系统的数字证书的认证方式没启用
	SF_ERROR_CERTIFICATE_REVOKED(1203),         ///数字证书 数字证书被吊销
	SF_ERROR_CERTIFICATE_CODE_ERR(1204),        ///数字证书 数字证书验证码出错，使用证书登录时输入的验证码错误。
	SF_ERROR_CERTIFICATE_SIGN_INVALID(1205),    ///数字证书 数字证书签名出错，数字证书签名验证不出错通过
    SF_ERROR_CERTIFICATE_NOT_EFFECT(1206),      ///数字证书 数字证书还未生效
    SF_ERROR_CERTIFICATE_EXPIRE(1207),          ///数字证书 数字证书已过期
    
    /**
     * 硬件特征码错误码
     */
	SF_ERROR_TICKET_MOBID_INVALID(1301),     ///硬件特征码 mobid无效
	SF_ERROR_TICKET_CODEID_INVALID(1302),    ///硬件特征码 硬件特征码无效
	SF_ERROR_TICKET_PASS_CLOSE(1303),        ///硬件特征码 通过硬件特征码认证的开关已关闭
	SF_ERROR_TICKET_UNKOWN(1304),            ///硬件特征码 未知错误
	
	/**
	 * 动态口令错误码
	 */
	SF_ERROR_SEND_SMS_MESSAGE(1401),			///动态口令 发送短信失败
	SF_ERROR_SMS_PASSWORD_INVALID(1402),		///动态口令 短信密码无效
	SF_ERROR_NOT_SET_PHONE_NUMBER(1403),		///动态口令 手机号码未设置
	SF_ERROR_PHONE_NUMBER_INCORRECT(1404),		///动态口令 手机号码不正确
    
    /**
     * EMM认证错误码
     */
	SF_ERROR_EMM_NOT_AUTHORZATION(1501),        ///EMM认证错误码 设备无控制策略授权
	SF_ERROR_EMM_DEVICE_LIMIT(1502),            ///EMM认证错误码 用户终端设备数量已达最大
	SF_ERROR_EMM_DEVICE_FROZEN(1503),           ///EMM认证错误码 设备被冻结
	SF_ERROR_EMM_FAILED(1504),                  ///EMM认证错误码 第三方认证失败

    /**
     * 第三方认证错误码
     */
	SF_ERROR_HID_VERIFY_FAILED(1601),           ///设备指纹认证:认证失败,验证设备信息提交失败,认证为失败.
	SF_ERROR_HID_EXIST_NOTPASSED(1602),         ///设备指纹认证:认证失败,验证失败-存在没通过认证的设备.
	SF_ERROR_HID_INVALID(1603),                 ///设备指纹认证:认证失败,设备ID无效,设备ID在系统中不存在.
	SF_ERROR_HID_LIMIT(1604),                   ///设备指纹认证:认证失败,设备数达到上限,用户已绑定设备配置达到上限,
	SF_ERROR_HID_UPDATE_FAILED(1605),           ///设备指纹认证:认证失败,更新设备信息失败.
	SF_ERROR_HID_GROUP_LIMIT(1606),             ///设备指纹认证:认证失败,用户组终端设备数量已达最大.
	SF_ERROR_HID_SN_LIMIT(1607),                ///设备指纹认证:认证失败,设备ID在指纹认证服务器中被绑定的用户超过最多用户限制.
	SF_ERROR_HID_FAILED(1608),                  ///设备指纹认证:认证失败
	SF_ERROR_HID_SUBMIT_FAILED(1609),           ///所属组限制了绑定设备数,提交失败
	
	/**
     * 第三方集成双因子认证错误码
     */
	SF_ERROR_NO_EXTERNAL_SERVER(1701),			       ///找不到对应第三方AC服务器
	SF_ERROR_TOKEN_PASSWORD_INCORRECT (1702),      ///令牌认证密码错误
	SF_ERROR_CHALLENGE_FAILED(1703),               ///挑战响应认证错误
	SF_ERROR_CHALLENGE_TIMEOUT (1704),             ///挑战响应认证超时

    /**
     * VPN接入错误码
     */
	SF_ERROR_CONNECT_VPN_FAILED(2001),  ///VPN 连接VPN服务器失败
	SF_ERROR_URL_INVALID(2002),         ///VPN 服务器地址无效
	SF_ERROR_DOMAN_RESOLVE_FAILED(2003),///VPN 域名解析失败
	SF_ERROR_CRACKED_PHONE(2004),       ///VPN 越狱设备
	SF_ERROR_SELECT_LINE_FAILED(2005),  ///VPN 线路接入方式下，线路选择失败。
	SF_ERROR_NET_INVALID(2006),  ///网络不可用
	SF_ERROR_ADDRESS_FORMAT(2007),  ///输入服务器地址格式错误
    SF_ERROR_CONN_TIMEOUT(2008),  ///连接超时
    
    /**
     * 认证错误码
     */
	SF_ERROR_AUTH_PARAM_EMPTY(2101),       ///认证 认证参数为空
	SF_ERROR_AUTH_TYPE_INVALID(2102),      ///认证 认证类型无效
	SF_ERROR_CERTIFICATE_NOT_EXIST(2103),  ///数字证书 数字证书未安装
	SF_ERROR_CERTIFICATE_TYPE_ERROR(2104), ///数字证书 数字证书类型错误
	SF_ERROR_TICKET_AUTH_DISABLE(2105),    ///设备指纹认证:硬件特征码认证失败,认证的类型不匹配.
	SF_ERROR_BUILD_REQUEST(2106),          ///构造协议请求失败
	SF_ERROR_SESSION_INVALID(2107),        ///会话无效
	SF_ERROR_AUTH_TYPE_UNSPPORT(2108),     ///客户端不支持的认证类型
	SF_ERROR_STATUS_ERROR(2109),           ///自身状态有误
	SF_ERROR_HID_GET_ERROR(2110),          ///获取设备标识失败
	SF_ERROR_AUTH_INIT_ERROR(2111),        ///客户端认证初始化失败
	
    /**
     * L3VPN启动错误码
     */
	SF_ERROR_START_L3VPN_FAILED(2201),  ///L3VPN 启动L3VPN失败
	/**
	 * Codes within a group need not be contiguous: this group uses only 2201, 2203, 2208 and 2209.
	 */
	SF_ERROR_AUTH_STATUE(2203),  ///认证状态无效
	
	SF_ERROR_AUTH_TERMINAL_CANCLE_UNBIND(2208),//自助认证解绑终端时，用户在弹窗中选择取消而触发的错误码
	SF_ERROR_AUTH_TERMINAL_UNBIND_UNSPPORT(2209),//当前认证模式不支持自动解绑
	
    /**
     * 改密错误码
     */
	SF_ERROR_CHPWD_TIMEOUT(3001),            ///会话超时
	SF_ERROR_CHPWD_NO_PERMISSION(3002),      ///用户无权限修改密码
	SF_ERROR_CHPWD_GETINFO_FAIL(3003),       ///CSPublicAccountGetChangePwdInfo失败(获取密码是否改密成功
	SF_ERROR_CHPWD_WRONG_PWD(3004),          ///原密码错误
	SF_ERROR_CHPWD_SAFE_POLICY(3005),        ///新密码不符合规范
	SF_ERROR_CHPWD_FAILED(3006),             ///改密失败
	SF_ERROR_VPN_NOT_LOGIN(3007),            ///vpn未登录
    SF_ERROR_NEW_PASSWORD_SAME_AS_OLD(3008), ///新密码不能与旧密码相同

    /**
     * 该错误码表示该用户已登出
     */
    SF_AUTH_ERROR_ALREADY_LOGOUT(3021),

	/**
	 * 转发模式错误码
	 **/
	SF_ERROR_FORWARD_FAILED(3101), //只在转发模式时有效，转发模式下，初始化转发配置失败

	/**
	 * sdk错误码
	 */
	SF_ERROR_OUT_OF_MEMORY(3201), // sdk out of memory，严重错误

	/**
	 * 其他错误码
	 */
	SF_ERROR_OTHER_ERROR(4001),         // 其他错误
	
	/**
	 * IP错误码
	 */
	SF_ERROR_IP(5001),         // IP错误
	SF_ERROR_IP_CONFLIC(5005), // IP冲突
	SF_ERROR_IP_SHORTAGE(5006), // IP资源不足
	SF_ERROR_IP_KICK(5007), // 被踢
	SF_ERROR_IP_OTHER(5008), // 杀毒
	SF_ERROR_IP_QUIT(5009), // 退出
	SF_ERROR_IP_RECV(5010), // 发送接收数据失败
	SF_ERROR_IP_RESET(5011), // 解析服务返回参数失败
	SF_ERROR_IP_RECONNECT(5012), // 重练超时时间小于等于0
	
	/**
	 * 如下错误码为vpn提供
	 */
	
	SF_ERROR_USERNAME_OR_PASSWORD(75500000),
	SF_ERROR_SESSION_TIME_OUT(75500001),
	SF_ERROR_INVALID_SESSION(75500002),
	SF_ERROR_DEVICE_HAS_BINDED_TO_OTHER(75500312),
	SF_ERROR_BIND_DEVICE_APPLIED(75500501),
	/**
	 * Declaration order is not numeric order. This 75500311 follows 75500312, so iterating
	 * values() does not yield codes in ascending order.
	 */
	SF_ERROR_REBIND_DEVICE_OVER_LIMIT(75500311),
	/**
	 * vpn上传日志错误码
	 */
	SF_ERROR_COLLECT_LOG_TASK_NOT_EXIST(80000000),  // 当前没有日志收集任务
	SF_ERROR_COLLECT_LOG_TASK_COMPLETE(80000001),   // 日志收集任务已经完成
	SF_ERROR_COLLECT_LOG_REUPLOAD_DISABLED(80000004), // 不支持重传

	/**
	 * These two belong to the 755xxxxx range although they are declared after the 8000xxxx log
	 * codes. ordinal() and values() follow declaration order, not the code.
	 */
	SF_ERROR_GRAPHIC_VERIFICATION_CODE(75500308),  //图形验证码
	SF_ERROR_UPDATE_PWD_STRATEGY(75500408),//修改密码策略错误号

	/**
	 * The semicolon ends the constant list; new constants go before it, each with a distinct code.
	 */
	SF_ERROR_ADMIN_UNAUTHORIZED(79100003); //接口功能未被授权



	/**
	 * Every constant passes its own code to the constructor, so this default of 0 is always
	 * overwritten and no constant reports 0.
	 */
	private int value = 0;

	/**
	 * Runs once per constant when the enum initialises. Nothing else assigns value, so a
	 * constant's code never changes afterwards.
	 */
	private SFErrorCode(int value) {
		this.value = value;
	}

	/**
	 * Returns the numeric code, which is not ordinal(): SF_ERROR_CODE_CONNECT_SERVER has ordinal 0
	 * but value 7. No two constants share a code, so matching an incoming number against value()
	 * finds at most one constant. New codes must stay unique to keep that true.
	 */
	public int value() {
		return this.value;
	}
}
