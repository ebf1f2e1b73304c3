/*
 * Speaks a given text through the shared Baidu SpeechSynthesizer instance. Each call configures
 * that instance again: context, credentials, speaker 0, volume 9, speed 4, pitch 6 and the ring
 * audio stream. It then initialises the engine in the requested mode and passes the text to speak.
 */
package com.renvitra.utils;

import android.content.Context;
import android.media.AudioManager;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.util.HashMap;
import java.util.Map;

public class BaiduTssUtils {


    /**
     * Offline text and speech model files are read from this external-storage directory, and only
     * in MIX mode.
     */
    private static final String TEMP_DIR = "/sdcard/baiduTTS";
    private static final String TEXT_FILENAME = TEMP_DIR + "/" + "bd_etts_text.dat";
    private static final String MODEL_FILENAME = TEMP_DIR + "/" + "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";


    public static void showChart(Context context, TtsMode ttsMode,String TEXT) {
        // This flag is true only for TtsMode.MIX; the ONLINE mode that BillReceiver passes skips
        // both model-file setup blocks.
        final boolean isOnlineSDK = ttsMode.equals(TtsMode.MIX);
        // 获取语音合成对象实例
        SpeechSynthesizer mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置context
        mSpeechSynthesizer.setContext(context);
        // 设置appId、apiKey、secretKey
        mSpeechSynthesizer.setAppId("YOUR_APP_ID");
        mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");

        if (isOnlineSDK) {
            // 文本模型文件路径 (离线引擎使用)
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
            // 声学模型文件路径 (离线引擎使用)
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);
        }

        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0"); // 设置在线发声音人： 0 普通女声（默认） 1 普通男声 2 特别男声 3 情感男声<度逍遥> 4 情感儿童声<度丫丫>

        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9"); // 设置合成的音量，0-9 ，默认 5
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "4"); // 设置合成的语速，0-9 ，默认 5
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "6"); // 设置合成的语调，0-9 ，默认 5


        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // On the ring stream, playback loudness follows the device's ring volume rather than its
        // media volume.
        mSpeechSynthesizer.setAudioStreamType(AudioManager.STREAM_RING);// 合成的音频流类型为铃声流

        Map<String, String> params = new HashMap<>();
        if (isOnlineSDK) {

            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);

        }
        // Engine start-up runs after every parameter above is set, and speak is called only after
        // it.
        mSpeechSynthesizer.initTts(ttsMode);

        mSpeechSynthesizer.speak(TEXT);
    }

}
