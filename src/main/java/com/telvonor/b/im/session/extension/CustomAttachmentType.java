/*
 * Numeric type codes stored under the type key of the attachment JSON. CustomAttachParser maps
 * nine of them to classes; Guess, SnapChat and RTS have no mapping there.
 */
package com.telvonor.b.im.session.extension;

/**
 * 自定义消息类型
 */
public interface CustomAttachmentType {
	int Guess = 1;
	int SnapChat = 2;
	int Sticker = 3;
	int RTS = 4;
	int ANTI_FRAUD_GUIDE = 10;
	int HEAD_RESUME = 40;
	int RESUME = 110;
	int ENTERPRISE_QQ = 70;
	int GREETINGS = 20;
	int SYSTEM = 50;
	int POST_RESUME = 80;
	int POST_RESUME_STATE = 81;
}
