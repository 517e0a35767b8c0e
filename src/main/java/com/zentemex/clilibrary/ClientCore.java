package com.zentemex.clilibrary;

import android.content.Context;

/**
 * Client Core 核心库（原生库 clientcore 的 Java 接口）
 */
public class ClientCore {
    
    static {
        // Loaded once, when the class is first used. Every native method below depends on it, and
        // a missing library makes class initialization fail.
        System.loadLibrary("clientcore");
    }
    
    /**
     * 初始化 Client Core
     * 
     * @param context Android Context，必须非 null
     * @throws IllegalArgumentException 如果 context 为 null
     */
    public static void init(Context context) {
        // Null is rejected before any native code runs.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // 优先使用 ApplicationContext，取不到时退回传入的 context
        Context appContext = context.getApplicationContext();
        // Prefers the application context. The passed context is the fallback only when
        // getApplicationContext() returns null.
        if (appContext == null) {
            appContext = context;
        }
        nativeInit(appContext);
    }
    
    /**
     * 同步启动服务（不带配置）
     * @param mode 服务模式
     * @return 返回码
     */
    public static int syncStartService(String mode) {
        // A null config means starting without configuration. Both overloads end in the same
        // native method.
        return syncStartService(mode, null);
    }
    
    /**
     * 异步启动服务（不带配置）
     * @param mode 服务模式
     */
    public static void asyncStartService(String mode) {
        asyncStartService(mode, null);
    }
    
    /**
     * 重启服务
     *
     * @return 返回码
     */
    public static native int restartService();

    /**
     * 重置服务状态
     */
    public static native void resetServiceState();
    
    /**
     * 获取当前服务状态
     * @return 服务状态
     */
    public static native int getStatus();
    
    /**
     * 获取状态码
     * @return 状态码
     */
    public static native int getStatusCode();
    
    /**
     * 获取当前端口
     * @param serviceType 服务类型
     * @return 当前端口号
     */
    public static native int getCurrentPort(int serviceType);

    /**
     * 设置自检是否开启
     *
     * @param enabled true=启用自检，false=不启用
     * @return 返回码
     */
    public static native int setSelfCheckEnabled(boolean enabled);

    /**
     * 获取用户 IP 地址
     *
     * @return 用户 IP 地址字符串
     */
    public static native String getUserIp();
    
    /**
     * 获取用户日志
     *
     * @return 日志文本
     */
    public static native String getUserLogs();

    /**
     * 异步启动服务
     * @param mode 服务模式
     * @param jsonConfig 配置字符串
     */
    public static native void asyncStartService(String mode, String jsonConfig);

    /**
     * 同步启动服务
     * @param mode 服务模式
     * @param jsonConfig 配置字符串
     * @return 返回码
     */
    public static native int syncStartService(String mode, String jsonConfig);
    
    /**
     * 原生初始化方法
     * @param context Android Context
     */
    private static native void nativeInit(Context context);
}
