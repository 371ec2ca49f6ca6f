/*
 * Maps the numeric error codes used by the RTC and proxy code to enum constants, each pairing a
 * code with a fixed English reason string. The declared codes are all distinct, so the reverse
 * lookup in valueOf(int) finds at most one declared match. Any number that matches no constant
 * resolves to UnknownError, and that number is written into UnknownError's value. Each enum
 * constant exists once, so the change is seen by every holder of UnknownError until the next
 * unmatched lookup or setValue call.
 */
package io.rong.imkit.net.proxy;

/**
 * 错误码
 */
public enum RTCErrorCode {
    /**
     * 正常
     */
    OK("ok", 0),

    /**
     * 未知异常错误
     */
    UnknownError("unknown error, please check the error code", -1),

    /**
     * 没有匹配 roomId
     */
    RongRTCCodeNoMatchedRoom("no matched room", 40003),

    /**
     * 没有开通 VoIP 功能
     */
    ServiceNotOpened("not open voip service", 40010),

    /**
     * 被彻底屏蔽的用户
     */
    ServerUserBlocked("user is blocked", 40021),

    /**
     * token 过期
     */
    RongRTCCodeTokenExpired("token expired", 42002),

    /**
     * token 不在房间里面
     */
    RongRTCCodeTokenNotInRoom("token not in the room", 42003),

    /**
     * 初始化错误，IM 服务器错误
     */
    RongRTCCodeSignalServerNotConnect("init error, IM server not connected", 50000),

    /**
     * 参数不符合规定
     */
    RongRTCCodeParameterError("parameter error", 50001),

    /**
     * 重复进入房间
     */
    RongRTCCodeJoinRepeatedRoom("join same rooms", 50002),

    /**
     * 没进入房间就操作
     */
    RongRTCCodeNotInRoom("user not in room", 50003),

    /**
     * voip 不可用
     */
    RongRTCCodeVoIPNotAvailable("please check whether is VoIP service available", 50004),

    /**
     * RTC Token 为 null
     */
    RongRTCCodeRTCTokenIsNull("rtc token is null", 50006),

    /**
     * 非法状态
     */
    ILLEGALSTATE("IllegalState", 50007),

    /**
     * 加入聊天室超时
     */
    JOIN_CHAT_ROOM_TIMEOUT("join chat room timeout", 50008),

    /**
     * 调用 IM 加入房间失败
     */
    JOIN_CHAT_ROOM_INVOKE_IM_FAILED("join chat room invoke im failed", 50009),

    /**
     * http 请求超时
     */
    RongRTCCodeHttpTimeoutError("http request timeout ", 50010),

    /**
     * http 请求响应失败
     */
    RongRTCCodeHttpError("http response error", 50011),

    /**
     * 网络不可用
     */
    RongRTCCodeNetworkUnavailable("net work unavailable", 50012),

    /**
     * 协议解析失败
     */
    InvalidProtocolMessageError("Invalid parsing protocol message error", 50013),

    /**
     * publish 资源重复
     */
    RongRTCCodePublishDuplicateResources("publish duplicate resource", 50020),

    /**
     * 设置 offer 错误
     */
    RongRTCCodeSessionNegotiateOfferError("set local sdp error", 50021),

    /**
     * 设置 RemoteSdp 错误
     */
    RongRTCCodeSessionNegotiateSetRemoteError("set remote sdp error", 50022),


    /**
     * 发布超过资源超过限制
     */
    RongRTCCodePublishStreamsHasReachedMaxCount("publish stream reached max count", 50023),

    /**
     * 取消发布不存在的资源
     */
    RongRTCCodeUnpublishNotExistStream("unpublish not exist stream", 50024),

    /**
     * 公有云 SDK 不能作为私有云使用
     */
    INCOMPATIBLE_WITH_PRIVATE_SERVER("public SDK can't be used as private", 50027),

    /**
     * 代理不可用
     */
    RCRTCCodeProxyUnavailableError("proxy unavailable error", 50028),

    /**
     * 订阅不存在的资源
     */
    RongRTCCodeSubscribeNotExistResources("subscribe not exist resource", 50030),

    /**
     * 资源重复订阅
     */
    RongRTCCodeSubscribeDuplicateResources("subscribe duplicate resource", 50031),

    /**
     * 取消订阅不存在的资源
     */
    RongRTCCodeUnsubscribeNotExistResources("unsubscribe not exist resource", 50032),

    /**
     * 资源不在用户房间里
     */
    LIVEURLNOTINCURRENTROOM("LiveUrl not in current room", 50033),

    /**
     * RTC 连接为空
     */
    RongRTCCodeRTCConnectionIsNull("RTC connection is null", 50065),

    /**
     * PublishMediaStreamIsNull
     */
    PublishMediaStreamIsNull("PublishMediaStreamIsNull", 50066),

    /**
     * json 解析错误
     */
    JsonParseError("parse json data error", 50069),

    /**
     * Live Info 为 null
     */
    LiveInfoIsNull("Live Info is Null", 50070),

    /**
     * PeerConnection AddStream 失败
     */
    ConnectionAddStreamFailed("PeerConnection AddStream Failed", 50071),

    /**
     * IM 异常
     */
    RongRTCCodeIMError("IM error", 50072),

    /**
     * RTC token 异常
     */
    RongRTCTokenError("rtc token error", 50073),

    /**
     * 没有加入主房
     */
    NOT_JOINED_MAIN_ROOM("Not joined the main room", 50074),

    /**
     * 主房间号不能是其他房间号
     */
    OTHER_ROOM_ID_CANNOT_THE_MAIN_ROOM("Other room numbers cannot be the main room", 50075),

    /**
     * 被取消的邀请不存在
     */
    CANCELLED_INVITATION_DOES_NOT_EXIST("The cancelled invitation does not exist", 50076),

    /**
     * 等待响应的邀请不存在
     */
    RESPONDING_INVITATION_DOES_NOT_EXIST("The responding invitation does not exist", 50077),

    /**
     * MCU 合流发布的列表为 null
     */
    MCU_PUBLISH_LIST_IS_NULL("mcu publish list is null", 50079),

    /**
     * cdn 转推资源超过限制
     */
    RongRTCCodeCDNCountReachToLimit("RongRTCCodeCDNCountReachToLimit", 50080),

    /**
     * 重连失败
     */
    RECONNECT_ERROR("reconnect error", 50100),

    /**
     * 硬编码器初始化错误
     */
    HARDWARE_VIDEO_ENCODER_INIT_ERROR("video hardware encoder init error", 51000),

    /**
     * 硬件编码器错误
     */
    HARDWARE_VIDEO_ENCODER_ERROR("video hardware encoder error", 51001),

    /**
     * 硬件解码器初始化错误
     */
    HARDWARE_VIDEO_DECODER_INIT_ERROR("video hardware decoder init error", 51002),

    /**
     * 硬件解码器错误
     */
    HARDWARE_VIDEO_DECODER_ERROR("video hardware decoder error", 51003),

    /**
     * camera id 没有
     */
    CAMERA_ID_NOT_AVAILABLE("cameraId not available", 51004),

    /**
     * 没有摄像头设备
     */
    NO_CAMERA_DEVICE("no camera device", 51005),

    /**
     * 打开相机失败
     */
    OPEN_CAMERA_FAILED("open camera failed", 51006),

    /**
     * 引擎初始化超时
     */
    RTC_INIT_TIMEOUT("rtc init timeout", 51007),

    /**
     * 没有摄像头权限
     */
    OPEN_CAMERA_NO_PERMISSION("open camera failed, no grant CAMERA permission !", 51008),

    /**
     * 创建 Answer 失败
     */
    CREATE_ANSWER_FAILURE("create Answer Failed", 51100),

    /**
     * 摄像头已经 Release
     */
    CAMERA_IS_RELEASED("camera is released", 51200),

    /**
     * 取消操作
     */
    CANCEL_OPERATOR("cancel operator", 51201),

    /**
     * 音频管理类已经 Release
     */
    AUDIO_MANAGER_IS_RELEASED("audioManager is released", 51202),

    /**
     * 关闭摄像头失败
     */
    STOP_CAMERA_FAILED("stop camera failed", 51203),

    /**
     * 当前系统版本不支持
     */
    OS_NOT_SUPPORT_FUNCTION("current OS not support this function", 51204),

    /**
     * 没开启屏幕共享
     */
    START_SCREEN_CAPTURE_FIRST("must start screen capture first", 51205),

    /**
     * 没开启屏幕共享
     */
    START_SCREEN_CAPTURE_UNKNOWN_MIXING_RULE("must start screen capture first", 51206),

    /**
     * 播放器模块没加载
     */
    PLAYER_MODULE_NOT_FOUND("player module not found", 54001),

    /**
     * CDN 服务器宕机
     */
    CDN_ERROR_SERVER_DIED("CDN server died", 54002),

    /**
     * Code 54008 has no Javadoc of its own. It sits among the 54xxx constants between
     * CDN_ERROR_SERVER_DIED and PLAYER_MODULE_INIT_ERROR, and valueOf(54008) returns it.
     */
    CDN_INFO_VIDEO_INTERRUPT("media info video interrupt", 54008),

    /**
     * 播放器模块初始化错误
     */
    PLAYER_MODULE_INIT_ERROR("player module init error", 54009),

    /**
     * 屏幕分享没权限
     */
    SCREEN_SHARE_NO_PERMISSION_ERROR("screen share no permission", 54010),

    /**
     * 重复启动屏幕分享
     */
    SCREEN_SHARE_ALREADY_CAPTURE("already capture_screen", 54011),

    /**
     * 启动测试硬件失败错误
     */
    START_PRETEST_HARDWARE_FAILED("start pretest hardware failed", 54012),

    /**
     * 用户房间类型错误
     */
    ROOM_TYPE_ERROR("room type error", 55001),

    /**
     * 角色相同错误
     */
    SAME_ROLE_ERROR("same role error", 55002),

    /**
     * 服务器没有配置 wisse
     */
    SERVER_NOT_CONFIG_WISSE("server not config wisse", 56000),

    /**
     * 探测没有开始
     */
    RTC_PROBE_TEST_NOT_START("RTC probe test not start", 56001),

    /**
     * 探测已经开始
     */
    RTC_PROBE_TEST_STARTED("RTC Probe Testing", 56002),

    /**
     * RTC_ICE 连接断开
     */
    RTC_ICE_DISCONNECT("RTC Ice DisConnect", 56003),

    /**
     * RTC 探测内部中断
     */
    RTC_PROBE_INTERRUPT_BY_INTERNAL("RTC Probe Interrupt By Internal", 56004),

    /**
     * 加入房间时的非法操作
     */
    ILLEGAL_OPERATION_FOR_JOINING("Illegal operation For Joining", 56005),

    /**
     * sei 长度超过限制
     */
    RCRTCCodeSEILengthReachToLimit("sei data length over limit", 56006),

    /**
     * sei 频道不存在
     */
    RCRTCCodeSEIChannelNotExist("sei channel not exist", 56007),

    /**
     * sei 发送其他错误
     */
    RCRTCCodeSEISendUnknownError("sei send failed", 56008),

    /**
     * 每秒发送 sei 超过限制
     */
    RCRTCCodeSEISendTimePerSecondReachToLimit("send sei overflow limit times", 56009),

    /**
     * 没有摄像头权限
     */
    PERMISSION_CAMERA_NOT__GRANTED("camera permission not granted", 57001),

    /**
     * 没有录音权限
     */
    PERMISSION_AUDIO_NOT__GRANTED("audio permission not granted", 57002),

    /**
     * 没有读权限
     */
    PERMISSION_READ_NOT__GRANTED("read permission not granted", 57003),

    /**
     * 没有写权限
     */
    PERMISSION_WRITE_NOT__GRANTED("write permission not granted", 57004),

    /**
     * 没有蓝牙连接权限
     */
    PERMISSION_BLUETOOTH_CONNECT_NOT__GRANTED("bluetooth connect permission not granted", 57005),

    /**
     * rtc ping 发送错误
     */
    RCRTCCodeRTCPingSend("rtc ping error", 57006);

    /**
     * The text is fixed for each constant and never changes after construction, unlike value.
     */
    private final String reason;
    /**
     * The field is not final so that setValue can change it. valueOf(int) uses this to record an
     * unmatched code on UnknownError, and its scan compares against this current value, not the
     * declared one.
     */
    private int value;

    /**
     * Runs once per constant when the enum class is initialized, pairing the reason text with the
     * declared numeric code.
     */
    RTCErrorCode(String reason, int value) {
        this.reason = reason;
        this.value = value;
    }

    /**
     * Returns the current code. For UnknownError this is -1 only until valueOf(int) or setValue
     * replaces it.
     */
    public int getValue() {
        return this.value;
    }

    /**
     * Changes the shared constant itself, so every user of the constant and every later
     * valueOf(int) lookup sees the new value. For example, after OK.setValue(7), valueOf(0) no
     * longer finds OK and falls through to UnknownError.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public String getReason() {
        return this.reason;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose current value
     * equals the argument. It overloads the compiler-generated valueOf(String), which still looks
     * constants up by name.
     */
    public static RTCErrorCode valueOf(int value) {
        for (RTCErrorCode code : values()) {
            if (code.getValue() == value) {
                return code;
            }
        }
        // Handles a number no constant holds. For example, valueOf(12345) stores 12345 in
        // UnknownError and returns it, so getValue() then reports 12345. A repeat valueOf(12345)
        // then matches UnknownError inside the loop instead of reaching this line.
        UnknownError.setValue(value);
        return UnknownError;
    }

    @Override
    public String toString() {
        // Prints the current value. OK prints as RTCErrorCode{code: 0, reason: 'ok'}, and
        // UnknownError after valueOf(12345) prints code 12345 with its fixed reason.
        return "RTCErrorCode{" + "code: " + value + ", reason: '" + reason + '\'' + '}';
    }
}
