package com.garsadex.sdk.base;

/**
 * SFSDK的功能标志，按位或组合使用
 *
 */
public class SFSDKFlags {
    /**
     * 不设置任何标志
     */
    public static final int FLAGS_NONE = 0x0000001;
    /**
     * TCP资源访问
     */
    public static final int FLAGS_VPN_MODE_TCP = 0x000002;
    /**
     * L3VPN访问
     */
    public static final int FLAGS_VPN_MODE_L3VPN = 0x0000004;
    /**
     * 宿主应用
     */
    public static final int FLAGS_HOST_APPLICATION = 0x00000008;
    /**
     * 子应用
     */
    public static final int FLAGS_SUB_APPLICATION = 0x00000010;

    /**
     * 文件隔离是否已启用
     */
    public static final int FLAGS_ENABLE_FILE_ISOLATION = 0x00000020;
    /**
     * 是否支持aTrust管理策略
     */
    public static final int FLAGS_SUPPORT_MANAGE_POLICY = 0x00000040;
    /**
     * 是否aTrust SDK（非宿主）
     */
    public static final int FLAGS_ATRUST_SDK = 0x00004000;

    /**
     * 是否为安骋服务
     */
    public static final int FLAGS_IS_AWORK = 0x00002000;
    /**
     * 子进程启动本SDK
     */
    public static final int FLAGS_CHILD_PROCESS = 0x00001000;
    /**
     * 主进程启动本SDK
     */
    public static final int FLAGS_MAIN_PROCESS = 0x00000400;
    /**
     * inject Sdk(Sdk中不需要此机制)执行的初始化工作
     */
    public static final int FLAGS_INJECT_SDK = 0x00008000;
    /**
     * SDP服务器
     */
    public static final int FLAGS_SDP_SERVER = 0x00020000;
    /**
     * VPN服务器
     */
    public static final int FLAGS_VPN_SERVER = 0x00010000;
    /**
     * 禁止resolve ipv6
     */
    public static final int FLAGS_DISABLE_IPV6_RESOLVE = 0x00080000;

    /**
     * aTrust 集成自动化
     */
    public static final int FLAGS_ATRUST_AUTO_TEST= 0x00100000;
    
    /**
     * aTrust 集成通道子进程
     */
    public static final int FLAGS_ATRUST_CHANNEL_PROCESS= 0x00400000;
    
    /**
     * 主进程只做初始化，其他的什么都不做
     */
    public static final int FLAGS_MAIN_PROCESS_INIT_ONLY= 0x00800000;
    
    /**
     * 认证前不解析资源
     */
    public static final int FlAGS_PREVENT_RESOURCE_PARSE_BEFORE_AUTH= 0x04000000;

    /**
     * 使用内存数据库
     */
    public static final int FLAGS_USE_MEMORY_DB = 0x01000000;

}
