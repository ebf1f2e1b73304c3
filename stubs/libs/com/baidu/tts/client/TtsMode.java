// Stand-in for Baidu TTS's TtsMode: the engine modes the app chooses between.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, MIX
}
