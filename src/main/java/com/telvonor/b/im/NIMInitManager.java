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
        // 本机的云信替身没有广播消息，也不随系统语言切换提示文案，无需注册
    }
}
