package com.telvonor.b.im;

/**
 * 云信初始化后的全局注册
 */
public class NIMInitManager {
    private static final NIMInitManager instance = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
        // 本应用不处理云信广播消息，也不随系统语言切换文案，无需注册观察者
    }
}
